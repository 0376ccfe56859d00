package common;

/**
 * Flags of this build. It is a release build: no debug tools, no automation or performance
 * instrumentation.
 */
public final class BuildFlags {
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_TOOLS = false;
    public static final boolean IS_AUTOMATOR_BUILD = false;
    public static final boolean IS_PERF_BUILD = false;
    public static final boolean isAutomatorBuild = IS_AUTOMATOR_BUILD;
    public static final boolean isPerfBuild = IS_PERF_BUILD;

    private BuildFlags() {
    }
}
