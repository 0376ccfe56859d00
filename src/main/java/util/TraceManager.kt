/*
 * Starts and stops Firebase performance traces by key and keeps the running ones in a map.
 * Starting and stopping are both posted to TaskExecutor, so the map changes on that executor's
 * threads. Other classes, such as SetTraceAttribute, can read it through traces().
 */
package util

import com.google.firebase.perf.FirebasePerformance as PerformanceMonitor
import com.google.firebase.perf.metrics.Trace

object TraceManager : TraceRecorder {

    /**
     * Holds only traces that have been started and not yet stopped.
     */
    private val traces = HashMap<String, Trace>()

    /**
     * Overwritten by every startTrace, so it points to the most recently started trace.
     */
    var currentTrace: Trace? = null

    fun traces() = traces

    override fun startTrace(mapKeyTrace: String) {
        TaskExecutor.execute {
            // Starting a key that is already present replaces its map entry without stopping the
            // older trace.
            currentTrace = PerformanceMonitor.getInstance().newTrace(mapKeyTrace)
            currentTrace?.let {
                it.start()
                traces[mapKeyTrace] = it
            }
        }
    }

    override fun stopTrace(mapKeyTrace: String) {
        TaskExecutor.execute { traces[mapKeyTrace]?.let {
            it.stop().also { traces.remove(mapKeyTrace) }
        }}
    }
    /**
     * Unlike start and stop, this runs on the calling thread.
     */
    override fun enableCollection() {
        PerformanceMonitor.getInstance().isPerformanceCollectionEnabled = true

    }
}
