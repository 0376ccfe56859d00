package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

public final class CharRange extends CharStepRange implements ClosedRange
{
    @Override
    public Comparable getEndInclusive() {
        return (Comparable)this.endChar();
    }
    
    @Override
    public Comparable getStart() {
        return (Comparable)this.startChar();
    }
    
    public CharRange(final char c, final char c2) {
        super(c, c2, 1);
    }
    
    public Character startChar() {
        return getFirst();
    }
    
    public Character endChar() {
        return this.getLast();
    }
    
    // ClosedRange's contains, for a boxed Character.
    @Override
    public boolean contains(final Comparable value) {
        return contains(((Character) value).charValue());
    }

    public boolean contains(final char c) {
        return Intrinsics.compare(getFirst(), c) <= 0 && Intrinsics.compare(c, this.getLast()) <= 0;
    }
    
    @Override
    public boolean isEmpty() {
        return Intrinsics.compare(getFirst(), this.getLast()) > 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof CharRange) {
            if (!this.isEmpty() || !((CharRange)o).isEmpty()) {
                if (getFirst() != ((CharRange)o).getFirst() || this.getLast() != ((CharRange)o).getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        return getFirst() * '\u001f' + this.getLast();
    }
    
    @Override
    public String toString() {
        return new StringBuilder().append(getFirst()).append("..").append(this.getLast()).toString();
    }
    
    static {
        new CharRange('\u0001', '\0');
    }
}
