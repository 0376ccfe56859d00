package o

import common.Contact
import common.ContactsResult

/**
 * The contacts split into those not on the app and those on it, with the sync's count (o/ContactSyncData.java
 * is this class in Java). JS's contact sync screen reads them as phone and social contacts.
 */
data class SyncPartition(
    val nonDream11: List<SyncResult>? = null,
    val dream11: List<SyncResult>? = null,
    val count: Int
) : ContactsResult {
    override fun getPhoneContacts(): List<Contact>? = nonDream11

    override fun getSocialContacts(): List<Contact>? = dream11
}
