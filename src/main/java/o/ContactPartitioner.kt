/*
 * Splits stored sync results by isFollowing into two lists and wraps them in ContactSyncData with
 * a count of zero.
 */
package o

object ContactPartitioner : (List<SyncResult>) -> ContactSyncData {
    override operator fun invoke(
        contacts: List<SyncResult>
    ): ContactSyncData {
        val nonDream11 = mutableListOf<SyncResult>()
        val dream = mutableListOf<SyncResult>()
        contacts.forEach { contact ->
            if (contact.isFollowing) dream.add(contact) else nonDream11.add(contact)
        }
        return ContactSyncData(nonDream11, dream, 0)
    }
}
