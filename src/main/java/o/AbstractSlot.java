package o;

import kotlin.coroutines.Continuation;

/**
 * A collector's place in a shared flow: allocate takes it for a collector, free gives it back and
 * returns the suspended emitters that may go on (o/SuggestionSelectAction is one).
 */
public abstract class AbstractSlot {
    public abstract boolean allocate(Object pool);

    public abstract Continuation[] free(Object pool);
}
