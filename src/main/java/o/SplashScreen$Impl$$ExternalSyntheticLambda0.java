/*
 * Marker interface extending setHasBackground; it declares no members of its own.
 */
package o;

public interface SplashScreen$Impl$$ExternalSyntheticLambda0 extends setHasBackground {
}
