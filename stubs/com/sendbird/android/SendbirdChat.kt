// Stand-in for the Sendbird chat SDK's entry point (the SDK and its server are not served here):
// it keeps the connected user in memory.
package com.sendbird.android

import com.sendbird.android.user.User

object SendbirdChat {
    @JvmStatic
    var currentUser: User? = null
        internal set
}
