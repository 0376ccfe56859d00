package o;

import java.util.Arrays;

/**
 * Cuts a stack trace down to its first maxDepth frames.
 */
public class StackTraceTruncator {
    private final int maxDepth;

    public StackTraceTruncator(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceElement[] truncate(StackTraceElement[] trace) {
        return trace.length <= this.maxDepth ? trace : Arrays.copyOf(trace, this.maxDepth);
    }
}
