package common;

/** The name of the JS bundle that a build of the app runs: its version with its variant's suffixes. */
public final class ReactBundleUtil {
    private ReactBundleUtil() {
    }

    /** The debug flag and the bundle format do not change the name. */
    public static String getBundleName(String appVersion, String variantSuffix, String qualifier,
            boolean isDebug, int bundleFormat) {
        return appVersion + variantSuffix + qualifier;
    }
}
