/*
 * Shared empty array of unit continuations, exposed to Java as a static field.
 */
@file:JvmName("ContinuationArrays")

package o

import kotlin.coroutines.Continuation

@JvmField
val EMPTY_CONTINUATIONS: Array<Continuation<Unit>> = emptyArray()
