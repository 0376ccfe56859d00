/*
 * Sends a contest-creation tap event when invoked, carrying the source and the current channel
 * URL, which is null when the helper has no channel.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class CreateContestButtonTappedEvent(
    private val source: String,
    private val helper: ChatEventHelper,
    private val isAdmin: Boolean?
) : () -> Unit {

    /**
     * isAdmin is added only when a value was supplied, and no common properties are attached to
     * this event.
     */
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("Create a Contest Button Tapped", EventCategory.UNKNOWN)
                .addProperty("source", source)
                .addProperty("channelUrl", helper.chatChannel?.channelUrl)
                .also { event ->
                    isAdmin?.let { event.addProperty("isAdmin", it) }
                }
        )
    }
}
