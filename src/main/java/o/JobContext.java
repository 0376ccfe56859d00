package o;

import kotlinx.coroutines.Job;

/**
 * A coroutine Job as the context a scope is made on (o/JobFactory makes it, o/ScopeFactory uses it).
 */
public final class JobContext {
    final Job job;

    JobContext(Job job) {
        this.job = job;
    }
}
