/*
 * Forwards a possibly null error message unchanged to the manager's error reporting.
 */
package com.fentavio.storyly.data.managers.processing

import o.StoryManager

internal class ErrorMessageHandler(
    @JvmField val manager: StoryManager,
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        manager.reportError(message)
    }
}
