package o;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's coroutine context under the name the files give it; values is the key of one of its elements (o/ContextName). */
public interface findColumns extends CoroutineContext {
    interface values<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
    }
}
