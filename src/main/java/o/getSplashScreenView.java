package o;

/** A marker type that the splash-screen and compat interfaces extend or take. */
public interface getSplashScreenView {
}
