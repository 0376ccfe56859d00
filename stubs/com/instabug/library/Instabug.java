/* Stand-in for the Instabug SDK's entry point (not served by a registry): a bug-reporting service, not rebuilt. */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.ui.onboarding.WelcomeMessage;

public final class Instabug {
    private static Context applicationContext;

    private Instabug() {
    }

    /** The application the SDK was built with (RNInstabug.Builder.build), or null before. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
    }

    public static void logUserEvent(String eventIdentifier) {
    }
}
