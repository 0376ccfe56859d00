package common;

import com.dream.sports.pluggermodule.config.RetryPolicy;

import java.util.Objects;

/**
 * The delay between a plug-in's HTTP retries: its time in milliseconds and how it grows. The form
 * with a mask is Kotlin's form with defaults (bit 1: the time, bit 2: the policy), whose defaults
 * are the React modules' own: 500 ms, LINEAR.
 */
public final class RetryDelay implements DelayConfig {
    private final long time;
    private final RetryPolicy policy;

    public RetryDelay(long time, RetryPolicy policy) {
        this.time = time;
        this.policy = policy;
    }

    public RetryDelay(long time, RetryPolicy policy, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 500L : time, (defaultsMask & 2) != 0 ? RetryPolicy.LINEAR : policy);
    }

    public long getTime() {
        return time;
    }

    public RetryPolicy getPolicy() {
        return policy;
    }

    /**
     * The wait before try [attempt] (1 for the first retry): the same time each retry (LINEAR), the
     * time times the attempt (INCREMENTAL), or times its square (QUADRATIC).
     */
    @Override
    public long waitBefore(int attempt) {
        switch (policy) {
            case INCREMENTAL:
                return time * attempt;
            case QUADRATIC:
                return time * attempt * attempt;
            default:
                return time;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RetryDelay)) {
            return false;
        }
        RetryDelay other = (RetryDelay) object;
        return time == other.time && policy == other.policy;
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, policy);
    }

    @Override
    public String toString() {
        return "RetryDelay(time=" + time + ", policy=" + policy + ')';
    }
}
