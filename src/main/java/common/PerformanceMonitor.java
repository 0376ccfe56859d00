package common;

/**
 * Times named traces, such as a screen's load (util.TraceManager records them).
 */
public interface PerformanceMonitor {
    void startTrace(String name);

    /**
     * A trace never started is ignored.
     */
    void stopTrace(String name);
}
