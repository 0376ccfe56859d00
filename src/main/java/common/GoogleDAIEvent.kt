package common

/**
 * An ad event as the player view hands it on: the name the player's JS events use and its data
 * (o/AdEventAnalytics makes it from the IMA SDK's ad events).
 */
class GoogleDAIEvent(private val eventName: String, private var params: MutableMap<String, Any?> = HashMap()) {
    fun getEventName() = eventName
    fun getParams(): MutableMap<String, Any?> = params
    fun addParam(key: String, value: Any?) {
        params[key] = value
    }

    // o/GoogleSsaiV3Manager's names for the same.
    fun getName() = eventName
    fun getProperties() = params

    // o/AdEventAnalytics's names for the same.
    val type get() = eventName
    fun getData() = params
    fun setData(data: MutableMap<String, Any?>) {
        params = data
    }
}
