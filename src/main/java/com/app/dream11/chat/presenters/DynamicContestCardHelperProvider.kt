/*
 * Returns a new DynamicContestCardHelper on every call, from a stateless singleton function
 * object.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.DynamicContestCardHelper

internal object DynamicContestCardHelperProvider : () -> DynamicContestCardHelper {
    override fun invoke(): DynamicContestCardHelper {
        return DynamicContestCardHelper()
    }
}
