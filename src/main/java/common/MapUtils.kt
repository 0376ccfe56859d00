package common

/** FlowState extras as the params of a React route. */
object MapUtils {
    @JvmStatic
    fun toMap(extras: Map<String, java.io.Serializable>?): Map<String, Any?> = bundleToMap(extras)
}
