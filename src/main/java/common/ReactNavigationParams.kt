package common

/** The parameters a native screen hands to a React route it opens. */
object ReactNavigationParams {
    /** An empty, writable set of parameters. */
    @JvmStatic
    fun create(): MutableMap<String, Any?> = HashMap()
}
