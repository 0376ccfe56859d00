/*
 * Builds the match-status notification's RemoteViews from the caller's package name and texts; the
 * heads-up and collapsed views share one layout, and the expanded view uses a larger layout.
 */
package o

import android.widget.RemoteViews
import com.app.dream11Pro.R

/** The custom views of the ongoing match-status notification: heads-up, collapsed and expanded. */
object RemoteViewsBuilder {
    fun createHeadsUpViews(packageName: String, type: String, title: String): RemoteViews =
        RemoteViews(packageName, R.layout.notification_match_status).apply {
            setTextViewText(R.id.tvTitle, title)
        }

    /**
     * Sets no text, unlike the heads-up view built from the same layout.
     */
    fun createContentViews(packageName: String, type: String): RemoteViews =
        RemoteViews(packageName, R.layout.notification_match_status)

    fun createBigViews(packageName: String, body: String, title: String): RemoteViews =
        RemoteViews(packageName, R.layout.notification_match_status_big).apply {
            setTextViewText(R.id.tvTitle, title)
            // Only the expanded view shows the body, as its subtitle.
            setTextViewText(R.id.tvSubtitle, body)
        }
}
