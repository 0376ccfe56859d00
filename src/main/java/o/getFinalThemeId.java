/*
 * Functional callback that accepts one access$setMSplashScreenViewProvider$p value and returns
 * nothing.
 */
package o;

@FunctionalInterface
public interface getFinalThemeId {
    void accept(access$setMSplashScreenViewProvider$p provider);
}
