/*
 * Handles the stored results of each page. It splits them into platform users and other contacts,
 * adds to the shared counters, and publishes progress to resultSubject and WidgetBus. When
 * isCompleted is set, it marks the sync done, logs the timed event and completes the subject;
 * otherwise it asks the subscriber for one more page, so pages are processed one at a time.
 */
package o

import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref

class SyncProgressHandler(
    private val dream11ContactCount: Ref.IntRef,
    private val currentCount: Ref.IntRef,
    private val contactSyncV1: ContactSyncManager,
    private val isCompleted: Ref.BooleanRef,
    private val event: NewEvents,
    private val contactSubscriber: SyncSubscriber,
    private val startTime: Long
) : (List<SyncResult>) -> Unit {

    override operator fun invoke(it: List<SyncResult>) {
        val nonDream11 = mutableListOf<SyncResult>()
        val dream = mutableListOf<SyncResult>()
        for (contact in it) {
            // A positive platformUserId marks a matched platform user; unmatched rows keep the
            // default id and land in nonDream11.
            if (contact.platformUserId > 0) {
                dream.add(contact)
            } else {
                nonDream11.add(contact)
            }
        }
        dream11ContactCount.element += dream.size
        currentCount.element += it.size
        contactSyncV1.resultSubject
            ?.onNext(ContactSyncData(nonDream11, dream, currentCount.element))
        WidgetBus.publish(
            SyncWidget("CONTACT_SYNC_PROGRESS"),
            WidgetMessage.Content.Payload(
                WritableNativeMap().apply {
                    putArray("dream11Contacts", ContactArrayConverter.toWritableArray(dream))
                    putArray("nonDream11Contacts", ContactArrayConverter.toWritableArray(nonDream11))
                    putInt("currentCount", currentCount.element)
                    putInt("totalCount", contactSyncV1.progressCount)
                }
            ),
            isCompleted.element
        )
        if (isCompleted.element) {
            contactSyncV1.syncStatus = ContactSyncStatus.SYNC_COMPLETED
            contactSyncV1.markSyncedFlag()
            WidgetBus.removeWidget(SyncWidget("CONTACT_SYNC_PROGRESS"))
            WidgetBus.publish(
                SyncWidget("CONTACT_SYNC_COMPLETE"),
                WidgetMessage.Content.Payload(HashMap<String, Serializable>())
            )
            // Whole seconds by integer division, so 2,500 ms elapsed gives 2.
            val timeSec = (Date().time - startTime) / 1000
            event.addProperty("timeSpent", timeSec)
            event.addProperty("SizeOfPhonebook", currentCount.element)
            event.addProperty("contactsondream11", dream11ContactCount.element)
            logEvent(contactSyncV1, event)
            contactSyncV1.resultSubject
                ?.onNext(ContactSyncData(null, null, contactSyncV1.progressCount))
            contactSyncV1.resultSubject
                ?.onComplete()
        }
        // Requesting only after handling keeps at most one page in flight.
        if (!isCompleted.element) {
            contactSubscriber.requestMore(1)
        }
    }
}
