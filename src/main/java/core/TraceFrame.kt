package core

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Stack frame that holds its caller frame and its stack trace element.
 */
public class TraceFrame(
    override val callerFrame: CoroutineStackFrame?,
    private val stackTraceElement: StackTraceElement?
) : CoroutineStackFrame {
    /**
     * Returns the element passed at construction, which may be null.
     */
    override fun getStackTraceElement(): StackTraceElement? = stackTraceElement
}
