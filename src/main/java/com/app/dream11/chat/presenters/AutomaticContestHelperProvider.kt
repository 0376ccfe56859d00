/*
 * Returns a new AutomaticContestHelper on every call, from a stateless singleton function object.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.AutomaticContestHelper

internal object AutomaticContestHelperProvider : () -> AutomaticContestHelper {
    override fun invoke(): AutomaticContestHelper = AutomaticContestHelper()
}
