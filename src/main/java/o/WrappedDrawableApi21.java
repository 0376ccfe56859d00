/*
 * Adds a package-visible static table of ten int values to EncodingTable.
 */
package o;

public final class WrappedDrawableApi21 extends EncodingTable {
    static final int[] modes = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
