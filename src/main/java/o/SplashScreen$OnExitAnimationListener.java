package o;

/**
 * Inherits all members from dispatchOnExitAnimation and declares none itself.
 */
public interface SplashScreen$OnExitAnimationListener extends dispatchOnExitAnimation {
}
