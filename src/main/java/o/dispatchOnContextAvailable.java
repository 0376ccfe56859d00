/*
 * Holds two shared instances, launch and getLauncher, both typed as
 * withContextAvailable$$forInline.
 */
package o;

public final class dispatchOnContextAvailable {
    public static final withContextAvailable$$forInline launchInstance = new launch();
    public static final withContextAvailable$$forInline getLauncherInstance = new getLauncher();
}
