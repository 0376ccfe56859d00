/*
 * Splits text at single characters: findSeparator asks the strategy's CharMatcher for the next
 * match at or after n, and separatorEnd steps past exactly that one character.
 */
package o;

class CharSplitIterator extends Splitter.SplitIterator
{
    final CharSplitStrategy strategy;
    
    @Override
    int findSeparator(final int n) {
        return this.strategy.separatorMatcher.indexIn(this.toSplit, n);
    }
    
    @Override
    int separatorEnd(final int n) {
        return n + 1;
    }
    
    CharSplitIterator(final CharSplitStrategy strategy, final Splitter splitter, final CharSequence charSequence) {
        super(splitter, charSequence);
        this.strategy = strategy;
    }
}
