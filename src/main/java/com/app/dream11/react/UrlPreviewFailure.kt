package com.app.dream11.react

/**
 * An object that handles the failure of URL preview retrieval.
 *
 * No action is taken when the failure occurs.
 */
object UrlPreviewFailure : (Throwable?) -> Unit {
    /**
     * Takes no promise, so a failed preview produces no JS result.
     */
    override fun invoke(e: Throwable?) {
        // no need to handle this
    }

}
