/*
 * Empty interface declaring no members and extending no other interface.
 */
package o;

public interface SplashScreen$Impl$$ExternalSyntheticLambda1 {
}
