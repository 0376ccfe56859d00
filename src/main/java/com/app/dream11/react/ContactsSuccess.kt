package com.app.dream11.react

import com.facebook.react.bridge.Promise

import common.Contact
import common.ContactsMapper
import common.ContactsResult

/**
 * A Kotlin lambda function that handles the success of contacts retrieval.
 *
 * @param callback The promise callback to resolve with the contact information.
 */
class ContactsSuccess(private val callback: Promise) : (ContactsResult) -> Unit {
    override fun invoke(shortcut: ContactsResult) {
        val contactList: ArrayList<Contact> = ArrayList()
        // Phone contacts come first, then social ones. A null list from either source is skipped,
        // and no deduplication happens here.
        shortcut.getPhoneContacts()?.let { contactList.addAll(it) }
        shortcut.getSocialContacts()?.let { contactList.addAll(it) }
        callback.resolve(ContactsMapper.map(contactList))
    }
}
