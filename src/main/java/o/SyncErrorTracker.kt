/*
 * Builds a PhonebookSyncFailed event from an ErrorModel's error fields and tracks it through the
 * manager; any other throwable, or null, sends nothing.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class SyncErrorTracker(
    private val e: Throwable?,
    private val contactSyncV1: ContactSyncManager
) : () -> Unit {
    override operator fun invoke() {
        if (e is ErrorModel) {
            NewEvents("PhonebookSyncFailed", EventCategory.UNKNOWN).apply {
                addProperty("error_message", e.error.msgText)
                addProperty("errorCode", e.error.httpCode)
                addProperty("errorMessage", e.error.message)
            }.also(contactSyncV1::trackEvent)
        }
    }
}
