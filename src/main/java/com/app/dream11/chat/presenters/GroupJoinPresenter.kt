/*
 * Drives the group join screen: on init it reads the group URL from either invite flow state and
 * fetches the channel on an IO thread, observing results on the main thread. Users who already
 * joined are sent straight to the group chat. Others get a preview event tracked, the channel kept
 * in groupChannel, and a capped member list posted as a MEMBER_LIST view event. A join request
 * uses that kept channel, tracks a join event, then posts OPEN_GROUP_CHAT. ErrorModel failures set
 * the VM's error message, and every success or failure clears the loading flag.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import common.ActionRunner
import common.ChannelId
import common.ChannelPreviewEvent
import common.ChatAction
import common.GroupPreviewEvent
import common.ViewEvent
import o.BasePresenter

class GroupJoinPresenter(val chatFeature : IChatFeature)
  : BasePresenter<GroupJoinVM>(),
    GroupJoinVM.GroupJoinHandler {

  companion object {
    val MEMBER_LIST = 1
    const val OPEN_GROUP_CHAT = 2
  }

  /**
   * Set only after a successful load of a group the user has not joined; onJoinRequested does
   * nothing while it is null.
   */
  var groupChannel : IChatChannel? = null
  private val MAX_PARTICIPANT_LIST = 3

  override fun initializeVM(): GroupJoinVM {
    val pageVM = GroupJoinVM(this)

    // Both invite flow states carry chatUrl; any other flow state leaves the VM without a channel
    // load.
    if (getFlowState() is GroupInvitePopupFlowState) {
      val groupInvitePopupFlowState = getFlowState() as GroupInvitePopupFlowState
      loadGroupChannel(groupInvitePopupFlowState.chatUrl, pageVM)
    }

    if (getFlowState() is GroupInviteFlowState) {
      val groupInvitePopupFlowState = getFlowState() as GroupInviteFlowState
      loadGroupChannel(groupInvitePopupFlowState.chatUrl, pageVM)
    }

    return pageVM
  }

  fun loadGroupChannel(url: String, pageVM: GroupJoinVM) {
    val observable = chatFeature.getGroupById(url)
        .doOnSubscribe {
          pageVM.isLoading.set(true)
          pageVM.hideInitialLoader.set(true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    compositeDisposable.add(observable
        .subscribe({ chatChannel ->
          pageVM.isLoading.set(false)
          if (chatChannel.hasUserJoinedThisGroup()) {
            openGroup(chatChannel.getChannelUrl())
          } else {
            chatFeature.trackChatEvents(
                ChannelPreviewEvent(ChannelId(chatChannel.getChannelUrl()))
            )
            groupChannel = chatChannel
            showPreview(chatChannel)
          }
        }) { t ->
          if (t is ErrorModel) {
            pageVM.errorMessage = t.error.msgText
          }
          pageVM.isLoading.set(false)
        })
  }

  fun showPreview(chatChannel: IChatChannel) {
    val maxParticipantList = calculateLimit(
        chatChannel.getMemberCount(), MAX_PARTICIPANT_LIST
    )
    pageVM.memberList.addAll(chatChannel.getMembers(maxParticipantList))
    pageVM.chatChannel = chatChannel
    postViewEvent(ViewEvent(MEMBER_LIST, pageVM.memberList))

  }

  /**
   * Returns -1 only when memberCount is exactly limit + 1, e.g. 4 members with limit 3; any other
   * count returns MAX_PARTICIPANT_LIST, not the passed limit.
   */
  fun calculateLimit(memberCount: Int, limit: Int): Int {
    return if (limit + 1 == memberCount) -1 else MAX_PARTICIPANT_LIST
  }

  override fun onJoinRequested() {
    groupChannel?.let {
      joinGroup(it)
    }
  }

  fun joinGroup(groupChannel: IChatChannel) {
    val observable = groupChannel.joinChannel()
        .doOnSubscribe {
          pageVM.isLoading.set(true)
        }
        .doOnNext {
          sendGroupJoinPreviewEvents(groupChannel.getChannelUrl(), "join")
        }

    compositeDisposable.add(observable.subscribe({
      pageVM.isLoading.set(false)
      openGroup(groupChannel.getChannelUrl())
    }, { t ->
      if (t is ErrorModel) {
        pageVM.errorMessage = t.error.msgText
      }
      pageVM.isLoading.set(false)
    }))
  }

  fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
    ActionRunner.execute {
      chatFeature.trackChatEvents(
          GroupPreviewEvent(
              ChatAction(action),
              ChannelId(groupId)
          )
      )
    }
  }

  fun openGroup(groupId: String) {
    // The chat flow is always opened with the fixed source "deeplink".
    postViewEvent(ViewEvent(OPEN_GROUP_CHAT, GroupChatFlowState(groupId, "deeplink")))
  }

}
