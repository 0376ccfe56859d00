/*
 * Pairs two Terms into a comparable key ordered by the first term, then the second, through the
 * Keyed firstKey and secondKey accessors. read builds a pair from two consecutive Terms on a
 * DataStream, and write emits a marker byte followed by both terms.
 */
package app;

public class TermPair implements Keyed {
    private final Term first;
    private final Term second;

    @Override
    public Element firstKey() {
        return getFirst();
    }

    @Override
    public int compareTo(Object other) {
        return compareKeys((Keyed) other);
    }

    @Override
    public Element secondKey() {
        return getSecond();
    }

    /**
     * If the first read yields null, the second is never attempted; if only the second yields
     * null, the first term already read is dropped.
     */
    public static TermPair read(DataStream input) {
        Term firstTerm = Term.read(input);
        if (firstTerm == null) {
            return null;
        }
        Term secondTerm = Term.read(input);
        if (secondTerm == null) {
            return null;
        }
        return new TermPair(firstTerm, secondTerm);
    }

    public TermPair(Term first, Term second) {
        this.first = first;
        this.second = second;
    }

    public Term getFirst() {
        return this.first;
    }

    public Term getSecond() {
        return this.second;
    }

    void write(DataStream output) {
        // size() adds 1 between the two term sizes, matching this single byte.
        output.writeByte(38);
        this.first.write(output);
        this.second.write(output);
    }

    int size() {
        return this.first.size() + 1 + this.second.size();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermPair)) {
            return false;
        }
        TermPair pair = (TermPair) other;
        if (this.first.equals(pair.first)) {
            return this.second.equals(pair.second);
        }
        return false;
    }

    public int hashCode() {
        // The 31 multiplier makes order matter, so (x, y) and (y, x) usually hash differently.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    public int compareKeys(Keyed other) {
        int result = this.first.compareWith(other.firstKey());
        // A tie on the first term falls through to the second; e.g. (a, b) against (a, c) compares
        // b with c.
        return result == 0 ? this.second.compareWith(other.secondKey()) : result;
    }

    public String toString() {
        return new StringBuilder("(").append(this.first).append(", ").append(this.second).append(")").toString();
    }
}
