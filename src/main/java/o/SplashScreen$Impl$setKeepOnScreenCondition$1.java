/*
 * Extends setHasBackground and adds no members, so it carries exactly that contract.
 */
package o;

public interface SplashScreen$Impl$setKeepOnScreenCondition$1 extends setHasBackground {
}
