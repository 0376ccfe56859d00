/*
 * Slot object that holds a pending request id and a waiting continuation. A request id of -1 marks
 * the slot as free. allocate and free take an untyped pool, cast it to SlotPool and delegate to
 * tryAcquire and release.
 */
package o;

import kotlin.coroutines.Continuation;

public final class SuggestionSelectAction extends AbstractSlot
{
    public Continuation<? super Signal> subscriber;
    public long requestId;
    
    public SuggestionSelectAction() {
        // Starts free, so the first tryAcquire succeeds.
        this.requestId = -1L;
    }
    
    @Override
    public Continuation[] free(final Object o) {
        return this.release((SlotPool)o);
    }
    
    @Override
    public boolean allocate(final Object o) {
        return this.tryAcquire((SlotPool)o);
    }
    
    public boolean tryAcquire(final SlotPool<?> pool) {
        // Any non-negative id means the slot is already held, so a second acquire fails and leaves
        // the id unchanged.
        if (this.requestId >= 0L) {
            return false;
        }
        this.requestId = pool.nextIndex();
        return true;
    }
    
    public Continuation<Signal>[] release(final SlotPool<?> pool) {
        // The check runs only when DebugFlags enables assertions. Otherwise a free slot passes -1
        // to freeIndex.
        if (DebugFlags.assertionsEnabled() && this.requestId < 0L) {
            throw new AssertionError();
        }
        final long requestId = this.requestId;
        this.requestId = -1L;
        // Clearing the continuation drops the reference to any suspended caller before the slot
        // can be reused.
        this.subscriber = null;
        return pool.freeIndex(requestId);
    }
}
