/*
 * Checks only that the given profile data is non-null, and throws otherwise.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileValidator {
    public static void validate(ProfileData profileData) {
        Intrinsics.checkNotNullParameter(profileData, "recommendedProfile");
    }
}
