package o;

/** A marker type that the splash-screen and compat interfaces of the tree extend or take; no file calls a member of it. */
public interface getSplashScreenView {
}
