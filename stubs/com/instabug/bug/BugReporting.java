/* Stand-in for the Instabug SDK's bug reporting (not served by a registry): a reporting service, not rebuilt. */
package com.instabug.bug;

public final class BugReporting {
    private BugReporting() {
    }

    public static void setOptions(int... options) {
    }
}
