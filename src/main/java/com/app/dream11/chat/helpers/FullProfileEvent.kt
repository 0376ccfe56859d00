/*
 * Sends a DmProfileInteracted analytics event when invoked, with the caller's source and the
 * helper's common properties added before tracking.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class FullProfileEvent(
    private val source: String,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("DmProfileInteracted", EventCategory.UNKNOWN)
                .addProperty("source", source)
                .also { helper.addCommonProperties(it) }
        )
    }
}
