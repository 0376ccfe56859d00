package common

import com.facebook.react.bridge.WritableArray
import o.ContactArrayConverter

/** The contacts as JS reads them: the same maps the sync's progress gives (ContactArrayConverter). */
object ContactsMapper {
    @JvmStatic
    fun map(contacts: List<Contact>): WritableArray = ContactArrayConverter.toWritableArray(contacts)
}
