package common;

/**
 * The build's application-id suffix that common/KnownPackageNames appends to each known package
 * name. This build's package (the manifest's com.app.dream11Pro) carries none, so it is empty.
 */
public final class PackageNameSuffix {
    public static final PackageNameSuffix INSTANCE = new PackageNameSuffix();

    private PackageNameSuffix() {
    }

    public static String get() {
        return "";
    }
}
