/*
 * Shortens stack traces longer than maxDepth by trying each filter in turn. If no filter brings
 * the trace within the limit, the truncator cuts the last filter's result.
 */
package o;

import app.StackTraceFilter;

public class StackTraceFilterChain implements StackTraceFilter {
    private final int maxDepth;
    private final StackTraceFilter[] filters;
    private final StackTraceTruncator truncator;


    public StackTraceFilterChain(int maxDepth, StackTraceFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        this.truncator = new StackTraceTruncator(maxDepth);
    }


    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= this.maxDepth) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // Each filter is tried on the original trace as a fallback until one is short enough.
        for (StackTraceFilter filter : this.filters) {
            if (stackTraceElementArr2.length <= this.maxDepth) {
                break;
            }
            stackTraceElementArr2 = filter.filter(stackTraceElementArr);
        }
        // With no filters, the original trace reaches here. Example: maxDepth 10, a trace of 25
        // and filters giving 15 then 8 returns the 8-element array. If the second filter gave 12,
        // the truncator would receive those 12.
        if (stackTraceElementArr2.length > this.maxDepth) {
            return this.truncator.truncate(stackTraceElementArr2);
        }
        return stackTraceElementArr2;
    }
}
