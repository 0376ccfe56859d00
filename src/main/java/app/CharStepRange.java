/*
 * Iterable character progression from first towards last with a signed step: positive steps go up,
 * negative steps go down. The constructor rejects unusable steps and snaps last onto the
 * progression. isEmpty decides emptiness by the step's sign, and equals and hashCode treat every
 * empty range as the same value.
 */
package app;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class CharStepRange implements Iterable<Character>, kotlin.jvm.internal.markers.KMappedMarker {
    private final char first;
    private final char last;
    private final int step;

    /**
     * Step Integer.MIN_VALUE is rejected because toString negates the step. Last becomes the final
     * character actually reached, so 'a' to 'f' with step 2 stores last as 'e'.
     */
    public CharStepRange(char c, char c2, int i) {
        if (i == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (i != Integer.MIN_VALUE) {
            this.first = c;
            this.last = (char) kotlin.internal.ProgressionUtilKt.getProgressionLastElement(c, c2, i);
            this.step = i;
        } else {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
    }

    public final char getFirst() {
        return this.first;
    }

    public final char getLast() {
        return this.last;
    }

    @Override
    public Iterator iterator() {
        return newIterator();
    }

    /**
     * With step 2, 'e'..'a' is empty; with step -2, 'a' down to 'e' is empty.
     */
    public boolean isEmpty() {
        if (this.step > 0) {
            if (Intrinsics.compare(this.first, this.last) > 0) {
                return true;
            }
            return false;
        } else if (Intrinsics.compare(this.first, this.last) < 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CharStepRange) {
            // When both ranges are empty, they are equal whatever their bounds or steps.
            if (!isEmpty() || !((CharStepRange) obj).isEmpty()) {
                if (!(this.first == ((CharStepRange) obj).first && this.last == ((CharStepRange) obj).last && this.step == ((CharStepRange) obj).step)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fixed -1 keeps hashCode consistent with equals for empty ranges.
        if (isEmpty()) {
            return -1;
        }
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    public kotlin.collections.CharIterator newIterator() {
        return new kotlin.ranges.CharProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        int i;
        if (this.step > 0) {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append("..");
            sb.append(this.last);
            sb.append(" step ");
            i = this.step;
        } else {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append(" downTo ");
            sb.append(this.last);
            sb.append(" step ");
            i = -this.step;
        }
        sb.append(i);
        return sb.toString();
    }
}
