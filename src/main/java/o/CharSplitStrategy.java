/*
 * Holds the CharMatcher that marks separators and builds one CharSplitIterator per input. Splitter
 * calls iterator(), which passes this strategy to the iterator so that findSeparator can reach the
 * matcher.
 */
package o;

import com.google.common.base.CharMatcher;

import java.util.Iterator;

class CharSplitStrategy implements Splitter.SplitStrategy
{
    final CharMatcher separatorMatcher;
    
    @Override
    public Iterator iterator(final Splitter splitter, final CharSequence charSequence) {
        return this.createIterator(splitter, charSequence);
    }
    
    CharSplitStrategy(final CharMatcher separatorMatcher) {
        this.separatorMatcher = separatorMatcher;
    }
    
    public Splitter.SplitIterator createIterator(final Splitter splitter, final CharSequence charSequence) {
        return new CharSplitIterator(this, splitter, charSequence);
    }
}
