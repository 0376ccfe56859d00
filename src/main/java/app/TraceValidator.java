/*
 * Decides whether a performance trace is valid by walking the trace and its subtraces. isValid
 * first runs the structural check on the root. It checks each counter's name and value only when
 * the root or a direct subtrace has counters. Both walks apply the same depth limit and stop at
 * the first failure. The static block calls StaticInitializer.initialize once, when the class
 * loads.
 */
package app;

import com.google.firebase.perf.util.Constants;

import java.util.Map;

final class TraceValidator extends MetricValidator {
    private final PerfTrace root;

    static {
        StaticInitializer.initialize();
    }

    TraceValidator(PerfTrace trace) {
        root = trace;
    }

    /**
     * Fails as soon as validateAttribute returns non-null for any entry, so an empty map passes.
     */
    private static boolean hasNoEntryErrors(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (validateAttribute(entry) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Traces named with the "_st_" prefix must also report a FRAMES_TOTAL counter above zero to be
     * valid.
     */
    private static boolean hasTracePrefix(PerfTrace trace) {
        return trace.getName().startsWith("_st_");
    }

    private static boolean hasPositiveFrames(PerfTrace trace) {
        Long l = trace.getCounters().get(Constants.CounterNames.FRAMES_TOTAL.toString());
        return l != null && l.compareTo((long) 0) > 0;
    }

    private static boolean isPresent(Long l) {
        return l != null;
    }

    /**
     * The name is trimmed first, so "  x  " passes as length 1, while a blank string or one over
     * 100 characters fails.
     */
    private static boolean isValidName(String s) {
        if (s == null) {
            return false;
        }
        String trim = s.trim();
        if (trim.isEmpty()) {
            return false;
        }
        return trim.length() <= 100;
    }

    /**
     * Looks only one level down, matching the depth limit of the walks.
     */
    private static boolean hasPositiveCount(PerfTrace trace) {
        if (trace.getCountersCount() > 0) {
            return true;
        }
        for (PerfTrace subtrace : trace.getSubtraces()) {
            if (subtrace.getCountersCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasPositiveDuration(PerfTrace trace) {
        return trace != null && trace.getDuration() > 0;
    }

    private static boolean isValidKey(String s) {
        if (s == null) {
            return false;
        }
        String trim = s.trim();
        if (trim.isEmpty()) {
            return false;
        }
        return trim.length() <= 100;
    }

    /**
     * The checks run in order: name, positive duration, completion, the frame rule, each subtrace,
     * then attributes. Because a subtrace is checked at depth 1, a trace with grandchildren always
     * fails.
     */
    private boolean validateTraceTree(PerfTrace trace, int i) {
        if (trace == null) {
            return false;
        }
        // Only the trace itself and its direct subtraces are checked.
        if (i > 1) {
            return false;
        }
        if (!isValidKey(trace.getName())) {
            trace.getName();
            return false;
        } else if (!hasPositiveDuration(trace)) {
            trace.getDuration();
            return false;
        } else if (!trace.isComplete()) {
            return false;
        } else {
            if (hasTracePrefix(trace) && !hasPositiveFrames(trace)) {
                trace.getName();
                return false;
            }
            for (PerfTrace subtrace : trace.getSubtraces()) {
                if (!validateTraceTree(subtrace, i + 1)) {
                    return false;
                }
            }
            if (!hasNoEntryErrors(trace.getAttributes())) {
                return false;
            }
            return true;
        }
    }

    private boolean validateAttributes(PerfTrace trace) {
        return validateAttributeTree(trace, 0);
    }

    /**
     * Each counter needs a valid name and a non-null value; zero or negative values still pass.
     */
    private boolean validateAttributeTree(PerfTrace trace, int i) {
        if (trace == null) {
            return false;
        }
        // Only the trace itself and its direct subtraces are checked.
        if (i > 1) {
            return false;
        }
        for (Map.Entry<String, Long> entry : trace.getCounters().entrySet()) {
            if (!isValidName(entry.getKey())) {
                entry.getKey();
                return false;
            } else if (!isPresent(entry.getValue())) {
                entry.getValue();
                return false;
            }
        }
        for (PerfTrace subtrace : trace.getSubtraces()) {
            if (!validateAttributeTree(subtrace, i + 1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isValid() {
        if (!validateTraceTree(root, 0)) {
            root.getName();
            return false;
        } else if (!hasPositiveCount(root)) {
            return true;
        } else {
            if (!validateAttributes(root)) {
                root.getName();
                return false;
            }
            return true;
        }
    }
}
