package util

/**
 * A recorder of named performance traces, as util/TraceManager implements it.
 */
interface TraceRecorder : common.PerformanceMonitor {
    fun enableCollection()
}
