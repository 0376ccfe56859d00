/*
 * Turns an OkHttp Call into a suspending call. The call is enqueued from the IO dispatcher. The
 * coroutine then resumes with the response body bytes on success, or with an exception otherwise.
 * Cancelling the coroutine also cancels the call.
 */
package melvofen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Enqueues the call from the IO dispatcher and suspends until the response body bytes arrive
 suspend fun awaitBytes(call: Call): ByteArray = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine { continuation ->
    call.enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            try {
                val responseBody = response.body
                // The body is read before the status is checked, so any error while reading it
                // reaches the catch below.
                val byteBody = responseBody?.bytes()
                // Any status outside 200..299 fails with its code, for example a 404 gives
                // "Invalid response 404".
                if (!response.isSuccessful) {
                    // HTTP status code
                    continuation.resumeWithException(IOException("Invalid response ${response.code}"))
                } else if (byteBody == null) {
                    continuation.resumeWithException(IOException("No data"))
                } else {
                    continuation.resume(byteBody)
                }
            } catch (exception: Exception) {
                continuation.resumeWithException(exception)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            // A failure after cancellation is dropped, because the coroutine has already ended.
            if (continuation.isCancelled) {
                return
            }
            continuation.resumeWithException(e)
        }
    })

    // Any throwable from cancel is swallowed so that cancellation does not fail.
    continuation.invokeOnCancellation {
        try {
            call.cancel()
        } catch (throwable: Throwable) {
//            Ignore cancel exception
        }
    }
    }
}
