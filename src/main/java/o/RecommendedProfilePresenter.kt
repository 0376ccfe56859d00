package o

import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents

class RecommendedProfilePresenter(
    private val recommendedProfileListener: RecommendedProfileBase.Listener,
    private val resourceProvider: ResourceProvider,
    val socialFeature: SocialFeature
) :
    RecommendedProfileBase(recommendedProfileListener, resourceProvider, socialFeature) {

    /**
     * Reported as "noOfChannels" in every tracking event, and the loaded subtitle is replaced only
     * while this is 0.
     */
    private var pageState: Int = 0
    private var maxItems = 3

    override fun initializeVM(): Any = createViewModel()

    override fun createViewModel(): ContactSyncViewModel =
        super.createViewModel().apply {
            // Tracking events raised by the view model are forwarded to socialFeature with the
            // IXTELIN tracker.
            setTrackingListener {
                socialFeature.trackEvent(it, EventTracker.IXTELIN)
            }
        }

    override fun getMaxItems(): Int = maxItems

    override fun onDataLoaded(response: DataResponse) {
        super.onDataLoaded(response)
        // The subtitle is overridden only after the base class has loaded data, and only when the
        // view model is visible and pageState is 0.
        if ((pageVM as ContactSyncViewModel?)?.isVisible?.get() == true && pageState == 0) {
            (pageVM as ContactSyncViewModel?)?.subtitle?.set(resourceProvider.getString(2131886324))
        }
    }

    /**
     * Adapter actions become view events: 2 opens a DM chat, 4 opens the message request form.
     * Warnings are dropped while no callback is attached.
     */
    val internalListener: RecommendedProfileAdapter.ProfileActionListener =
        object : RecommendedProfileAdapter.ProfileActionListener {
            override fun showWarning(msg: String) {
                callback?.showWarningMessage(msg)
            }

            override fun openDMChat(state: FlowState) {
                postViewEvent(ViewEvent(2, state))
            }

            override fun openMessageRequestForm(state: FlowState) {
                postViewEvent(ViewEvent(4, state))
            }
        }

    override fun onMessageClicked(recommendedProfile: ProfileData) {
        recommendedProfileListener.messageButtonClick(recommendedProfile, sourceName)
    }

    /**
     * Logs the phonebook sync band click first, then posts view event 1 carrying a startDm flow
     * map tagged with sourceName.
     */
    override fun onPageHidden() {
        trackPhonebookSyncBandClicked()
        val map = HashMap<String, Any?>()
        map["flow"] = "startDm"
        map["channelUrl"] = ""
        map["isDeeplink"] = false
        map["addParticipantsSource"] = sourceName
        postViewEvent(ViewEvent(1, map))
    }

    override fun onViewAllClicked() {
        trackRecommendedProfilesClicked()
        recommendedProfileListener.startRnRecommendedProfileFlow(
            "chat_list_reco_view_all",
            resourceProvider.getString(2131887641)
        )
    }

    private fun trackRecommendedProfilesClicked() {
        trackingListeners({
            val events = NewEvents("RecommendedProfileViewAllClicked")
                .addProperty("source", sourceName)
                .addProperty("noOfChannels", pageState)
            socialFeature.sendEvent(events)
        })
    }

    private fun trackRecommendedProfileClicked(otherUserId: Int, reason: String?) {
        trackingListeners({
            val events = NewEvents("RecommendedProfilesClicked")
                .addProperty("source", sourceName)
                .addProperty("noOfChannels", pageState)
                .addProperty("other_user_id", otherUserId)
                .addProperty("reco_reason", reason)
            socialFeature.sendEvent(events)
        })
    }

    private fun trackPhonebookSyncBandClicked() {
        trackingListeners({
            val events = NewEvents("PhonebookSyncBlueBandClicked")
                .addProperty("source", sourceName)
                .addProperty("noOfChannels", pageState)
            socialFeature.sendEvent(events)
        })
    }

    /**
     * The click is tracked before view event 3 is posted. Tracking records the profile index,
     * while the flow state also carries the user id.
     */
    override fun onProfileClicked(recommendedProfile: ProfileData) {
        trackRecommendedProfileClicked(
            recommendedProfile.index,
            recommendedProfile.reason
        )
        val state = ProfileHolderFlowState(
            recommendedProfile.index,
            recommendedProfile.profileInfo.user.id,
            sourceName
        )
        postViewEvent(ViewEvent(3, state))
    }

    fun setCallback(callback: WarningCallback) {
        attachCallback(callback)
    }

    /**
     * Does nothing while pageVM is null, so it only takes effect once the view model exists.
     */
    fun setFlag(showReasons: Boolean) {
        (pageVM as ContactSyncViewModel?)?.shouldShowReasons?.set(showReasons)
    }

    /**
     * Changes only the "noOfChannels" value sent by later events and the subtitle check on later
     * loads.
     */
    fun setPageState(pageState: Int) {
        this.pageState = pageState
    }

    fun isLogoutPending() = socialFeature.isLogoutPending()
}
