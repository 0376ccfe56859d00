package o;

/**
 * Named as a type by CompletionCallback; no member of it is called.
 */
public interface CompletedOperation {
}
