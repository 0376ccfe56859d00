/*
 * Runs a group chat screen on top of the shared chat window base class. It creates the group
 * presenter on first use and binds the page view model. It then turns DataViewEvent and
 * ChatNavigationEvent objects into route navigations, dialogs and bottom sheets. Navigation only
 * happens when the hosting activity is a ReactHomeActivity; otherwise those calls do nothing. The
 * view binding is captured in onViewCreated, so the list, input and overlay accessors return null
 * before that. onDestroyView detaches the leaderboard scroll listener and dismisses a shown exit
 * sheet before the base teardown runs.
 */
package com.app.dream11.chat.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import common.ConfirmationDialog
import common.DataViewEvent
import o.Keep
import common.GroupChatWindowBinding
import common.LeaderboardAdapter
import common.RouteResolver
import java.io.Serializable
import java.util.HashMap
import com.app.dream11.R

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

    /**
     * Set from rootBinding in onViewCreated; if the root binding is another type it stays null,
     * and every binding-based accessor then returns null.
     */
    private var viewBinding: GroupChatWindowBinding? = null
    /**
     * Keeps the last exit sheet shown so that onDestroyView can dismiss it.
     */
    private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null
    /**
     * Filled lazily by getChatWindowPresenter; the other members use safe calls, so they do
     * nothing while it is null.
     */
    var groupChatWindowPresenter: GroupChatWindowPresenter? = null

    /**
     * Reports leaderboard scrolling to the presenter; it is attached in updateList and removed in
     * onDestroyView.
     */
    private val bandScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Ignores callbacks that report no movement on either axis, so only an actual scroll
            // is reported.
            if (dx != 0 || dy != 0) {
                groupChatWindowPresenter?.onBandScrolled()
            }
        }
    }

    override fun bindVM(pageVM: GroupChatVM) {
        // Puts the view model into rootBinding under variable id 24 and makes the description
        // text's links respond to taps.
        rootBinding.setVariable(24, pageVM)
        viewBinding?.descriptionText?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = rootBinding as? GroupChatWindowBinding
    }
    override fun getChatMessageRecyclerView(): RecyclerView? = viewBinding?.chatWindow?.messageList
    /**
     * Returns the same presenter on every call and creates it on first use; the null-safe calls
     * elsewhere depend on it having been created here.
     */
    override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
            if (groupChatWindowPresenter == null) {
                groupChatWindowPresenter = Keep.getInstance().createGroupChatWindowPresenter()
            }
            return groupChatWindowPresenter!!
        }

    /**
     * For each new flow state, the presenter is restarted with it before the channel is refreshed.
     */
    override fun onNewFlowState(flowState: FlowState) {
        groupChatWindowPresenter?.onStart(flowState)
        groupChatWindowPresenter?.refreshChannel()
    }

    /**
     * The presenter is told first. If this activity is the task root, it opens the group list
     * flow, finishes itself and reports the press as handled; otherwise it returns false so
     * default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        groupChatWindowPresenter?.onBackPressed()
        if (baseActivity.isTaskRoot) {
            val flowState = FlowState(FlowStates.CHAT_GROUP_LIST)
            baseActivity.performFlowOperation(flowState)
            baseActivity.finish()
            return true
        }
        return false
    }

    /**
     * The base class sees the event first; then dispatch goes by event class and id, and unmatched
     * ids are ignored.
     */
    override fun onDataViewEvent(dataViewEvent: Any?) {
        super.onDataViewEvent(dataViewEvent)
        if(dataViewEvent is DataViewEvent) {
            when (dataViewEvent.id) {
                41 -> updateList()
                // Resets the stack to the route named in the current flow state's extras, with
                // empty params; if that extra is missing or not a String, nothing happens.
                204 -> {
                    (flowState?.extras?.get("routeName") as? String)?.let {
                        reactHomeActivity?.navigate(mapOf(), it, FlipNavigate.RESET)
                    }
                }
                // The event value is taken as a group id string and pushed, together with a fixed
                // source tag, as params of the multi-tour route.
                42 -> {
                    (dataViewEvent.value as? String)?.let {
                        reactHomeActivity?.navigate(mapOf("groupId" to it, "source" to "group_chat_window"),
                                ReactRoute.GLmultiTour.name, FlipNavigate.PUSH)
                    }
                }
                // The value map is passed unchanged as params of the leaderboard detail route.
                301 -> {
                    (dataViewEvent.value as? HashMap<String, Any>)?.let {
                        reactHomeActivity?.navigate(it,
                                ReactRoute.GROUP_LEADERBOARD_DETAIL.name, FlipNavigate.PUSH)
                    }
                }
                28 ->
                    (dataViewEvent.value as? ExitOrContinueGroupVM)?.let {
                        showExitAndBlockBottomSheet(it.invitorId, it.invitorName)
                    }
                33 -> baseActivity.onBackPressed()
                // The value map carries userId, userName and isGroupAdmin. The dialog inverts the
                // current flag: for isGroupAdmin = true, makeGroupAdmin is false, so the removal
                // texts and removal action are used.
                44 -> {
                    (dataViewEvent.value as? Map<*, *>)?.let {
                        val userId = it["userId"].toString()
                        val userTeamName = it["userName"].toString()
                        val isGroupAdmin = it["isGroupAdmin"] as Boolean
                        showAddOrRemoveGroupAdminAlert(userId, userTeamName, !isGroupAdmin)
                    }
                }
            }
        }
        else if(dataViewEvent is ChatNavigationEvent) {
            // Every handled id pushes a route except 13, which hands joining to the activity
            // together with this fragment.
            when (dataViewEvent.id) {
                1 -> {
                    val extras = HashMap<String, Serializable>()
                    // RouteResolver fills extras as a side effect and returns the route, so extras
                    // are read only after the call.
                    val route = RouteResolver.resolveChatRoute(extras, dataViewEvent.flowState)
                    reactHomeActivity?.navigate(extras, route.name, FlipNavigate.PUSH)
                }
                4 -> {
                    val extras = HashMap<String, Any>()
                    val route = RouteResolver.resolveFlowRoute(dataViewEvent.flowState, extras)
                    reactHomeActivity?.navigate(extras, route.name, FlipNavigate.PUSH)
                }
                13 -> {
                    reactHomeActivity?.joinGroup(dataViewEvent.flowState, this)
                }
                2 -> {
                    reactHomeActivity?.navigate(dataViewEvent.flowState.extras.toMap(),
                            ReactRoute.ShareGroupInvite.name, FlipNavigate.PUSH)
                }
                3 -> {
                    val extras = HashMap<String, Serializable>()
                    val route = RouteResolver.resolveGroupRoute(extras, dataViewEvent.flowState)
                    reactHomeActivity?.navigate(extras, route.name, FlipNavigate.PUSH)
                }
            }
        }
    }

    /**
     * Null when the host is some other activity, which makes every navigation here a no-op.
     */
    val reactHomeActivity: ReactHomeActivity?
        get() = baseActivity as? ReactHomeActivity

    /**
     * The adapter is built only once, and later calls leave an existing one in place. If the
     * presenter gives no row binding, no adapter is set, so a later call tries again.
     */
    private fun updateList() {
        viewBinding?.let { localViewBinding ->
            if (localViewBinding.leaderboard.recyclerView.adapter == null) {
                val recylerAdapter = LeaderboardAdapter<UserGlRankVm>()
                groupChatWindowPresenter?.leaderboardRowItemBinding()?.let {
                    recylerAdapter.setRowItemBinding(it)
                    recylerAdapter.setItems(groupChatWindowPresenter?.getLeaderBoardItems()
                            ?: emptyList())
                    localViewBinding.leaderboard.recyclerView.adapter = recylerAdapter
                    localViewBinding.leaderboard.recyclerView.addOnScrollListener(bandScrollListener)
                }
            }
        }
    }

    /**
     * Title and description are formatted with the team name. Confirming either makes the user an
     * admin or removes them. Cancelling sends a "cancel" event tagged with the matching flow name.
     * The cross button does nothing.
     */
    fun showAddOrRemoveGroupAdminAlert(userId: String, userTeamName: String, makeGroupAdmin: Boolean) {
        baseActivity?.let {
            val header: String
            val description: String
            val buttonText: String
            if(makeGroupAdmin) {
                header = String.format(it.resources.getString(R.string.group_admin_make_title), userTeamName)
                description = String.format(it.resources.getString(R.string.group_admin_make_info), userTeamName)
                buttonText = it.resources.getString(R.string.group_admin_make_yes)
            }
            else {
                header = String.format(it.resources.getString(R.string.group_admin_remove_title), userTeamName)
                description = String.format(it.resources.getString(R.string.group_admin_remove_info), userTeamName)
                buttonText = it.resources.getString(R.string.group_admin_remove_yes)
            }
            ConfirmationDialog(it, object : ConfirmationDialog.Listener {
                override fun onPositiveButtonClicked() {
                    if(makeGroupAdmin) {
                        groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
                    }
                    else {
                        groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
                    }
                }
                override fun onNegativeButtonClicked() {
                    groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent("cancel",
                    if(makeGroupAdmin) "GroupAdminAdditionFlow"
                    else "GroupAdminRemovalFlow")
                }
                override fun onCrossButtonClicked() {
                }
            }, header, description, buttonText,
                    it.resources.getString(R.string.chat_request_cancel)).show()
        }
    }

    /**
     * A new sheet is created on each call, and the stored reference always points to the latest
     * one.
     */
    private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
        val exitAndBlockFragment = ExitOrBlockUserBottomSheet().apply {
            this.invitorName = invitorName
            actionListener = object : ExitOrBlockUserBottomSheet.ActionListener {
                override fun onExitClicked() {
                    groupChatWindowPresenter?.onExitGroupClicked()
                }
                override fun onExitAndBlockedClicked() {
                    groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
                }
                override fun onCancelClicked() {
                    groupChatWindowPresenter?.onPopUpCancelClicked()
                }
            }
        }
        exitAndBlockBottomSheet = exitAndBlockFragment
        exitAndBlockFragment.show(childFragmentManager, "exit_block_group")
    }

    /**
     * The scroll listener is removed before the base teardown. The sheet is dismissed only if it
     * is added, and with state loss allowed, because the state may already have been saved.
     */
    override fun onDestroyView() {
        viewBinding?.let {
            it.leaderboard?.recyclerView?.removeOnScrollListener(bandScrollListener)
        }
        exitAndBlockBottomSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        super.onDestroyView()
    }

    override fun getInputChatMessageView(): CustomEditTextView? = viewBinding?.chatInput?.editText

    override fun getReactionOverlayView(): View? = viewBinding?.reactionOverlay

    override fun getFragmentLayout(): Int = R.layout.fragment_group_chat_window
}
