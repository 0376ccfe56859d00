package o;

/**
 * What ProcessConsumer triggers for each value it consumes.
 */
public interface ProcessTarget {
    void process();
}
