/*
 * Defines three onboarding commands, Skip, Previous and Finish, as subclasses of one abstract
 * type, each with a shared static instance for callers.
 */
package com.dorvetor.flowerframe.ui.activities.onboarding;

import unnamed.HostComponentEntry;

/**
 * Implementing HostComponentEntry lets each action be passed wherever that type is accepted.
 */
public abstract class OnBoardingAction implements HostComponentEntry {
    public OnBoardingAction() { }

    public static final class Skip extends OnBoardingAction {
        public static final Skip instance = new Skip();
        public Skip() { }
    }

    public static final class Previous extends OnBoardingAction {
        public static final Previous instance = new Previous();
        public Previous() { }
    }

    public static final class Finish extends OnBoardingAction {
        public static final Finish instance = new Finish();
        public Finish() { }
    }
}
