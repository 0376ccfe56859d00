package o;

/**
 * Named only as a type, with no member called (the key and value of Keyed).
 */
public interface access$getMSplashScreenViewProvider$p {
}
