package core

import com.dream.sports.pluggermodule.network.RequestType

/** A plug-in module's request: which one, its extra headers, and the body it posts. */
data class RequestData(
    val type: RequestType,
    val additionalHeaders: Map<String, String> = emptyMap(),
    val isPost: Boolean = false,
    val postBody: Any? = null
)
