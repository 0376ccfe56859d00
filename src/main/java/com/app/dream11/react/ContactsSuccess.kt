package com.app.dream11.react

import com.facebook.react.bridge.Promise

import common.Contact
import common.ContactsMapper
import o.ContactSyncData

/**
 * A Kotlin lambda function that handles the success of contacts retrieval.
 *
 * @param callback The promise callback to resolve with the contact information.
 */
class ContactsSuccess(private val callback: Promise) : (ContactSyncData) -> Unit {
    override fun invoke(shortcut: ContactSyncData) {
        val contactList: ArrayList<Contact> = ArrayList()
        // Phone contacts come first, then social ones. A null list from either source is skipped,
        // and no deduplication happens here.
        shortcut.nonAppContacts?.let { contactList.addAll(it) }
        shortcut.appContacts?.let { contactList.addAll(it) }
        callback.resolve(ContactsMapper.map(contactList))
    }
}
