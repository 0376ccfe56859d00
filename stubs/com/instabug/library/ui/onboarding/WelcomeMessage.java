/* Stand-in for the Instabug SDK's welcome message states (not served by a registry). */
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    public enum State { DISABLED }

    private WelcomeMessage() {
    }
}
