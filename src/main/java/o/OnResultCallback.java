/*
 * Single-method callback that receives one result of type TResult.
 */
package o;

public interface OnResultCallback<TResult> {
    void onResult(TResult result);
}
