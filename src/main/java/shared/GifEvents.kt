/*
 * Reports the gif sheet's media-type choice as a single analytics event. It sends the event
 * through whatever EventTracker the caller passes, so an overriding tracker receives it.
 */
package shared

import com.app.dream11.model.NewEvents

/** The analytics of the gif sheet opened from JS. */
object GifEvents {
    @JvmStatic
    fun trackMediaTypeSelected(
        tracker: EventTracker,
        mediaType: String,
        groupId: String,
        sourceKey: String,
        sourceIndex: Int,
        pollId: Long,
        isFirstPage: Boolean
    ) {
        // Builds a "MediaTypeSelected" event whose six snake-case properties carry the arguments
        // unchanged.
        tracker.trackEvent(
            NewEvents("MediaTypeSelected")
                .addProperty("media_type", mediaType)
                .addProperty("group_id", groupId)
                .addProperty("source", sourceKey)
                .addProperty("source_index", sourceIndex)
                .addProperty("poll_id", pollId)
                .addProperty("is_first_page", isFirstPage)
        )
    }
}
