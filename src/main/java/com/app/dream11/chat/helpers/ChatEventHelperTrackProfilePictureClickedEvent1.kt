/*
 * Records a "ProfilePictureClicked" event carrying the source, the viewed user id and the current
 * time. It adds chatEventHelper's common properties, then passes the event to feature.trackEvent.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.TimeUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChatEventHelperTrackProfilePictureClickedEvent1(
    private val source: String,
    private val userId: Int,
    private val chatEventHelper: ChatEventHelper
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val event = NewEvents("ProfilePictureClicked", EventCategory.UNKNOWN)
            .addProperty("source", source)
            .addProperty("useridviewed", userId)
            .addProperty("timestamp", TimeUtils.now())
        // This must run before trackEvent so the sent event already carries the shared properties.
        chatEventHelper.addCommonProperties(event)
        chatEventHelper.feature.trackEvent(event)
    }
}
