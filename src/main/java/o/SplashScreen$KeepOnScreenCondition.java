/*
 * Extends displaySplashScreenIcon without adding members, so it carries exactly that contract.
 */
package o;

public interface SplashScreen$KeepOnScreenCondition extends displaySplashScreenIcon {
}
