/*
 * Shows suggested profiles in a FrameLayout and turns taps inside it into pushed React screens on
 * the host ReactHomeActivity. A ComponentHelper subclass supplies the presenter, the layout and
 * the binding id, and routes view events from the bound layout back to this view. The public
 * setters pass their settings to that presenter. The listener callbacks either open the full
 * recommended-profile screen or send a message through the shared MessageButtonHelper. Every
 * navigation step casts the context to ReactHomeActivity, so under any other host nothing opens.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import o.Keep
import o.RecommendedProfilePresenter as ChatListRecommendedProfilePresenter
import o.ContactSyncViewModel
import common.MapUtils
import common.MessageButtonBean
import common.MessageButtonHelper
import common.NavigationActionsHelper
import o.ProfileData
import common.RecommendedProfileCallback
import common.RecommendedProfileList
import o.RecommendedProfileBase as RecommendedProfilePresenter
import common.ViewEventWrapper
import o.imageUrl
import o.profile
import o.sourceLabel

class ChatListSuggestedPeopleComponent : FrameLayout, RecommendedProfilePresenter.RecommendedProfileListener {
    /**
     * One helper serves the whole view; messageButtonClick sends a bean through it and then
     * flushes it each time.
     */
    val msgButtonHelper: MessageButtonHelper = MessageButtonHelper(Keep.getInstance().createNeedsDividerBefore())
    /**
     * Each setter and callback reads its presenter from this helper, so the presenter type
     * returned by getScreenPresenter decides whether their casts succeed.
     */
    val componentHelper: ComponentHelper<ContactSyncViewModel> =
        object : ComponentHelper<ContactSyncViewModel>(this) {
            // Passes this view to the factory call; the object returned becomes
            // componentHelper.presenter.
            override fun getScreenPresenter(): ChatListRecommendedProfilePresenter {
                return Keep.getInstance()
                    .createNextMenuPosition(this@ChatListSuggestedPeopleComponent)
            }

            override fun getLayout(): Int {
                return R.layout.chat_profile_view
            }

            override fun getBindingVariableId(): Int {
                return 11
            }

            // The base handler runs first. After that, only ViewEventWrapper payloads are acted
            // on, and any type value other than 1 to 4 is ignored.
            override fun onViewEvent(o: Any) {
                super.onViewEvent(o)
                if (o is ViewEventWrapper) {
                    val wrapper = o
                    when (wrapper.type) {
                        // Opens the user picker with the event's params
                        1 -> {
                            // This is a safe cast, so a payload that is not a map is dropped and
                            // no screen opens.
                            val data = wrapper.data as? Map<String, Any?>
                            if (data != null) {
                                (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(
                                    data,
                                    ReactRoute.UserPicker.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }
                        // Opens the DM chat window with the flow state's extras
                        2 -> {
                            // The flow state's extras go through MapUtils.toMap to become the
                            // route params for the chat window.
                            val data = wrapper.data as? FlowState
                            if (data != null) {
                                (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(
                                    MapUtils.toMap(data.extras),
                                    ReactRoute.DMChatWindow.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }
                        // Opens the route resolved from the flow state, if any
                        3 -> {
                            val data = wrapper.data as? FlowState
                            if (data != null) {
                                // The empty bundle is filled in by routeForFlowState, so it must
                                // exist before the call and is then passed on as the route params.
                                val bundle = HashMap<String, Serializable>()
                                val route = NavigationActionsHelper.routeForFlowState(data, bundle)
                                // A null route means the flow state gave no destination, so the
                                // event does nothing even though the bundle may be filled.
                                if (route != null) {
                                    (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(
                                        bundle,
                                        route.name,
                                        FlipNavigate.PUSH
                                    )
                                }
                            }
                        }
                        // Opens the message request form
                        4 -> {
                            val data = wrapper.data as? MessageRequestFormFlowstate
                            if (data != null) {
                                val bundle = HashMap<String, Any?>()
                                // Here the returned route is used without a null check, and the
                                // bundle filled by the call becomes the params.
                                val route = NavigationActionsHelper.routeForMessageRequestForm(data, bundle)
                                (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(
                                    bundle,
                                    route.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }
                    }
                }
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * This and the other setters use a safe cast, so they do nothing when the presenter is not a
     * ChatListRecommendedProfilePresenter.
     */
    fun setRecommendedProfiles(data: RecommendedProfileList) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setProfiles(data)
    }

    fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setNetworkCallEnabled(
            shouldMakeNetworkCall
        )
    }

    /**
     * Left empty, so the listener call changes nothing in this view.
     */
    override fun setProfileAdapter() {
    }

    override fun startRnRecommendedProfileFlow(source: String, title: String) {
        val bundle = HashMap<String, Any?>()
        bundle["source"] = source
        bundle["screenTitle"] = title
        // These casts are hard ones, unlike the setters, so a presenter of another type throws
        // here instead of being skipped.
        bundle["selfId"] = (componentHelper.presenter as ChatListRecommendedProfilePresenter).selfId
        bundle["showRecommendationReasons"] =
            (componentHelper.presenter as ChatListRecommendedProfilePresenter).isFeatureEnabled()
        bundle["shouldShowMessageCTA"] = true
        // The route is NewRecommendedProfile only when isNewRecommendedProfile is exactly true. A
        // false value or a failed safe cast (null) falls back to RecommendedProfile.
        val route: String =
            if ((componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.isNewRecommendedProfile == true) {
                ReactRoute.NewRecommendedProfile.name
            } else {
                ReactRoute.RecommendedProfile.name
            }
        (context as? ReactHomeActivity)?.openReactRoute(bundle, route, FlipNavigate.PUSH)
    }

    /**
     * Builds the bean from the profile's connection status, name, image, index and user id, plus
     * the presenter's current action and the fixed tag "recommended_profiles". A null sourceLabel
     * becomes "".
     */
    override fun messageButtonClick(recommendedProfile: ProfileData, widgetType: String?) {
        msgButtonHelper.sendMessage(
            MessageButtonBean(
                recommendedProfile.profile.connection.status,
                recommendedProfile.name,
                recommendedProfile.imageUrl,
                recommendedProfile.index,
                recommendedProfile.profile.connection.userId,
                null,
                (componentHelper.presenter as ChatListRecommendedProfilePresenter).getCurrentAction(),
                context,
                "recommended_profiles",
                widgetType,
                recommendedProfile.sourceLabel ?: ""
            )
        )
        // Flushes right after the send, so each click is handled on its own.
        msgButtonHelper.flush()
    }

    fun setSource(source: String) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setSource(source)
    }

    fun setCallback(callback: RecommendedProfileCallback) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setCallback(callback)
    }

    fun setChatListSize(size: Int) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setChatListSize(size)
    }

    fun setFindContactVisibility(shouldShowFindContactBtn: Boolean) {
        // The is-check followed by the cast acts like the safe-call form used in the other
        // setters.
        if (componentHelper.presenter is ChatListRecommendedProfilePresenter) {
            (componentHelper.presenter as ChatListRecommendedProfilePresenter).setFlag(
                shouldShowFindContactBtn
            )
        }
    }
}
