/*
 * An immutable value pairing an operator name with the instant its operation ended, which
 * LogServer reads through getEndDate and getName to choose an operator for a time. Equality and
 * hashing cover both fields.
 */
package o;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class PreviousOperator {
    private final String name;
    /**
     * slackDuration holds the endDate constructor argument and is the value getEndDate returns.
     */
    private final Instant slackDuration;

    public PreviousOperator(String name2, Instant endDate) {
        Intrinsics.checkNotNullParameter((Object) name2, "name");
        // Both arguments are required to be non-null, so hashCode can call hashCode on them
        // without null checks.
        Intrinsics.checkNotNullParameter((Object) endDate, "endDate");
        this.name = name2;
        this.slackDuration = endDate;
    }

    public final Instant getEndDate() {
        return this.slackDuration;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviousOperator)) {
            return false;
        }
        PreviousOperator that = (PreviousOperator) other;
        if (!Intrinsics.areEqual((Object) this.name, (Object) that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.slackDuration, (Object) that.slackDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + this.slackDuration.hashCode();
    }

    @Override
    public String toString() {
        return "PreviousOperator(name=" + this.name + ", endDate=" + this.slackDuration + ')';
    }
}
