package common

/** The phonebook sync as the chat list sees it: whether the user's contacts have been synced. */
fun interface IContactSyncFeature {
    fun isSynced(): Boolean
}
