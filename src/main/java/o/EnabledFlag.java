/*
 * Mutable holder of one public boolean switch, which starts out false.
 */
package o;

public final class EnabledFlag {
    public boolean enabled = false;
}
