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
        return firstChar();
    }
    
    public Character endChar() {
        return this.lastChar();
    }
    
    public boolean contains(final char c) {
        return Intrinsics.compare(firstChar(), c) <= 0 && Intrinsics.compare(c, this.lastChar()) <= 0;
    }
    
    @Override
    public boolean isEmpty() {
        return Intrinsics.compare(firstChar(), this.lastChar()) > 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof CharRange) {
            if (!this.isEmpty() || !((CharRange)o).isEmpty()) {
                if (firstChar() != ((CharRange)o).firstChar() || this.lastChar() != ((CharRange)o).lastChar()) {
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
        return firstChar() * '\u001f' + this.lastChar();
    }
    
    @Override
    public String toString() {
        return new StringBuilder().append(firstChar()).append("..").append(this.lastChar()).toString();
    }
    
    static {
        new CharRange('\u0001', '\0');
    }
}
