package o

import com.app.dream11.R
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Presenter for the recommended-profile strip. It fetches one page of profiles, turns them into
 * ProfileData for the ContactSyncViewModel and sends tracking events tagged with sourceName.
 */
open class RecommendedProfilePresenter(
  private val recommendedProfileListener: RecommendedProfileListener,
  private val resourceProvider: ResourceProvider,
  private val socialFeature: SocialFeature
) : CustomViewBasePresenter(),
    ContactSyncViewModel.ViewListener,
    AnchorView,
    DreamRecyclerView.ScrollListener {

  private var recommendedProfileView: RecommendedProfileView? = null
  private var sourceName: String = ""
  private var isAllowed: Boolean = false
  private var isLoaded: Boolean = false
  private var pageSize = 10

  /**
   * Forwards menu results to the view. Messages are dropped while no view is set.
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

  override fun initializeVM(): Any = createViewModel()

  /**
   * The fetch size and the canAddFlag threshold both use this value, so an override changes both
   * together.
   */
  protected open fun getPageSizeValue() = pageSize

  protected open fun getRecommendedProfileView(): RecommendedProfileView? = recommendedProfileView

  protected open fun setRecommendedProfileView(recommendedProfileView: RecommendedProfileView?) {
    this.recommendedProfileView = recommendedProfileView
  }

  open fun createViewModel(): ContactSyncViewModel =
    ContactSyncViewModel(
        this, this, isFeatureEnabled()
    )

  override fun onViewAllClicked() {
    trackViewAll()
    recommendedProfileListener.startRnRecommendedProfileFlow(sourceName, "")
  }

  private fun trackViewAll() {
    runTask {
      val event =
        NewEvents("RecommendedProfileViewAllClicked").addProperty("source", sourceName)
      socialFeature.track(event)
    }
  }

  fun loadProfiles() {
    // Fetches only after setLoaded(true) and only while the list is empty. A null pageVM makes the
    // check false, so nothing is fetched.
    if (isLoaded && (pageVM as ContactSyncViewModel?)?.profileList?.isEmpty() == true) {
      socialFeature.fetch(getPageSizeValue(), ScreenEnum.FEED)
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
            // The subscription is kept in compositeDisposable so it can be disposed along with the
            // presenter's other work.
            compositeDisposable.add(it)
          }
    }
  }

  private fun handleResponse(response: ProfileResponse?) {
    // A null response or null profiles ends loading without touching the current list.
    if (response?.profiles != null) {
      applyResponse(response)
    } else {
      (pageVM as ContactSyncViewModel?)?.loading = false
    }
  }

  private fun handleError() {
    (pageVM as ContactSyncViewModel?)?.loading = false
  }

  open fun applyResponse(response: ProfileResponse) {
    setTitle(response.title)
    setProfiles(response.profiles)
    setPageSize(response.total)
    recommendedProfileListener.setProfileAdapter()
    (pageVM as ContactSyncViewModel?)?.loading = response.profiles.size > 0
  }

  override fun onProfileClicked(recommendedProfile: ProfileData) {
    postFlowState(
        ProfileHolderFlowState(
            recommendedProfile.id, recommendedProfile.user.type.rawValue, sourceName
        )
    )
  }

  fun setProfiles(profileList: ArrayList<ProfileItem>) {
    val list = ArrayList<ProfileData>()
    profileList.forEachIndexed { index, recommendedProfile ->
      val id = recommendedProfile.id
      val name = recommendedProfile.name
      val type = recommendedProfile.type
      val image = recommendedProfile.image
      val subTitle = recommendedProfile.subtitle
      // A null location or description becomes an empty string before encoding.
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
          profileId, userType, messageListener = messageListener
      )
      val followSource = recommendedProfile.source
      val defaultCount = getDefaultCount()
      val defaultName = getDefaultName()
      val componentTag = getComponentTag()
      list.add(
          ProfileData(
              id,
              name,
              type,
              image,
              subTitle,
              userName,
              bio,
              this,
              profileMenu,
              followSource,
              followCount = defaultCount,
              followName = defaultName,
              componentTag = componentTag,
              fireTracking = isAllowed,
              index = index
          )
      )
    }
    // The first list built gets fireTracking = false and every later list gets true, because this
    // flag is only set after the first build.
    isAllowed = true
    (pageVM as ContactSyncViewModel?)?.profiles = list
  }

  /**
   * Shows the add control only when the total is larger than the page size. A total of 25 with a
   * page of 10 gives true, and a total of 10 gives false.
   */
  fun setPageSize(size: Int) {
    (pageVM as ContactSyncViewModel?)?.canAddFlag?.set(size > getPageSizeValue())
  }

  fun setRecommendedCount(lastPos: Int) {
    runTask {
      val event = NewEvents("RecommendedProfilesViewed").addProperty("slotPosition", lastPos)
          .addProperty("source", sourceName)
      socialFeature.track(event)
    }
  }

  override fun onRecyclerScrolled(dx: Int, dy: Int, x: Int, y: Int, deltaY: Int) {
  }

  override fun onRecyclerScrollStateChanged(state: Int, lastPos: Int, firstPos: Int) {
    // Every scroll-state change sends one RecommendedProfilesViewed event with the last visible
    // position.
    setRecommendedCount(lastPos)
  }

  override fun onPageHidden() {
  }

  /**
   * Setting the flag triggers a load attempt right away.
   */
  fun setLoaded(loaded: Boolean) {
    this.isLoaded = loaded
    loadProfiles()
  }

  fun setSource(source: String) {
    this.sourceName = source
  }

  fun getSourceName() = sourceName
  fun getDefaultName() = "ComponentLoaded_UserSearchLanded"
  fun getDefaultCount() = "0"
  fun getComponentTag() = ""
  fun getUserId() = socialFeature.getUserId()
  fun isFeatureEnabled() = socialFeature.isFeatureEnabled()

  interface RecommendedProfileListener {
    fun messageButtonClick(recommendedProfile: ProfileData, sourceName: String)

    fun startRnRecommendedProfileFlow(sourceName: String, title: String)

    fun setProfileAdapter()
  }
}
