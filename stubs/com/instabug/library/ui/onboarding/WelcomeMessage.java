/* Stand-in for the Instabug SDK's welcome message states (not served by a registry): their ordinals are the states BugSettings keeps. */
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    public enum State { LIVE, BETA, DISABLED }

    private WelcomeMessage() {
    }
}
