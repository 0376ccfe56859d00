package common;

/**
 * The native module that a build adds to React's list beside the app's own; this build adds none.
 */
public final class ExtraPackages {
    public static final ExtraPackages INSTANCE = new ExtraPackages();

    private ExtraPackages() {
    }

    public Class getExtraModule() {
        return null;
    }
}
