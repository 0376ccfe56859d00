package o;

import kotlin.coroutines.Continuation;

/**
 * The shared flow that hands out the slots: nextIndex is where a new collector starts reading,
 * freeIndex releases a collector's index and returns the emitters to resume.
 */
public interface SlotPool<S extends AbstractSlot> {
    long nextIndex();

    Continuation<Signal>[] freeIndex(long index);
}
