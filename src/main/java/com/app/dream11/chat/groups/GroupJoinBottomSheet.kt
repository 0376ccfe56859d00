/*
 * Shows a bottom sheet that previews a group before the user joins it. The presenter is created on
 * first request, cached, and destroyed when the sheet hides. Presenter view events drive the
 * sheet. A member-list event fills a four-column grid, with an extra "+N" cell when the view model
 * reports more members than were sent. A type 2 event dismisses the sheet and hands the
 * GroupChatFlowState to the listener; with no listener, it opens the group chat route on a
 * ReactHomeActivity. The cancel button dismisses the sheet and reports a "cancel" preview event.
 */
package com.app.dream11.chat.groups

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.BaseBottomSheet
import o.GroupJoinBinding
import common.MembersAdapter
import common.MoreMembersAdapter
import o.Keep
import common.ScreenPresenter
import common.ViewEvent

class GroupJoinBottomSheet(
    private val baseActivity: BaseActivity,
    flowState: FlowState,
    private val listener: IGroupJoinListener? = null
) : BaseBottomSheet<GroupJoinVM>(baseActivity, bind = true, flowState = flowState, false, R.style.GroupJoinBottomSheetStyle /* bottom sheet style */) {

    var flowStateLocal: FlowState = flowState

    var viewBinding: GroupJoinBinding? = null

    init {
        // This is a safe cast. If the binding is not a GroupJoinBinding, viewBinding stays null,
        // and the cancel click and the member grid do nothing.
        viewBinding = binding as? GroupJoinBinding
        viewBinding?.cancelButton?.setOnClickListener {
            this.dismiss()
            groupJoinPresenter?.apply {
                // An empty string is sent as the channel URL when no group channel is available.
                this.sendGroupJoinPreviewEvents(groupChannel?.channelUrl ?: "", "cancel")
            }
        }
    }

    override fun getLayout(): Int = R.layout.layout_group_join

    override fun getBindingVariableId(): Int = BR.groupJoin

    var groupJoinPresenter: GroupJoinPresenter? = null
    /**
     * The presenter is built once through Keep and kept in groupJoinPresenter, so the cancel
     * handler and onHide use that same instance.
     */
    override fun getScreenPresenter(): ScreenPresenter<GroupJoinVM>? =
        if (groupJoinPresenter != null) groupJoinPresenter!! else {
            groupJoinPresenter = Keep.getInstance().createGroupJoinPresenter()
            groupJoinPresenter!!
        }

    override fun onViewEvent(viewEvent: Any) {
        super.onViewEvent(viewEvent)
        if (viewEvent is ViewEvent) {
            when (viewEvent.type) {
                GroupJoinPresenter.MEMBER_LIST -> {
                    @Suppress("UNCHECKED_CAST")
                    val membersList = viewEvent.data as List<IChatUser>
                    showMembers(membersList)
                }
                // The sheet is dismissed first. Nothing else happens if the payload is not a
                // GroupChatFlowState. There is also no navigation when there is no listener and
                // the host is not a ReactHomeActivity.
                2 -> {
                    dismiss()
                    val data = viewEvent.data as? GroupChatFlowState
                    if (data != null) {
                        if (listener != null) {
                            listener.onGroupJoin(data)
                        } else {
                            (baseActivity as? ReactHomeActivity)?.openRoute(
                                data.extras.toMap(),
                                ReactRoute.GroupChatWindow.name, FlipNavigate.PUSH
                            )
                        }
                    }
                }
            }
        }
    }

    fun showMembers(list: List<IChatUser>) {
        val membersAdapter = MembersAdapter<IChatUser>()
        membersAdapter.setItems(list)
        membersAdapter.setBinder { binding, bindingVariable, obj ->
            binding.setVariable(BR.fontProperties, R.layout.adapter_group_preview_member_list)
        }

        val compositeAdapter = ConcatAdapter(membersAdapter)
        // If the view model reports 10 members and the list holds 6, a "+4" cell is appended after
        // the members. No extra cell is added when the count is null or the list already covers
        // it.
        pageVM?.groupMemberCount?.let { groupMemberCount ->
            if (list.size < groupMemberCount) {
                val membersCount = groupMemberCount - list.size
                val moreMembersString = "+$membersCount"
                compositeAdapter.addAdapter(
                    MoreMembersAdapter(R.layout.layout_more_members, moreMembersString)
                )
            }
        }
        // Each call installs a new layout manager and adapter, so any earlier grid is replaced.
        viewBinding?.membersList?.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        viewBinding?.membersList?.adapter = compositeAdapter
    }

    override fun onHide() {
        super.onHide()
        // The presenter is destroyed after the base class has handled the hide.
        groupJoinPresenter?.onDestroy()
    }
}
