/*
 * Immutable value pairing a call timeout with a logging flag; only the timeout is exposed through
 * AddSubscriptionRequest, but equality, hashing and text form all use both fields.
 */
package o;

public final class TimeoutConfig implements AddSubscriptionRequest {
    private final long callTimeout;
    private final boolean shouldEnableLogging;

    public TimeoutConfig(long callTimeout, boolean shouldEnableLogging) {
        this.callTimeout = callTimeout;
        this.shouldEnableLogging = shouldEnableLogging;
    }

    @Override // o.AddSubscriptionRequest
    public long getCallTimeout() {
        return this.callTimeout;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeoutConfig)) {
            return false;
        }
        TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
        return this.callTimeout == timeoutConfig.callTimeout && this.shouldEnableLogging == timeoutConfig.shouldEnableLogging;
    }

    /**
     * Combines the two fields as 31 * hash(timeout) + flag; for callTimeout 1000 and logging true
     * that is 1000 * 31 + 1 = 31001.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.callTimeout);
        boolean logging = this.shouldEnableLogging;
        int loggingHash = 0;
        if (logging) {
            loggingHash = 1;
        }
        return (hashCode * 31) + loggingHash;
    }

    public String toString() {
        return "TimeoutConfig(callTimeout=" + this.callTimeout + ", shouldEnableLogging=" + this.shouldEnableLogging + ')';
    }

    // Defaults shouldEnableLogging to false when bit 2 of the mask is set
    public TimeoutConfig(long callTimeout, boolean shouldEnableLogging, int mask) {
        // Only the logging flag is defaulted: mask 2 or 3 forces false whatever was passed, mask 0
        // or 1 keeps the argument, and callTimeout is always used as given.
        this(callTimeout, (mask & 2) != 0 ? false : shouldEnableLogging);
    }
}
