package util

/**
 * A recorder of named performance traces, as util/TraceManager implements it.
 */
interface TraceRecorder {
    fun startTrace(mapKeyTrace: String)

    fun stopTrace(mapKeyTrace: String)

    fun enableCollection()
}
