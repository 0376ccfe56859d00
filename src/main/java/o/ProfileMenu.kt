package o

import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper

/**
 * A recommended profile's menu: the user it is for (their id, type and place in the list), the
 * connection status that its button offers to change (the server's name for it) and where it was
 * shown; the menu's results go to its listener.
 */
class ProfileMenu(
    val buttonText: String?,
    val buttonType: String?,
    val source: String,
    val profileIndex: Int,
    val profileId: Int,
    val userType: UserType?,
    val messageListener: ProfileMessageListener,
    /** The user's guid, which the follow button's requests name. */
    val userGuid: String? = null
) {
    /** The user and the signed-in user's connection with them. */
    val connection: UserConnection
        get() = UserConnection(
            profileId.toString(),
            SocialHelper.ConnectionStatus.valueOf(SocialHelper.getUserConnectionStatus(buttonText ?: ""))
        )
}

/** A user (their id) and the signed-in user's connection with them. */
class UserConnection(val userId: String, val status: SocialHelper.ConnectionStatus)
