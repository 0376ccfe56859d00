package common

/** A contact of the phonebook sync: a row of the contacts store. */
typealias Contact = o.ContactEntity

/** The stored contacts that JS's contact sync screen lists: those not on the app, and the app's users among them. */
interface ContactsResult {
    fun getPhoneContacts(): List<Contact>?

    fun getSocialContacts(): List<Contact>?
}
