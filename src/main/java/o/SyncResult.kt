package o

/** The contact sync's name for a row of the contacts table. */
typealias SyncResult = ContactEntity
