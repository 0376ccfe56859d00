package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Kotlin's coroutine dispatchers: background work, network work, and the main thread.
 */
object CoroutineDispatchers {
    fun `$values`(): CoroutineDispatcher = Dispatchers.Default

    fun valueOf(): CoroutineDispatcher = Dispatchers.IO

    fun InstrumentAction(): CoroutineDispatcher = Dispatchers.Main
}
