package common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray

/** The contacts as JS reads them: one map a contact, with the user it matched when it is on the app. */
object ContactsMapper {
    @JvmStatic
    fun map(contacts: List<Contact>): WritableArray {
        val array = Arguments.createArray()
        contacts.forEach { contact ->
            array.pushMap(Arguments.createMap().apply {
                putString("contactName", contact.contactName)
                putString("phoneNumber", contact.phoneNumber)
                putString("profilePic", contact.profilePic)
                putString("userGuid", contact.platformUserGuid)
                putString("teamName", contact.teamName)
                putString("userName", contact.userName)
                putString("platformProfilePic", contact.platformProfilePic)
                putString("socialConnectionStatus", contact.socialConnectionStatus)
            })
        }
        return array
    }
}
