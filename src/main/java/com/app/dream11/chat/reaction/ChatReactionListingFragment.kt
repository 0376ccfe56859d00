/*
 * Shows a paginated list of reaction users and turns presenter events into UI actions. The
 * presenter is created lazily and handed to the MVP base. On attach it receives the parent bottom
 * sheet's listener, and on detach that listener is cleared. When a page VM arrives, the recycler
 * view is wired once with a reaction adapter bound to the VM's user list, item binding and
 * pagination VM. Reaction events carry an integer type that chooses an action: show an error or
 * warning on the parent's container, pass a start-chat result to the message button helper, or
 * push a route on the host activity.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import o.Keep
import common.AttributeSerializer
import common.ChatReactionAdapter
import common.ChatReactionEvent
import common.ChatReactionListingBinding
import common.ErrorEvent
import common.MessageButtonHelper
import common.MessageButtonParams
import common.MvpPresenter
import common.RouteResolver

class ChatReactionListingFragment : BaseFragmentMVP<ChatReactionListingVM>() {
  private var viewBinding: ChatReactionListingBinding? = null

  /**
   * Built from Keep.getInstance() on first use; getPresenter, onAttach and the click handler all
   * share this one instance.
   */
  private val userListingPresenter: ChatReactionListingPresenter by lazy {
    Keep.getInstance().createChatReactionListingPresenter()
  }
  private val msgButtonHelper: MessageButtonHelper = MessageButtonHelper(Keep.getInstance().createNeedsDividerBefore())
  /**
   * Applied as the recycler view's pagination threshold when the adapter is first installed.
   */
  private val PAGINATION_THRESHOLD = 2

  override fun getPresenter(): MvpPresenter<ChatReactionListingVM>? {
    return userListingPresenter
  }

  override fun getFragmentLayout() = R.layout.chat_reaction_listing

  override fun onResume() {
    super.onResume()
    hideToolBar()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Null when the parent fragment is not the reaction bottom sheet, so the presenter then gets a
    // null listener.
    val listener = (parentFragment as? ChatReactionViewAllBottomSheet)?.reactionBottomSheetListener
    userListingPresenter.setListener(listener)
  }

  override fun onDetach() {
    // Cleared before super.onDetach so the presenter stops referring to the old parent's listener
    // once the fragment leaves.
    userListingPresenter.setListener(null)
    super.onDetach()
  }

  override fun onPageVMUpdate(pageVM: ChatReactionListingVM?) {
    rootBinding?.setVariable(BR.vm, pageVM)
    pageVM?.let {
      // Setup runs only once; later VM updates just rebind BR.vm. While viewBinding is still null,
      // before onViewCreated or with another binding type, every safe call here is skipped, and
      // setup waits for a later update.
      if (viewBinding?.recyclerView?.adapter == null) {
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        val reactionUserListAdapter = ChatReactionAdapter()
        reactionUserListAdapter.setItems(it.userList)
        reactionUserListAdapter.setItemBinding(it.itemBinding)
        viewBinding?.recyclerView?.setPaginatedAdapter(reactionUserListAdapter, it.paginationVM)
        viewBinding?.recyclerView?.setPaginationThreshold(PAGINATION_THRESHOLD)
      }
    }
  }


  override fun onDataViewEvent(event: Any?) {
    super.onDataViewEvent(event)
    if (event is ChatReactionEvent) {
      // Type values other than 0 to 5 do nothing, and each branch first checks event.data with a
      // safe cast.
      when (event.type) {

        // Error to show on the parent view
        0 -> {
          (event.data as? ErrorEvent)?.let { errorEvent ->
            (parentFragment?.view?.parent as? View)
              ?.let {
                // Nothing is shown unless the parent fragment's view has a View parent; the error
                // is anchored there rather than on this fragment.
                showError(it, errorEvent)
              }
          }
        }

        // Start-chat result paired with the clicked user
        1 -> {

          (event.data as? Pair<*, *>)?.let { pair ->

            val startChat = pair.first as ChannelAndConnectionInfoQuery.StartChat

            // The connection status and channel URL come from the start-chat result; the remaining
            // parameters come from the clicked user's item VM.
            val connectionStatus =
              SocialHelper.toConnectionStatus(startChat.connectionInfo)
            val channelId = startChat.channelInfo?.channelUrl
            val data = (pair.second) as ChatReactionUserItemVM

            val opponentName = data.teamName
            // A null userId maps to -1, for example "42" gives 42 while null gives -1.
            val opponentId = data.userId?.toInt() ?: -1
            val opponentGuid = data.userGuid

            msgButtonHelper.handle(
              MessageButtonParams(
                connectionStatus,
                channelId,
                opponentName,
                opponentId,
                opponentGuid,
                null,
                userListingPresenter.getMessageButtonClickHandler(),
                context,
                "reaction_bottom_sheet",
                "reaction_bottom_sheet"
              )
            )
            // The helper is a single field reused for every click event, so it is reset after each
            // handle call.
            msgButtonHelper.reset()
          }
        }

        // Warning text to show on the parent view
        2 -> {
          (event.data as? String)?.let { text->
            (parentFragment?.view?.parent as? View)?.let {
              showWarningSnackBar(it, "", text)
            }
          }
        }

        // Flow state that may resolve to a route
        3 -> {
          (event.data as? FlowState)?.let {
            val params = HashMap<String, Serializable>()
            // The same params map goes to the resolver and then to navigate. When resolveOrNull
            // returns null, or the activity is not a ReactHomeActivity, no navigation happens.
            RouteResolver.DEFAULT.resolveOrNull(it, params)?.let { route ->
              (activity as? ReactHomeActivity)?.navigate(params, route.name, FlipNavigate.PUSH)
            }
          }
        }

        // Message request form flow state
        4 -> {
          (event.data as? FlowState)?.let {
            val params = HashMap<String, Serializable>()
            // Unlike case 3, resolve returns a route directly, so there is no null check before
            // navigating.
            val route = RouteResolver.DEFAULT.resolve(it as MessageRequestFormFlowstate, params)
            (activity as? ReactHomeActivity)?.navigate(params, route.name, FlipNavigate.PUSH)
          }
        }

        // Flow state whose extras open the chat window
        5 -> {
          (event.data as? FlowState)?.let {
            (activity as? ReactHomeActivity)?.navigate(AttributeSerializer.serialize(it.extras), ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
          }
        }
      }
    }
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Cached from rootBinding after the base setup runs; it stays null if rootBinding is not a
    // ChatReactionListingBinding.
    viewBinding = rootBinding as? ChatReactionListingBinding
  }

}
