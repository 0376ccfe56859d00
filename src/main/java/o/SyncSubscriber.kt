/*
 * Drives the page-by-page sync as a backpressured subscriber. It requests one page at start; each
 * page goes to syncWithServer, and its SyncProgressHandler requests the next page or finishes the
 * run. Server errors publish an error widget and go through onError, which sets SYNC_ERROR, fails
 * resultSubject and tracks the failure.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.subscribers.DisposableSubscriber
import kotlin.jvm.internal.Ref

class SyncSubscriber internal constructor(
    private val isCompleted: Ref.BooleanRef,
    private val contactSyncManager: ContactSyncManager,
    private val dream11ContactCount: Ref.IntRef,
    private val currentCount: Ref.IntRef,
    private val event: NewEvents,
    private val startTime: Long
) : DisposableSubscriber<List<ContactDisplayOption>>() {

    fun requestMore(count: Long) {
        request(count)
    }

    override fun onStart() {
        // Asks for only the first page; later pages are requested by SyncProgressHandler.
        request(1)
    }

    override fun onNext(contacts: List<ContactDisplayOption>?) {
        onPage(contacts)
    }

    /**
     * Only sets the flag, and the handler of the page in progress finishes the run.
     */
    override fun onComplete() {
        isCompleted.element = true
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        // Runs even when e is null, so the status always becomes SYNC_ERROR.
        contactSyncManager.syncStatus = ContactSyncStatus.SYNC_ERROR
        e?.let {
            contactSyncManager.resultSubject
                ?.onError(it)
            contactSyncManager.resultSubject
                ?.onComplete()
        }
        Tracker.run(SyncErrorTracker(e, contactSyncManager))
    }

    fun onPage(contacts: List<ContactDisplayOption>?) {
        if (contacts != null) {
            if (contacts.isEmpty()) {
                // An empty page marks completion, so its handler finishes the run instead of
                // requesting more.
                isCompleted.element = true
            }
            val data = contactSyncManager.syncWithServer(contacts)
            data.subscribe(
                SyncProgressHandler(
                    dream11ContactCount,
                    currentCount,
                    contactSyncManager,
                    isCompleted,
                    event,
                    this,
                    startTime
                )::invoke
            ) {
                val widgetData = SyncWidget("CONTACT_SYNC_ERROR")
                val writableMap = WritableNativeMap()
                // ErrorModel supplies message and code, while other throwables give only their
                // message.
                if (it is ErrorModel) {
                    writableMap.putString("message", it.error.message)
                    writableMap.putString("code", it.error.code)
                } else {
                    writableMap.putString("message", it.message)
                }
                WidgetBus.publish(widgetData, WidgetMessage.Content.Payload(writableMap))
                onError(it)
            }
        }
    }
}
