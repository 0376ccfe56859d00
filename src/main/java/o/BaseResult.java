package o;

/**
 * Base of the result values.
 */
public abstract class BaseResult {
}
