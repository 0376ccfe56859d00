package core

import kotlin.coroutines.CoroutineContext

/**
 * Where a coroutine's exception goes when its context has no handler (core.CoroutineExceptions): the current
 * thread's uncaught exception handler, as kotlinx.coroutines' own last resort on the JVM.
 */
object UncaughtExceptionDispatcher {
    @JvmStatic
    fun dispatch(context: CoroutineContext, exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
