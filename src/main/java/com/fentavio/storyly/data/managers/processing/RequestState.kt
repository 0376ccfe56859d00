package com.fentavio.storyly.data.managers.processing

/**
 * Where a request of the stories SDK's data manager stands: waiting in the queue, or taken for
 * processing (o/CallbackQueue).
 */
enum class RequestState {
    InQueue,
    Processing,
}
