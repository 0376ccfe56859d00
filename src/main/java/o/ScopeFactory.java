package o;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Kotlin's CoroutineScope(context) over a JobContext's job.
 */
final class ScopeFactory {
    private ScopeFactory() {
    }

    static CoroutineScope create(JobContext context) {
        return CoroutineScopeKt.CoroutineScope(context.job);
    }
}
