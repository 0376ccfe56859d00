package core

/** The outcome of a plug-in module's request: the parsed body, or the HTTP code and message of a failure. */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()

    data class Error(val code: Int, val message: String) : NetworkResult<Nothing>()
}
