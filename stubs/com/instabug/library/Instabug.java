/* Stand-in for the Instabug SDK's entry point (not served by a registry): a bug-reporting service, not rebuilt. */
package com.instabug.library;

import com.instabug.library.ui.onboarding.WelcomeMessage;

public final class Instabug {
    private Instabug() {
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
    }

    public static void logUserEvent(String eventIdentifier) {
    }
}
