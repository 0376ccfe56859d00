package o;

public final class ProfileValidator {
    public static void validate(ProfileData profileData) {
        // Only null is rejected; the label differs from the parameter name.
        Checks.checkParameterNotNull(profileData, "recommendedProfile");
    }
}
