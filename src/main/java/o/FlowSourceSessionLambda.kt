/*
 * Reads the value of options' current session on every call.
 */
package o

class FlowSourceSessionLambda internal constructor(private val options: SessionSource<*>) : () -> Any? {
    override fun invoke(): Any? = options.getSession().getValue()
}
