/*
 * A static initializer builds a set of three package names once, each a base name followed by
 * PackageNameSuffix.get(). getPackageNames() hands out that set to every caller.
 */
package common;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class KnownPackageNames {
    private final static HashSet<String> PACKAGE_NAMES;

    static {
        final HashSet<String> packageNames = new HashSet<>();
        PackageNameSuffix suffixSource = PackageNameSuffix.INSTANCE;
        // stringPlus concatenates the base name with the suffix. Each entry therefore differs from
        // its base name only by whatever suffix get() returns when the class loads.
        packageNames.add(Intrinsics.stringPlus(
                "com.app.sampleappstaging",
                PackageNameSuffix.get()));
        PackageNameSuffix suffixSource2 = PackageNameSuffix.INSTANCE;
        packageNames.add(Intrinsics.stringPlus(
                "com.app.sampleappPro",
                PackageNameSuffix.get()));
        PackageNameSuffix suffixSource3 = PackageNameSuffix.INSTANCE;
        packageNames.add(Intrinsics.stringPlus(
                "com.sampleapp.fantasy.cricket.football.kabaddi",
                PackageNameSuffix.get()));
        // The field is assigned only after all three names have been added.
        PACKAGE_NAMES = packageNames;
    }

    public static HashSet<String> getPackageNames()
    {
        // Returns the stored mutable HashSet itself, so any change a caller makes to it is seen by
        // every other caller.
        return PACKAGE_NAMES;
    }
}
