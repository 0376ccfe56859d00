package o;

public final class UtilWrappers
{
    public static final ValueCollector wrap(ValueCollector cancellable, ScopeContext cancellable2) {
        return wrapIfNeeded(cancellable, cancellable2);
    }
    
    /**
     * Channel-sending and no-op collectors are returned as they are; any other collector is
     * wrapped so it carries the given context.
     */
    private static final <T> ValueCollector<T> wrapIfNeeded(ValueCollector<? super T> cancellable, final ScopeContext cancellable2) {
        // these two collector kinds are passed through unwrapped
        if (!(cancellable instanceof ChannelSendingCollector) && !(cancellable instanceof NoOpCollector)) {
            cancellable = (ValueCollector) new ContextSwitchingCollector<>(cancellable, cancellable2);
        }
        return (ValueCollector<T>)(ValueCollector<Object>)cancellable;
    }
    
    /**
     * Bit 0x4 in n means the caller passed no state, so it is captured from the context and wrap
     * is ignored.
     */
    public static Object instrumentWithDefaults(final ScopeContext cancellable, final Object o, Object wrap, final SuspendBlock block, ResumeCallback cancellable2, final int n) {
        Object o2;
        if ((n & 0x4) != 0x0) {
            o2 = ThreadContextHelper.captureThreadState(cancellable);
        }
        else {
            o2 = wrap;
        }
        return invokeWithScope(cancellable, o, o2, block, cancellable2);
    }
    
    public static final <T, V> Object invokeWithScope(final ScopeContext cancellable, final V v, final Object o, final SuspendBlock<? super V, ? super ResumeCallback<? super T>, ?> block, final ResumeCallback<? super T> cancellable2) {
        // The previous thread state is restored in finally, so it is put back even when the block
        // throws.
        final Object previousState = ThreadContextHelper.updateThreadState(cancellable, o);
        Object invoke;
        try {
            final ResumeCallback scopedCallback = (ResumeCallback) new ScopedCallback<>(cancellable2, cancellable);
            // The block is checked to accept two arguments before the value and the context-bound
            // callback are passed in.
            invoke = ((SuspendBlock) ArityChecks.beforeCastToArity(block, 2)).invoke(v, scopedCallback);
        }
        finally {
            ThreadContextHelper.restoreThreadState(cancellable, previousState);
        }
        // report the suspension when the block did not complete synchronously
        if (invoke == SuspendSignals.suspendedMarker()) {
            SuspendProbes.onSuspended(cancellable2);
        }
        return invoke;
    }
}
