/*
 * Describes a log server by its public key, an optional validity end, its current operator, and a
 * list of previous operators with end dates. The key's encoded bytes are computed once in the
 * constructor. getOperatorFor chooses which operator name applies at a given instant from the
 * previous operators' end dates, falling back to the current operator. Equality and hashing use
 * the key, validity end, operator and previous operators, but not the encoded bytes, which are
 * derived from the key.
 */
package o;

import java.security.PublicKey;
import java.time.Instant;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LogServer {
    private final byte[] encodedKey;
    private final String operator;
    private final List<PreviousOperator> previousOperators;
    private final PublicKey publicKey;
    private final Instant validUntil;

    public LogServer(PublicKey key, Instant validUntil2, String operator2, List<PreviousOperator> previousOperators2) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) operator2, "operator");
        Intrinsics.checkNotNullParameter((Object) previousOperators2, "previousOperators");
        this.publicKey = key;
        // validUntil is not null-checked and may be null, and hashCode maps a null value to 0.
        this.validUntil = validUntil2;
        this.operator = operator2;
        this.previousOperators = previousOperators2;
        // Because the bytes are computed once here, getEncodedKey returns this array directly
        // rather than encoding again.
        this.encodedKey = KeyEncoding.encode(key);
    }

    public final PublicKey getPublicKey() {
        return this.publicKey;
    }

    public final Instant getValidUntil() {
        return this.validUntil;
    }

    public final byte[] getEncodedKey() {
        return this.encodedKey;
    }

    // Name of the operator that ran the log at the given time, by the earliest previous operator whose end date is later
    public final String getOperatorFor(Instant timestamp) {
        Object t;
        Intrinsics.checkNotNullParameter((Object) timestamp, "timestamp");
        // The loop walks the list produced by CollectionFunctions.Instrument with the end-date
        // comparator and takes the first entry whose end date is after timestamp.
        Iterable<PreviousOperator> iterable = (Iterable) CollectionFunctions.Instrument((Iterable) this.previousOperators, (Comparator) new PreviousOperatorComparator());
        Iterable $this$firstOrNull$iv = iterable;
        Iterator iterator = $this$firstOrNull$iv.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                t = null;
                break;
            }
            t = iterator.next();
            // The test is strict, so a timestamp equal to an end date does not match that
            // operator. If entries are met as A (end 10) then B (end 20), a timestamp of 15
            // returns B, while 25 matches none and falls back to operator.
            if (timestamp.compareTo(((PreviousOperator) t).getEndDate()) < 0) {
                break;
            }
        }
        PreviousOperator operator2 = (PreviousOperator) t;
        return operator2 == null ? this.operator : operator2.getName();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogServer)) {
            return false;
        }
        LogServer that = (LogServer) other;
        if (!Intrinsics.areEqual((Object) this.publicKey, (Object) that.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.validUntil, (Object) that.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.operator, (Object) that.operator)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.previousOperators, (Object) that.previousOperators)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((this.publicKey.hashCode() * 31 + (this.validUntil == null ? 0 : this.validUntil.hashCode())) * 31 + this.operator.hashCode()) * 31 + this.previousOperators.hashCode();
    }

    @Override
    public String toString() {
        return "LogServer(key=" + this.publicKey + ", validUntil=" + this.validUntil + ", operator=" + this.operator + ", previousOperators=" + this.previousOperators + ')';
    }
}
