package com.haptik;

/**
 * Stand-in for the Haptik support-chat SDK, which no registry serves. The support chat is not
 * rebuilt: nobody is signed in to it, so signing out does nothing.
 */
public final class HaptikSdk {
    private static final HaptikSdk INSTANCE = new HaptikSdk();

    private HaptikSdk() {
    }

    public static HaptikSdk getInstance() {
        return INSTANCE;
    }

    public void logout() {
    }
}
