/*
 * Supplies helpers for collecting flows across coroutine contexts. wrap adapts a collector to a
 * given context, and invokeWithScope runs a suspending block under that context's thread-local
 * state, restoring the state afterwards and reporting any suspension to the debug probes.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class UtilWrappers
{
    public static final FlowCollector wrap(FlowCollector cancellable, CoroutineContext cancellable2) {
        return wrapIfNeeded(cancellable, cancellable2);
    }
    
    private static final <T> FlowCollector<T> wrapIfNeeded(FlowCollector<? super T> cancellable, final CoroutineContext cancellable2) {
        // these two collector kinds are passed through unwrapped
        if (!(cancellable instanceof SendingCollector) && !(cancellable instanceof NopCollector)) {
            // Any other collector is bound to the given context through a
            // ContextSwitchingCollector.
            cancellable = (FlowCollector) new ContextSwitchingCollector<>(cancellable, cancellable2);
        }
        return (FlowCollector<T>)(FlowCollector<Object>)cancellable;
    }
    
    public static Object instrumentWithDefaults(final CoroutineContext cancellable, final Object o, Object wrap, final Function2 block, Continuation cancellable2, final int n) {
        Object o2;
        // Mask bit 0x4 marks the third argument as omitted, following the Kotlin default-argument
        // convention; its default is the context's thread context elements, computed here.
        if ((n & 0x4) != 0x0) {
            o2 = ThreadContextKt.threadContextElements(cancellable);
        }
        else {
            o2 = wrap;
        }
        return invokeWithScope(cancellable, o, o2, block, cancellable2);
    }
    
    public static final <T, V> Object invokeWithScope(final CoroutineContext cancellable, final V v, final Object o, final Function2<? super V, ? super Continuation<? super T>, ?> block, final Continuation<? super T> cancellable2) {
        // The previous thread-local state is saved so that the finally block can put it back even
        // when the block throws.
        final Object previousState = ThreadContextKt.updateThreadContext(cancellable, o);
        Object invoke;
        try {
            // The block receives a ScopedCallback built from the caller's continuation and the
            // context, not the continuation itself.
            final Continuation scopedCallback = (Continuation) new ScopedCallback<>(cancellable2, cancellable);
            invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(v, scopedCallback);
        }
        finally {
            ThreadContextKt.restoreThreadContext(cancellable, previousState);
        }
        // report the suspension when the block did not complete synchronously
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(cancellable2);
        }
        return invoke;
    }
}
