package o;

/**
 * The side of PendingResult that receives its result; no member of it is called.
 */
public interface ResultTarget<R> {
}
