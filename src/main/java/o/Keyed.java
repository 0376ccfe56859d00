/*
 * Comparable Keyed entries exposing a key and a value of type
 * access$getMSplashScreenViewProvider$p.
 */
package o;

public interface Keyed extends Comparable<Keyed> {
    access$getMSplashScreenViewProvider$p getKey();

    access$getMSplashScreenViewProvider$p getValue();
}
