package com.instabug.bug.onboardingbugreporting.utils;

/** When the bug reporting welcome message shows. */
public interface WelcomeMessageContract {
    /** Shows the message a while after the SDK starts, when it is to show by itself. */
    void checkAutoShow();

    /** Shows the message of the given state (0 live, 1 beta, 2 disabled). */
    void showWelcomeMessage(int state);
}
