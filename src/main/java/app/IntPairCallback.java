/*
 * Callback that receives two int values in one call.
 */
package app;

public interface IntPairCallback {
    void accept(int first, int second);
}
