package common;

import java.util.HashSet;

/**
 * A plug-in's HTTP retries: how many, the delay between them, and the status codes not retried
 * (common/RetrialConfig).
 */
public interface RetrialPolicy {
    int getAttempts();

    DelayConfig getDelay();

    HashSet<Integer> getOmittedRetrialCodes();
}
