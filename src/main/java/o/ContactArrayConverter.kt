/*
 * Turns contact rows from the sync into the array the React side reads, one map per contact in the
 * order of the given list; an empty list gives an empty array.
 */
package o

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

/** Contacts as React reads them: one map of the row's columns for each contact. */
object ContactArrayConverter {
    @JvmStatic
    fun toWritableArray(contacts: List<SyncResult>): WritableArray {
        val array = WritableNativeArray()
        for (contact in contacts) {
            // A fresh map for each contact: the two ids go in as ints and every other column as a
            // string, under the key names the React code reads.
            array.pushMap(WritableNativeMap().apply {
                putInt("id", contact.id)
                putString("name", contact.contactName)
                putString("number", contact.phoneNumber)
                putString("profilePic", contact.profilePic)
                putInt("userId", contact.platformUserId)
                putString("userGuid", contact.platformUserGuid)
                putString("teamName", contact.teamName)
                putString("userName", contact.userName)
                putString("userProfilePic", contact.platformProfilePic)
                putString("socialConnectionStatus", contact.socialConnectionStatus)
            })
        }
        return array
    }
}
