/*
 * Extends setHasBackground without adding members, so it carries exactly that contract.
 */
package o;

public interface SplashScreen$Impl31 extends setHasBackground {
}
