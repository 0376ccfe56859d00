package common;

/**
 * The delay between a plug-in's HTTP retries, as common.RetrialPolicy gives it.
 */
public interface DelayConfig {
    /** The wait in milliseconds before retry [attempt] (1 for the first). */
    long waitBefore(int attempt);
}
