package core

import kotlin.coroutines.jvm.internal.CoroutineStackFrame as getViewBinder

/**
 * Stack frame that holds its caller frame and its stack trace element.
 */
public class TraceFrame(
    override val callerFrame: getViewBinder?,
    private val stackTraceElement: StackTraceElement?
) : getViewBinder {
    /**
     * Returns the element passed at construction, which may be null.
     */
    override fun getStackTraceElement(): StackTraceElement? = stackTraceElement
}
