package o

import com.app.dream11.model.ErrorModel

public class ResponseErrorHandler {
    public companion object {
        /** Fails the stream only for errors that carry a 403 status. */
        public val forbiddenErrorCheck: (onCreate<*>) -> onHasView<*> = { res -> res.toCheckedStream(true) as onHasView<*> }

        /** Fails the stream for any error found in the response. */
        public val errorCheck: (onCreate<*>) -> onHasView<*> = { res -> res.toCheckedStream(false) as onHasView<*> }

        /**
         * Returns the first error that converts to an ErrorModel, or null when the response
         * carries no errors.
         */
        public fun <T> findError(tResponse: onCreate<T>, checkStatus: Boolean): ErrorModel? {
            val errors = tResponse.valueOf()
            return if (errors.`$values`() && errors != null) {
                errors
                    .asSequence()
                    .map { toErrorModel(it, tResponse.values().name().name(), checkStatus) }
                    .filterNotNull()
                    .firstOrNull()
            } else {
                null
            }
        }

        private fun toErrorModel(test: getViewModelStore?, requestTag: String, checkStatusCode: Boolean): ErrorModel? {
            val errorBody = test?.`$values`()
            if (test != null && errorBody != null) {
                // A numeric "status" entry decides the code; a "status" of any other type yields
                // no error.
                return if (errorBody.valueOf() && errorBody.containsKey("status")) {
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
                    // Without a status, the response body text becomes the error, but only in the
                    // any-error mode and only when it is non-empty.
                    val responseBody = test.Instrument()
                    if (!checkStatusCode && !responseBody.isNullOrEmpty()) {
                        ErrorModel(test.Instrument())
                    } else {
                        null
                    }
                }
            }
            return null
        }

        private fun <T> onCreate<T>.toCheckedStream(checkStatus: Boolean): isTouchExplorationEnabled<onCreate<T>> {
            val error = findError(this, checkStatus)
            return if (error != null) {
                // The cast requires ErrorModel to be a Throwable.
                isTouchExplorationEnabled.`$values`(error as Throwable)
            } else {
                isTouchExplorationEnabled.InstrumentAction(this)
            }
        }
    }
}
