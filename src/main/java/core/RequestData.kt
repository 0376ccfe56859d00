package core

import com.dream.sports.pluggermodule.network.RequestType

/**
 * A plug-in module's request: which one, its extra headers, the body it posts, its query and, where
 * it isn't under the base URL (the events' client config), its whole URL.
 */
data class RequestData @JvmOverloads constructor(
    val type: RequestType,
    val additionalHeaders: Map<String, String> = emptyMap(),
    val isPost: Boolean = false,
    val postBody: Any? = null,
    val queryParams: Map<String, String> = emptyMap(),
    val url: String? = null
)
