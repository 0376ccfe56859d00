/*
 * Abstract filter whose subclasses test an input and expand it into FilterResult entries.
 */
package o;

public abstract class ItemFilter<F> {

    public abstract boolean matches(F F);

    public abstract FilterResult<FilterEntry>[] filter(F F);
}
