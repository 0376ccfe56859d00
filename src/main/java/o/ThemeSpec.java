/*
 * Subtype of SplashIconBase that declares no members of its own.
 */
package o;

public interface ThemeSpec extends SplashIconBase {
}
