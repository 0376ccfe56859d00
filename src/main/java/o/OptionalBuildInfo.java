package o;

public final class OptionalBuildInfo {
    public static String getBuildInfo() {
        try {
            return setSmoothScrollingEnabled.$values.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
