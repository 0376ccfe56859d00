package common;

/**
 * The delay between a plug-in's HTTP retries, as common.RetrialPolicy gives it.
 */
public interface DelayConfig {
}
