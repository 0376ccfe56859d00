package o

/** Kotlin's range helpers as the files call them: values is coerceAtLeast (the value, or the minimum when less). */
object onEdgeDragStarted {
    @JvmStatic
    fun values(value: Int, minimumValue: Int): Int = value.coerceAtLeast(minimumValue)
}
