/*
 * Holds one trace's values exactly as the constructor receives them. The maps and the list are
 * stored and returned as the same objects, not copies, so later changes by their owner show
 * through the getters.
 */
package app;

import java.util.List;
import java.util.Map;

/** A performance trace as app/TraceValidator reads it: its name, duration, counters, custom attributes and subtraces. */
final class PerfTrace {
    private final String name;
    private final long duration;
    private final boolean complete;
    private final Map<String, Long> counters;
    private final Map<String, String> attributes;
    /**
     * Each subtrace is itself a PerfTrace, so a trace and its subtraces form a tree of any depth.
     */
    private final List<PerfTrace> subtraces;

    PerfTrace(String name, long duration, boolean complete, Map<String, Long> counters, Map<String, String> attributes,
            List<PerfTrace> subtraces) {
        this.name = name;
        this.duration = duration;
        this.complete = complete;
        this.counters = counters;
        this.attributes = attributes;
        this.subtraces = subtraces;
    }

    String getName() {
        return name;
    }

    long getDuration() {
        return duration;
    }

    boolean isComplete() {
        return complete;
    }

    Map<String, Long> getCounters() {
        return counters;
    }

    /**
     * Throws NullPointerException if the trace was built with null counters.
     */
    int getCountersCount() {
        return counters.size();
    }

    Map<String, String> getAttributes() {
        return attributes;
    }

    List<PerfTrace> getSubtraces() {
        return subtraces;
    }
}
