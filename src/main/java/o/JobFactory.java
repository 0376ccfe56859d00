package o;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Kotlin's Job(parent) with its default-argument mask: bit 0 set means no parent.
 */
final class JobFactory {
    private JobFactory() {
    }

    static JobContext createJob(Job parent, int mask) {
        return new JobContext(JobKt.Job((mask & 1) != 0 ? null : parent));
    }
}
