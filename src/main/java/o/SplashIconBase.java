package o;

/**
 * Marker type of ThemeSpec; no member of it is called.
 */
public interface SplashIconBase {
}
