package o;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Kotlin's CoroutineScope(context) over a JobContext's job; and, as o/AuthScopes names it, an
 * authorization scope by name.
 */
final class ScopeFactory {
    private ScopeFactory() {
    }

    static CoroutineScope create(JobContext context) {
        return CoroutineScopeKt.CoroutineScope(context.job);
    }

    /** The authorization scope of that name (o/AuthScopes). */
    static Scope scopeNamed(String name) {
        return new Scope(name);
    }
}
