package o;

/**
 * Hears that an operation completed.
 */
public interface CompletionListener {
    void operationComplete(CompletedOperation operation) throws Exception;
}
