package app;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

/**
 * Pairs a {@link PerfMetric.Builder} with the application process state it belongs to.
 */
final class ProcessStateEntry {

    protected final PerfMetric.Builder source;
    protected final ApplicationProcessState processState;

    /**
     * Both values are stored as given, with no null check.
     */
    public ProcessStateEntry(PerfMetric.Builder source, ApplicationProcessState processState) {
        this.source = source;
        this.processState = processState;
    }
}
