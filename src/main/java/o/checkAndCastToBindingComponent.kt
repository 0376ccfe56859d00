package o

/** The scope a coroutine block runs in: kotlinx.coroutines' CoroutineScope. */
typealias checkAndCastToBindingComponent = kotlinx.coroutines.CoroutineScope
