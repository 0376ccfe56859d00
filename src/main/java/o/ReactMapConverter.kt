package o

/** Turns a flow state's extras into the params of a React Native route. */
object ReactMapConverter {
    @JvmStatic
    fun convert(extras: Map<String, Any?>?): Map<String, Any?> = extras?.let { HashMap(it) } ?: emptyMap()
}
