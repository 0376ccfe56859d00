/*
 * Callback that reports a load's success, or its failure with the cause.
 */
package o;

public interface LoadCallback {

    void onSuccess();

    void onFailure(Throwable throwable);
}
