package o

import java.util.UUID

/** Keys under which a React screen hands its result back to the screen that opened it. */
object ReactCallbacks {
    @JvmStatic
    fun generateKey(): String = UUID.randomUUID().toString()
}
