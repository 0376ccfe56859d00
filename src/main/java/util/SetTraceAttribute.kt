/*
 * Callable that puts a numeric attribute onto the trace that TraceManager holds under a key.
 */
package util

class SetTraceAttribute(private val mapKeyTrace: String,
                        private val property: String,
                        private val value: Long) :
    () -> Unit {

    override fun invoke() = setAttribute()

    fun setAttribute()  {
        // Nothing happens if no trace is registered under the key, for example before startTrace
        // has run or after stopTrace.
        TraceManager.traces()[mapKeyTrace]?.let {
            it.putAttribute(property, value.toString())
        }
    }
}
