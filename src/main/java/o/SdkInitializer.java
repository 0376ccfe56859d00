/*
 * Static entry point that initializes the shared SdkManager instance on each call.
 */
package o;

import core.SdkManager;

public class SdkInitializer {
    public static void init() {
        SdkManager.getInstance().initialize();
    }
}
