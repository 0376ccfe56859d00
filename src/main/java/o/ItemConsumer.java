package o;

/**
 * Takes one item; accept may throw.
 */
public interface ItemConsumer {
    void accept(Object obj) throws Exception;
}
