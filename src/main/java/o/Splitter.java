/*
 * Splits a CharSequence into strings at separators chosen by a SplitStrategy. on builds a Splitter
 * with a character strategy, no trimming, empty pieces kept and a limit of Integer.MAX_VALUE.
 * splitToList asks the strategy for an iterator, drains it into a list and returns the list
 * unmodifiable. Each iterator copies these settings and tracks its position in offset, where -1
 * means the input is used up.
 */
package o;

import com.google.common.base.CharMatcher;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter
{
    private final SplitStrategy strategy;
    private final boolean omitEmptyStrings;
    private final CharMatcher trimmer;
    private final int limit;
    
    private Splitter(final SplitStrategy strategy) {
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }
    
    private Splitter(final SplitStrategy strategy, final boolean omitEmptyStrings, final CharMatcher trimmer, final int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }
    
    public static Splitter on(final char c) {
        return on(CharMatcher.is(c));
    }
    
    public static Splitter on(final CharMatcher characterMatcher) {
        return new Splitter(new CharSplitStrategy(characterMatcher));
    }
    
    private Iterator<String> iterator(final CharSequence charSequence) {
        return this.strategy.iterator(this, charSequence);
    }
    
    /**
     * Empty input yields a list holding one empty string, and "a,,b" split on ',' yields a, an
     * empty string, then b.
     */
    public List<String> splitToList(final CharSequence charSequence) {
        final Iterator<String> iterator = this.iterator(charSequence);
        final ArrayList<String> list = new ArrayList<String>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return Collections.unmodifiableList((List<? extends String>)list);
    }
    
    /**
     * Subclasses supply findSeparator, which returns the index of the next separator at or after a
     * position or -1, and separatorEnd, which returns the index just past that separator.
     */
    abstract static class SplitIterator extends AbstractIterator
    {
        int offset;
        final CharMatcher trimmer;
        final boolean omitEmptyStrings;
        /**
         * Counts down the pieces still allowed; at 1 the current piece absorbs the rest of the
         * input.
         */
        int limit;
        final CharSequence toSplit;
        
        @Override
        public Object computeNext() {
            return this.nextString();
        }
        
        protected SplitIterator(final Splitter splitter, final CharSequence toSplit) {
            this.offset = 0;
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }
        
        /**
         * Trace for "a,,b" on ',': offset 0 finds ',' at 1, returns "a" and moves offset to 2. The
         * separator at 2 then gives an empty piece and moves offset to 3. No separator follows, so
         * "b" runs to the end, offset becomes -1 and the next call ends the data.
         */
        protected String nextString() {
            int start = this.offset;
            int end;
            while (true) {
                final int offset = this.offset;
                if (offset == -1) {
                    return (String)this.endOfData();
                }
                end = this.findSeparator(offset);
                // With no separator left, this piece runs to the end, and the -1 makes the
                // following call finish.
                if (end == -1) {
                    end = this.toSplit.length();
                    this.offset = -1;
                }
                else {
                    this.offset = this.separatorEnd(end);
                }
                int nextOffset = this.offset;
                if (nextOffset == start) {
                    // Separator matched an empty run here; step past one character and search again
                    ++nextOffset;
                    this.offset = nextOffset;
                    if (nextOffset > this.toSplit.length()) {
                        this.offset = -1;
                    }
                    continue;
                }
                // Trimming narrows [start, end) from both sides. With the default matcher nothing
                // matches, so pieces keep any surrounding spaces.
                while (start < end && this.trimmer.matches(this.toSplit.charAt(start))) {
                    ++start;
                }
                while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                    --end;
                }
                // When empty pieces are omitted and this one is empty, the loop restarts from the
                // next offset instead of returning.
                if (!this.omitEmptyStrings || start != end) {
                    break;
                }
                start = this.offset;
            }
            final int limit = this.limit;
            // With limit 2 on "a,b,c", the first piece is "a" and the second is "b,c", separators
            // included; only trailing trimmable characters are removed from that last piece.
            if (limit == 1) {
                // Last allowed piece takes the rest of the input
                end = this.toSplit.length();
                this.offset = -1;
                while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                    --end;
                }
            }
            else {
                this.limit = limit - 1;
            }
            return this.toSplit.subSequence(start, end).toString();
        }
        
        abstract int findSeparator(final int p0);
        
        abstract int separatorEnd(final int p0);
    }
    
    interface SplitStrategy
    {
        Iterator<String> iterator(final Splitter p0, final CharSequence p1);
    }
}
