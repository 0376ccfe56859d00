/*
 * Reports the Kotlin runtime version string, or null if that runtime is absent.
 */
package o;

import kotlin.KotlinVersion;

public final class OptionalBuildInfo {
    public static String getBuildInfo() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
