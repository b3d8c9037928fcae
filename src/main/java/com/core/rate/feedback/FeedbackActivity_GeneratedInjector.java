package com.core.rate.feedback;

/** Hilt's generated entry point that Hilt_FeedbackActivity calls on the activity component. */
public interface FeedbackActivity_GeneratedInjector {
    void injectFeedbackActivity(FeedbackActivity instance);
}
