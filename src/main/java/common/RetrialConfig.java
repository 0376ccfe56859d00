/*
 * Retry policy holding an attempt count, a delay setting and a set of integer codes exempt from
 * retrying, all read back through the RetrialPolicy getters. Equality and hashing cover all three
 * values.
 */
package common;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class RetrialConfig
implements RetrialPolicy {
    private final int attempts;
    private final RetryDelay delay;
    private final HashSet<Integer> omittedRetrialCodes;

    /**
     * attempts is stored with no range check, so zero or negative values pass through unchanged;
     * delay and the code set must be non-null.
     */
    public RetrialConfig(int attempts, RetryDelay delay, HashSet<Integer> omittedRetrialCodes) {
        Intrinsics.checkNotNullParameter(delay, "delay");
        Intrinsics.checkNotNullParameter(omittedRetrialCodes, "omittedRetrialCodes");
        this.attempts = attempts;
        this.delay = delay;
        this.omittedRetrialCodes = omittedRetrialCodes;
    }

    // Bits 2 and 4 of defaultsMask replace the delay and the omitted codes with their defaults.
    public RetrialConfig(int attempts, RetryDelay delay, HashSet omittedRetrialCodes, int defaultsMask) {
        // With mask 6 both defaults apply, a new RetryDelay(0L, null, 3) and a new empty set, and
        // the passed values are ignored, so null may be passed for them. With mask 0 the arguments
        // are used as given. Bit 1 is never examined, so attempts always comes through as passed.
        this(attempts, (defaultsMask & 2) != 0 ? new RetryDelay(0L, null, 3) : delay, (defaultsMask & 4) != 0 ? new HashSet() : omittedRetrialCodes);
    }

    @Override
    public int getAttempts() {
        return this.attempts;
    }

    @Override
    public DelayConfig getDelay() {
        return (DelayConfig)this.delay;
    }

    @Override
    public HashSet<Integer> getOmittedRetrialCodes() {
        // Returns the stored set itself, so adding to it changes this policy's codes and its
        // hashCode.
        return this.omittedRetrialCodes;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RetrialConfig)) {
            return false;
        }
        RetrialConfig retrialConfig = (RetrialConfig)object;
        if (this.attempts != retrialConfig.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delay, retrialConfig.delay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.omittedRetrialCodes, retrialConfig.omittedRetrialCodes)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, attempts 3 with delay hash d and set hash s gives (93 + d)*31 + s.
        return (this.attempts * 31 + this.delay.hashCode()) * 31 + this.omittedRetrialCodes.hashCode();
    }

    public String toString() {
        return "RetrialConfig(attempts=" + this.attempts + ", delay=" + this.delay + ", omittedRetrialCodes=" + this.omittedRetrialCodes + ')';
    }
}
