/*
 * Presents a strip of recommended profiles backed by a ContactSyncViewModel. The base class
 * fetches profiles from socialFeature once setLoaded(true) has been called and the view model's
 * list is empty. applyResponse then sets the title, builds the rows, sets the more flag and calls
 * Instrument. Each row carries a ProfileMenu whose results go through messageListener to whichever
 * view is attached at that moment. The chat-list subclass asks for three profiles, turns clicks
 * into numbered ViewEvents and uses the chat count stored in pageState. That count picks the
 * subtitle and is sent with tracking events. Tracking runs off the main thread through runTask.
 * sourceName and pageState are read when a response is applied, so they should be set before then.
 */
package o

import app.SocialChatViewModel
import com.app.dream11.R
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import common.RecommendedProfileList
import common.ViewEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class RecommendedProfilePresenter(
    private val recommendedProfileListener: RecommendedProfileBase.RecommendedProfileListener,
    private val resourceProvider: ResourceProvider,
    val socialFeature: SocialChatViewModel
) :
    RecommendedProfileBase(recommendedProfileListener, resourceProvider, socialFeature) {

    /**
     * The chat list's size from setPageState or setChatListSize; it is sent as noOfChannels in
     * tracking, and 0 makes applyResponse swap the subtitle.
     */
    private var pageState: Int = 0
    /**
     * Replaces the base's pageSize of 10 through getPageSizeValue, so the fetch asks for 3
     * profiles and the more flag is set only when the total exceeds 3.
     */
    private var maxItems = 3

    /**
     * Goes through the overridden createViewModel, so the view model handed to the base already
     * has its tracking listener.
     */
    override fun initializeVM(): ContactSyncViewModel = createViewModel()

    override fun createViewModel(): ContactSyncViewModel =
        super.createViewModel().apply {
            // Tracking events raised by the view model are forwarded to socialFeature with the
            // IXTELIN tracker.
            listener = {
                socialFeature.trackEvent(it, EventTracker.IXTELIN)
            }
        }

    override fun getPageSizeValue(): Int = maxItems

    override fun applyResponse(response: ProfileResponse) {
        super.applyResponse(response)
        // Must come after super.applyResponse, which sets the title; the no-chats subtitle would
        // otherwise be overwritten. It applies only when values().get() is true and pageState is
        // 0.
        if ((pageVM as ContactSyncViewModel?)?.values()?.get() == true && pageState == 0) {
            (pageVM as ContactSyncViewModel?)?.text?.set(resourceProvider.getString(R.string.recommended_profile_no_chats_subtitle))
        }
    }

    /**
     * Adapter actions: a warning goes to the attached callback and is dropped if none is attached;
     * a DM chat is posted as ViewEvent 2 and the request form as ViewEvent 4.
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
     * Tracks the band click, then posts ViewEvent 1 with a map that starts a DM flow with an empty
     * channel URL, no deeplink and sourceName as the source for added participants.
     */
    override fun onSecondaryAction() {
        trackPhonebookSyncBandClicked()
        val map = HashMap<String, Any?>()
        map["flow"] = "startDm"
        map["channelUrl"] = ""
        map["isDeeplink"] = false
        map["addParticipantsSource"] = sourceName
        postViewEvent(ViewEvent(1, map))
    }

    /**
     * Unlike the base, it starts the flow with a fixed source key and a localized title, and its
     * event also carries noOfChannels.
     */
    override fun onPrimaryAction() {
        trackRecommendedProfilesClicked()
        recommendedProfileListener.startRnRecommendedProfileFlow(
            "chat_list_reco_view_all",
            resourceProvider.getString(R.string.recommended_profile_view_all_title)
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
     * Posts a ViewEvent 3 with the flow state instead of calling the base's postFlowState, and
     * builds that state from the row's index rather than its id.
     */
    override fun onProfileClicked(recommendedProfile: ProfileData) {
        trackRecommendedProfileClicked(
            recommendedProfile.index,
            recommendedProfile.reason
        )
        val state = ProfileHolderFlowState(
            recommendedProfile.index,
            recommendedProfile.name,
            sourceName
        )
        postViewEvent(ViewEvent(3, state))
    }

    /**
     * The callback is stored as the base's view, so it gets warnings from internalListener and
     * menu results from messageListener.
     */
    fun setCallback(callback: WarningCallback) {
        attachCallback(callback)
    }

    /**
     * Does nothing while the view model is null.
     */
    fun setFlag(showReasons: Boolean) {
        (pageVM as ContactSyncViewModel?)?.activeFlag?.set(showReasons)
    }

    fun setPageState(pageState: Int) {
        this.pageState = pageState
    }

    fun isLogoutPending() = socialFeature.isLogoutPending()

    /*
     * The chat list's row (ChatListSuggestedPeopleComponent) names this presenter
     * ChatListRecommendedProfilePresenter, and these members so.
     */
    fun setProfiles(data: RecommendedProfileList) = applyResponse(data)

    /** The row fetches its profiles once it may call the server. */
    fun setNetworkCallEnabled(enabled: Boolean) = setLoaded(enabled)

    /**
     * Same as setPageState; the chat list passes its number of chats.
     */
    fun setChatListSize(size: Int) = setPageState(size)

    /**
     * Asked of socialFeature on each read, never cached.
     */
    val selfId: Int
        get() = getUserId()

    val isNewRecommendedProfile: Boolean
        get() = socialFeature.isStandardisedRecommendedProfileEnabled()

    /** What a row's message button does: the chat or the request form opens as a view event. */
    fun getCurrentAction(): app.ProfileChatHandler.Navigator = internalListener
}

open class RecommendedProfileBase(
  private val recommendedProfileListener: RecommendedProfileListener,
  private val resourceProvider: ResourceProvider,
  private val socialFeature: SocialChatViewModel
) : CustomViewBasePresenter<ContactSyncViewModel>(),
    ContactSyncViewModel.Handler,
    AnchorView,
    DreamRecyclerView.ScrollListener {

  /**
   * Read only through getRecommendedProfileView, which subclasses may override; null until
   * attachCallback or setRecommendedProfileView sets it.
   */
  private var recommendedProfileView: RecommendedProfileView? = null
  protected var sourceName: String = ""
  /**
   * False for rows built by the first setProfiles call and true for every later call, because it
   * is set only after the loop.
   */
  private var isAllowed: Boolean = false
  /**
   * Gate for loadProfiles; no fetch starts until setLoaded(true).
   */
  private var isLoaded: Boolean = false
  private var pageSize = 10
  private var fetch: Disposable? = null

  /**
   * Looks up the view on each call, so a view attached after the rows were built still gets menu
   * results; with no view attached they are dropped.
   */
  private val messageListener: ProfileMessageListener = object : ProfileMessageListener {
    override fun showWarningMessage(warningMessage: String) {
      getRecommendedProfileView()?.showWarningMessage(warningMessage)
    }

    override fun onSuccess(message: String) {
      getRecommendedProfileView()?.onSuccess(message)
    }

    override fun onError(error: ErrorModel) {
      getRecommendedProfileView()?.onError(error)
    }
  }

  override fun initializeVM(): ContactSyncViewModel = createViewModel()

  protected open fun getPageSizeValue() = pageSize

  protected open fun getRecommendedProfileView(): RecommendedProfileView? = recommendedProfileView

  protected open fun setRecommendedProfileView(recommendedProfileView: RecommendedProfileView?) {
    this.recommendedProfileView = recommendedProfileView
  }

  /**
   * The feature flag is read once, when the view model is created.
   */
  open fun createViewModel(): ContactSyncViewModel =
    ContactSyncViewModel(
        this, this, isFeatureEnabled()
    )

  /**
   * Starts the flow with sourceName and an empty title after tracking the click off the main
   * thread.
   */
  override fun onPrimaryAction() {
    trackViewAll()
    recommendedProfileListener.startRnRecommendedProfileFlow(sourceName, "")
  }

  private fun trackViewAll() {
    runTask {
      val event =
        NewEvents("RecommendedProfileViewAllClicked").addProperty("source", sourceName)
      socialFeature.trackEvent(event)
    }
  }

  fun loadProfiles() {
    // Fetches only when loading is enabled and the view model's Instrument() list is empty. A null
    // view model skips the fetch because null == true is false, and once rows exist further calls
    // do not fetch again.
    if (isLoaded && (pageVM as ContactSyncViewModel?)?.Instrument()?.isEmpty() == true) {
      socialFeature.getRecommendedProfile(getPageSizeValue(), ScreenEnum.FEED)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .map { data: GetRecommendedProfileQuery.Data ->
            ProfileResponseMapper.map(
                data.recommendedUsers?.fragments?.gRecommendedProfile, resourceProvider.getString(
                    R.string
                        .user_search_recommended_profile_header
                ), resourceProvider.getString(R.string.common_source_recommended_profile_screen)
            )
          }
          .subscribe(::handleResponse, { handleError() })
          .let {
            // The subscription is kept apart from compositeDisposable: the chat list recycles its
            // rows, which detaches the component (and disposes compositeDisposable) while the fetch
            // is in flight; it finishes into the view model, which the row shows once attached.
            fetch = it
          }
    }
  }

  /**
   * A null response or null profile list marks the view model with Instrument(false) and keeps the
   * rows it already had.
   */
  private fun handleResponse(response: ProfileResponse?) {
    if (response?.profiles != null) {
      applyResponse(response)
    } else {
      (pageVM as ContactSyncViewModel?)?.Instrument(false)
    }
  }

  private fun handleError() {
    (pageVM as ContactSyncViewModel?)?.Instrument(false)
  }

  /**
   * The order is title, rows, more flag from the total, adapter notice, then Instrument with
   * whether any profile came back. For example, a total of 12 against a page size of 10 sets the
   * more flag.
   */
  open fun applyResponse(response: ProfileResponse) {
    setTitle(response.title)
    setProfiles(response.profiles)
    setPageSize(response.total)
    recommendedProfileListener.setProfileAdapter()
    (pageVM as ContactSyncViewModel?)?.Instrument(response.profiles.size > 0)
  }

  override fun onProfileClicked(recommendedProfile: ProfileData) {
    postFlowState(
        ProfileHolderFlowState(
            recommendedProfile.id, recommendedProfile.name, sourceName
        )
    )
  }

  /**
   * The list position becomes both profileIndex in the menu and the last ProfileData argument. A
   * null location or description is encoded as an empty string.
   */
  fun setProfiles(profileList: ArrayList<ProfileItem>) {
    val list = ArrayList<ProfileData>()
    profileList.forEachIndexed { index, recommendedProfile ->
      val id = recommendedProfile.id
      val name = recommendedProfile.name
      val type = recommendedProfile.type
      val image = recommendedProfile.image
      val subTitle = recommendedProfile.subtitle
      val userName = ResourceProvider.encode(recommendedProfile.location ?: "")
      val bio = ResourceProvider.encode(recommendedProfile.description ?: "")
      val buttonText = recommendedProfile.action
      val buttonType = recommendedProfile.subtitle
      val source = sourceName
      val profileIndex = index
      val profileId = recommendedProfile.id
      val userType = recommendedProfile.type
      val profileMenu = ProfileMenu(
          buttonText, buttonType, source, profileIndex,
          profileId, userType, messageListener = messageListener, userGuid = recommendedProfile.guid
      )
      val followSource = recommendedProfile.source
      val defaultCount = getDefaultCount()
      val defaultName = getDefaultName()
      val componentTag = getComponentTag()
      list.add(
          // ProfileData takes the picture (profilePic) second and the name (teamName, never null) fifth
          ProfileData(
              id,
              image,
              type,
              subTitle,
              name,
              userName,
              bio,
              this,
              profileMenu,
              followSource,
              defaultCount,
              defaultName,
              componentTag,
              isAllowed,
              index
          )
      )
    }
    isAllowed = true
    (pageVM as ContactSyncViewModel?)?.valueOf(list)
  }

  /**
   * Example: with the chat-list page size of 3, a total of 4 sets the flag to true, while a total
   * of 3 sets it to false.
   */
  fun setPageSize(size: Int) {
    (pageVM as ContactSyncViewModel?)?.statusFlag?.set(size > getPageSizeValue())
  }

  fun setRecommendedCount(lastPos: Int) {
    runTask {
      val event = NewEvents("RecommendedProfilesViewed").addProperty("slotPosition", lastPos)
          .addProperty("source", sourceName)
      socialFeature.trackEvent(event)
    }
  }

  override fun onRecyclerScrolled(dx: Int, dy: Int, x: Int, y: Int, deltaY: Int) {
  }

  /**
   * Every scroll state change sends a RecommendedProfilesViewed event with the last visible
   * position.
   */
  override fun onRecyclerScrollStateChanged(state: Int, lastPos: Int, firstPos: Int) {
    setRecommendedCount(lastPos)
  }

  override fun onSecondaryAction() {
  }

  /**
   * setLoaded(false) still calls loadProfiles, which then returns without fetching.
   */
  fun setLoaded(loaded: Boolean) {
    this.isLoaded = loaded
    loadProfiles()
  }

  fun setSource(source: String) {
    this.sourceName = source
  }

  /**
   * These three constant values go into every ProfileData built by setProfiles.
   */
  fun getDefaultName() = "ComponentLoaded_UserSearchLanded"
  fun getDefaultCount() = "0"
  fun getComponentTag() = ""
  fun getUserId() = socialFeature.getUserId()
  fun isFeatureEnabled() = socialFeature.shouldShowReasonsOnRecommendedProfile()

  /** The view told of the menus' results (the chat list's callback); null while none is attached. */
  protected val callback: RecommendedProfileView?
    get() = getRecommendedProfileView()

  protected fun attachCallback(callback: RecommendedProfileView?) = setRecommendedProfileView(callback)

  /** The strip's title, from the response. */
  fun setTitle(title: String?) {
    (pageVM as ContactSyncViewModel?)?.text?.set(title)
  }

  /** Tracking work runs off the main thread; a failure of it is dropped. */
  protected fun runTask(task: () -> Unit) {
    // The subscription is not stored, so detaching the presenter does not cancel tracking work
    // that is still pending.
    Completable.fromAction(task).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
  }

  protected fun trackingListeners(task: () -> Unit) = runTask(task)

  /**
   * Implemented by the host; setProfileAdapter is called after each applyResponse, once the rows
   * are in the view model but before Instrument is updated.
   */
  interface RecommendedProfileListener {
    fun messageButtonClick(recommendedProfile: ProfileData, sourceName: String?)

    fun startRnRecommendedProfileFlow(sourceName: String, title: String)

    fun setProfileAdapter()
  }
}
