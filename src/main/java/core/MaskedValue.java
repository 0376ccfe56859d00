/*
 * Pairs an integer mask with an integer value.
 */
package core;

@SuppressWarnings("ALL")
public interface MaskedValue {
    int getMask();

    int getValue();
}
