package common

/** A contact of the phonebook sync: a row of the contacts store. */
typealias Contact = o.ContactEntity
