/*
 * Extends access$setMSplashScreenViewProvider$p and declares no members of its own.
 */
package o;

public interface SplashScreenViewProvider extends access$setMSplashScreenViewProvider$p {
}
