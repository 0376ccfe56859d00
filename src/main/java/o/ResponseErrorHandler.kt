/*
 * Turns the error entries of an Apollo GraphQL response into an ErrorModel and, through the two
 * companion lambdas, into an RxJava stream that either fails with that model or passes the
 * response on unchanged. findError walks the response errors and keeps the first one that
 * toErrorModel accepts, and toCheckedStream wraps that outcome in a Flowable. The checkStatus flag
 * picks one of two policies: when set, only entries whose status attribute is 403 count, and
 * message-only errors are ignored.
 */
package o

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.app.dream11.model.ErrorModel
import io.reactivex.Flowable
import org.reactivestreams.Publisher

public class ResponseErrorHandler {
    public companion object {
        /** Fails the stream only for errors that carry a 403 status. */
        public val forbiddenErrorCheck: (Response<*>) -> Publisher<*> = { res -> res.toCheckedStream(true) as Publisher<*> }

        /** Fails the stream for any error found in the response. */
        public val errorCheck: (Response<*>) -> Publisher<*> = { res -> res.toCheckedStream(false) as Publisher<*> }

        /**
         * The sequence is lazy, so conversion stops at the first entry that yields a model. For
         * example, errors [status 500, status 403] with checkStatus true skip the 500 entry and
         * return the 403 model. With checkStatus false they return the 500 model.
         */
        public fun <T> findError(tResponse: Response<T>, checkStatus: Boolean): ErrorModel? {
            val errors = tResponse.errors
            return if (tResponse.hasErrors() && errors != null) {
                errors
                    .asSequence()
                    .map { toErrorModel(it, tResponse.operation.name().name(), checkStatus) }
                    .filterNotNull()
                    .firstOrNull()
            } else {
                null
            }
        }

        private fun toErrorModel(test: Error?, requestTag: String, checkStatusCode: Boolean): ErrorModel? {
            val errorBody = test?.customAttributes
            if (test != null && errorBody != null) {
                // A status that is not a Number gives null. A missing status, or empty custom
                // attributes, falls through to the message branch.
                return if (errorBody.isNotEmpty() && errorBody.containsKey("status")) {
                    val statusCode = errorBody["status"]
                    if (statusCode is Number) {
                        val code = statusCode.toInt()
                        // With checkStatusCode set, only a 403 status counts as an error
                        if (checkStatusCode && code != 403) null else {
                            @Suppress("UNCHECKED_CAST")
                            val err: Map<String, Any> = if (errorBody.containsKey("error") && errorBody["error"] is Map<*, *>) errorBody["error"] as Map<String, Any> else hashMapOf()
                            ErrorModel(err, code, requestTag)
                        }
                    } else {
                        null
                    }
                } else {
                    val responseBody = test.message
                    if (!checkStatusCode && !responseBody.isNullOrEmpty()) {
                        ErrorModel(test.message)
                    } else {
                        null
                    }
                }
            }
            return null
        }

        private fun <T> Response<T>.toCheckedStream(checkStatus: Boolean): Flowable<Response<T>> {
            val error = findError(this, checkStatus)
            return if (error != null) {
                Flowable.error(error as Throwable)
            } else {
                Flowable.just(this)
            }
        }
    }
}
