/*
 * One-method callback that receives a successful result as a plain Object.
 */
package o;

public interface SuccessCallback {
    public void onSuccess(Object value);
}
