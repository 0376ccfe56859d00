package o;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's coroutine context; values is the key of one of its elements (o/ContextName). */
public interface findColumns extends CoroutineContext {
    interface values<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
    }
}
