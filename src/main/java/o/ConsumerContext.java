package o;

/**
 * Context handed to a paired consumer with each value.
 */
public interface ConsumerContext {
}
