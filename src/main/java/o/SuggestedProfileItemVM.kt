package o

import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * One suggested profile row of the chat list (o.ChatListSuggestedPeopleItemBinding): who it is, why
 * it is suggested, and the handler that a tap on the row or on its action goes to. The rows are
 * ProfileData, which the recommended profiles' presenter makes.
 */
interface SuggestedProfileItemVM {
    val name: String
    val profilePicUrl: String?
    val userType: UserType?
    val userTag: String?
    val title: String?
    val subtitle: String?
    val handler: SuggestedProfileHandler?
}

interface SuggestedProfileHandler {
    fun onProfileClicked(item: SuggestedProfileItemVM)
    fun onActionClicked(item: SuggestedProfileItemVM)
}
