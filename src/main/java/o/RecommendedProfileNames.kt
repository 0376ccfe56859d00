package o

/** The strip's view, its warning callback and the profile menus' listener are the chat list's callback. */
typealias RecommendedProfileView = common.RecommendedProfileCallback
typealias WarningCallback = common.RecommendedProfileCallback
typealias ProfileMessageListener = common.RecommendedProfileCallback
typealias ErrorModel = com.app.dream11.model.ErrorMessage

/**
 * What a profile row hands its presenter: a tap on the row, and on its message action. The rows'
 * binding (ChatListSuggestedPeopleItemBinding) calls them as a SuggestedProfileHandler.
 */
interface AnchorView : SuggestedProfileHandler {
    fun onProfileClicked(recommendedProfile: ProfileData)

    fun onMessageClicked(recommendedProfile: ProfileData) {}

    override fun onProfileClicked(item: SuggestedProfileItemVM) = onProfileClicked(item as ProfileData)

    override fun onActionClicked(item: SuggestedProfileItemVM) = onMessageClicked(item as ProfileData)
}

/*
 * ProfileData's fields for its Kotlin callers, as the presenter fills them
 * (RecommendedProfileBase.setProfiles: id, image, type, reason, name, location, bio, handler,
 * menu, source, ...).
 */
val ProfileData.id: Int get() = index
val ProfileData.imageUrl: String? get() = invoke()
val ProfileData.reason: String? get() = getInvoke()
val ProfileData.sourceLabel: String? get() = Instrument()
val ProfileData.profile: ProfileMenu get() = InstrumentAction()
