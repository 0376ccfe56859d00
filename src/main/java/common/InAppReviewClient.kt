package common

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** Play's in-app review. */
typealias InAppReviewClient = ReviewManager

object AppReviewClientFactory {
    @JvmStatic
    fun create(context: Context): InAppReviewClient = ReviewManagerFactory.create(context)
}
