/*
 * Callback that receives a single boolean outcome.
 */
package o;

public interface BooleanCallback {

    void onResult(boolean result);
}
