/*
 * Builds a SplashScreenConfig from a possibly null remote model, replacing each null field with a
 * fixed fallback so the splash always receives a complete config.
 */
package unnamed;

import com.core.config.data.model.SplashScreenConfigModel;
import com.core.config.domain.data.AdType;

/**
 * Turns the remote-config splash model into SplashScreenConfig. A missing model or value takes the
 * splash default: wait up to 10 s for an app-open ad, no retry.
 */
public final class SplashScreenConfigMapper {
    private SplashScreenConfigMapper() {
    }

    public static SplashScreenConfig map(SplashScreenConfigModel model) {
        // Other fallbacks: 3 s skip time, an interstitial for the first open and an app-open ad
        // afterwards, 1 s minimum progress, 0 retries with 0 delay, and loading before EU consent
        // off; each Boolean flag is true only for an explicit TRUE.
        return new SplashScreenConfig(
                orDefault(model == null ? null : model.getMaxTimeToWaitAppOpenAd(), 10_000L),
                orDefault(model == null ? null : model.getTimeSkipAppOpenAdWhenNotAvailable(), 3_000L),
                AdType.Companion.fromKey(model == null || model.getAdTypeFirstOpen() == null ? AdType.Interstitial.key : model.getAdTypeFirstOpen()),
                AdType.Companion.fromKey(model == null || model.getAdType() == null ? AdType.AppOpen.key : model.getAdType()),
                orDefault(model == null ? null : model.getMinTimeWaitProgressBeforeShowAd(), 1_000L),
                model != null && Boolean.TRUE.equals(model.isEnableRetry()),
                model == null || model.getMaxRetryCount() == null ? 0 : model.getMaxRetryCount(),
                orDefault(model == null ? null : model.getRetryFixedDelay(), 0L),
                model != null && Boolean.TRUE.equals(model.isLoadBeforeEuConsent()));
    }

    private static long orDefault(Long value, long fallback) {
        return value == null ? fallback : value;
    }
}
