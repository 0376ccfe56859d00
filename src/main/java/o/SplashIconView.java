/*
 * Marker interface that joins createSplashScreenView and getSplashScreenView into one type.
 */
package o;

public interface SplashIconView extends createSplashScreenView, getSplashScreenView {

}
