package o;

/**
 * Callback pair reporting a task's success, or its failure with a throwable.
 */
public interface TaskCallback {
    void onSuccess();

    void onFailure(Throwable exception);
}
