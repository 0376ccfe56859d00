/*
 * Sends a CommunityGuidelinesOpened analytics event through the helper's feature when invoked as a
 * no-argument function, tagged with the caller's source and the helper's common properties.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class CommunityGuidelinesOpenedEvent(
    private val source: String,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("CommunityGuidelinesOpened", EventCategory.UNKNOWN)
                .addProperty("source", source)
                .also { helper.addCommonProperties(it) }
        )
    }
}
