/*
 * Builds the Play in-app review manager for a context, through Play Core's review factory.
 */
package common

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object AppReviewClientFactory {
    /**
     * Static, so Java can call it on the object's class.
     */
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
