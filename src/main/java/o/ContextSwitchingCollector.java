package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * A collector whose emits run undispatched in the context it was made with (kotlinx.coroutines'
 * UndispatchedContextCollector, private to kotlinx' ChannelFlow.kt): what o.UtilWrappers wraps a
 * plain collector in. The context's thread elements are read once, here.
 */
final class ContextSwitchingCollector<T> implements FlowCollector<T> {
    private final CoroutineContext emitContext;
    private final Object countOrElement;
    private final Function2<T, Continuation<? super Unit>, Object> emitRef;

    ContextSwitchingCollector(FlowCollector<? super T> downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        this.countOrElement = ThreadContextKt.threadContextElements(emitContext);
        this.emitRef = (value, continuation) -> downstream.emit(value, continuation);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return UtilWrappers.invokeWithScope(emitContext, value, countOrElement, emitRef, continuation);
    }
}
