package app;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation seen from Java: its context, and resumeWith taking the boxed result.
 */
public interface ContinuationCallback<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
