package o

/** A phonebook entry as the sync reads it: the contact's name, number and photo (extra). */
data class ContactDisplayOption(val name: String?, val number: String, val extra: String?)
