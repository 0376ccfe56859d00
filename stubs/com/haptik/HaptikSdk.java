// Stand-in for the Haptik support-chat SDK (no registry serves it; the support chat is Haptik's server).
package com.haptik;

/**
 * The support chat is not rebuilt: nobody is signed in to it, so signing out does nothing.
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
