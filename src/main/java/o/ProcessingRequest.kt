package o

import com.fentavio.storyly.data.managers.processing.RequestState
import com.fentavio.storyly.data.managers.processing.RequestType

/**
 * A request of the stories SDK's data manager as o/CallbackQueue handles it: its type, where it
 * stands, what cancels it once taken, and the request chained after it.
 */
internal class ProcessingRequest(
    val requestType: RequestType?,
    var state: RequestState = RequestState.InQueue,
    var cancel: (() -> Unit)? = null,
    var next: ProcessingRequest? = null,
)
