/*
 * Shows a one-to-one chat window on top of the shared base chat window fragment, and turns events
 * from its presenter into dialogs, a block-user bottom sheet and React-route navigation. The base
 * class gets the presenter through getChatWindowPresenter, and the input field, message list and
 * reaction overlay through the getters that read the typed binding. View events open the block or
 * exit dialogs. Data events and ChatNavigationEvents are matched by numeric code and lead to menu
 * visibility changes, confirmation dialogs or navigation calls on the hosting ReactHomeActivity.
 * Each dialog button calls back into the same presenter.
 */
package com.app.dream11.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.BlockUserBottomSheetVM
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.Locale
import o.Keep
import common.ChatRouteResolver
import o.CollectionFactory
import common.ConfirmationDialog
import common.DataEvent
import common.ViewEvent
import o.OneToOneChatBinding

class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {

    /**
     * Null until onViewCreated looks it up. Data event 5 later sets its visibility.
     */
    private var menuItem: ImageView? = null
    /**
     * Created on first access and then reused, so the base class (via getChatWindowPresenter) and
     * every handler below share one presenter instance.
     */
    private val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter by lazy {
        Keep.getInstance().createOneToOneChatWindowPresenter()
    }
    /**
     * Stays null when the root binding is not a OneToOneChatBinding, so every view getter that
     * reads it then returns null.
     */
    private var viewBinding: OneToOneChatBinding? = null
    /**
     * Holds only the most recently shown sheet. Each block request replaces it.
     */
    private var blockUserBottomSheet: NewBottomSheetFragment<BlockUserBottomSheetVM>? = null
    /**
     * Fragment tag under which the block-user sheet is added to the child fragment manager.
     */
    private val popupBlockUser = "block_user"

    override fun getChatWindowPresenter(): BaseChatWindowPresenter<OneToOneChatVM> = oneToOneChatWindowPresenter

    /**
     * Sets the page view model as a variable on the root binding so the layout can bind to it.
     */
    override fun bindVM(pageVM: OneToOneChatVM) {
        rootBinding.setVariable(60, pageVM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuItem = view.findViewById(R.id.menuItem)
        // The as? cast yields null instead of throwing when the binding has another type.
        viewBinding = rootBinding as? OneToOneChatBinding
    }

    override fun getInputChatMessageView(): CustomEditTextView? = viewBinding?.inputBinding?.inputView

    override fun getChatMessageRecyclerView(): RecyclerView? = viewBinding?.chatWindowBinding?.messageRecyclerView

    /**
     * The presenter is notified on every back press. Only when this activity is the task root does
     * it start the chat group list flow, finish, and return true to consume the press. Otherwise
     * it returns false and leaves the press unconsumed.
     */
    override fun onBackPressed(): Boolean {
        oneToOneChatWindowPresenter.onBackPressed()
        if (baseActivity.isTaskRoot) {
            val flowState = FlowState(FlowStates.CHAT_GROUP_LIST)
            baseActivity.performFlowOperation(flowState)
            baseActivity.finish()
            return true
        }
        return false
    }

    override fun getReactionOverlayView() = viewBinding?.reactionOverlay

    /**
     * Only ViewEvents are handled here. Any other object, or an event id other than 8 or 7, is
     * ignored.
     */
    override fun onViewEvent(data: Any?) {
        when (data) {
            is ViewEvent -> {
                when (data.eventId) {
                    8 -> showBlockUserDialog()
                    7 -> showExitChatDialog()
                }
            }
        }
    }

    /**
     * Nothing is shown when the presenter has no channel or the channel has no opponent.
     */
    private fun showBlockUserDialog() {
        val opponent = oneToOneChatWindowPresenter.getOneToOneChatChannel()?.getOpponent()
        if (opponent != null) {
            blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.blockUserResultCallback)
                .apply {
                    setFlowState(
                        BlockUserBottomSheetFlowState(
                            opponent.getDream11UserId(),
                            oneToOneChatWindowPresenter.userGuid.orEmpty(),
                            opponent.getTeamName(),
                            oneToOneChatWindowPresenter.sourceFromFlowState
                        )
                    )
                }
            // Adding the sheet through childFragmentManager ties it to this fragment's lifecycle.
            blockUserBottomSheet?.show(childFragmentManager, popupBlockUser)
        }
    }

    /**
     * The base class sees every data event first. This override then handles the codes specific to
     * one-to-one chat.
     */
    override fun onDataViewEvent(data: Any?) {
        super.onDataViewEvent(data)
        when (data) {
            is DataEvent -> {
                when (data.code) {
                    // Shows or hides the toolbar menu
                    5 -> {
                        // A non-Boolean value leaves the menu unchanged. True maps to VISIBLE and
                        // false to GONE, which removes the view from layout.
                        if (data.value is Boolean)
                            menuItem?.visibility = if (data.value as Boolean) View.VISIBLE else View.GONE
                    }
                    // requireContext throws if the fragment is no longer attached when the event
                    // arrives.
                    202 -> showDismissMessageRequestPopupDialog(requireContext())
                    201 -> showBlockUserPopupDialog(requireContext())
                    40 -> {
                        // The event value is used directly as the route parameters pushed for the
                        // Head2HeadBottomSheet route.
                        val userData = data.value as Map<String, Serializable>
                        getRNHomeActivity()?.navigate(userData, ReactRoute.Head2HeadBottomSheet.name, FlipNavigate.PUSH)
                    }

                    // Goes through the activity's back handling rather than this fragment's
                    // onBackPressed.
                    33 -> baseActivity.onBackPressed()

                    // Returns to the React route stored in the flow state extras
                    204 -> {
                        // A missing or non-string routeName skips navigation. Otherwise the stack
                        // is reset to that route with an empty parameter map.
                        val routeName = flowState?.extras?.get("routeName") as? String
                        if (routeName != null) {
                            (baseActivity as? ReactHomeActivity)?.navigate(
                                CollectionFactory.createMap(), routeName, FlipNavigate.RESET
                            )
                        }
                    }
                }
            }

            is ChatNavigationEvent -> {
                // These ids are ChatNavigationEvent ids and are matched separately from the
                // DataEvent codes above.
                when (data.id) {
                    13 -> (baseActivity as? ReactHomeActivity)?.navigate(data.flowState)
                    5 -> {
                        val routeMap = hashMapOf<String, Serializable>()
                        // The resolver is handed routeMap as well as the flow state. A null route
                        // means no navigation happens.
                        val route = ChatRouteResolver.buildRouteFromEvent(data.flowState, routeMap)
                        if (route != null) {
                            getRNHomeActivity()?.navigate(routeMap, route.name, FlipNavigate.PUSH)
                        }
                    }

                    7 -> {
                        val messageRouteMap = hashMapOf<String, Serializable>()
                        // The flow state is cast to MessageRequestFormFlowstate before building,
                        // and the result is used without a null check.
                        val messageRoute = ChatRouteResolver.buildRoute(
                            flowState = data.flowState as MessageRequestFormFlowstate,
                            extras = messageRouteMap,
                        )
                        getRNHomeActivity()?.navigate(messageRouteMap, messageRoute.name, FlipNavigate.PUSH)
                    }
                }
            }

        }
    }

    /**
     * Returns null when the fragment is detached or hosted elsewhere, so the navigation calls that
     * use it do nothing.
     */
    fun getRNHomeActivity(): ReactHomeActivity? = activity as? ReactHomeActivity

    private fun showExitChatDialog() {
        // Shows nothing when the fragment has no context.
        context?.also {
            ConfirmationDialog(
                context = it, listener = object : ConfirmationDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        oneToOneChatWindowPresenter.exitChat()
                    }

                    override fun onNegativeButtonClicked() {
                        // Cancelling reports a "cancel" action for "exit_chat" to the presenter.
                        // Closing with the cross button reports nothing.
                        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel","exit_chat")
                    }

                    override fun onCrossButtonClicked() {}
                }, titleText = it.resources.getString(R.string.dm_exit_title),
                infoText = String.format(
                    Locale.getDefault(),
                    it.resources.getString(R.string.exit_chat_desc),
                    oneToOneChatWindowPresenter.opponentName
                ),
                positiveButtonContent = it.resources.getString(R.string.dm_exit_yes),
                negativeButtonContent = it.resources.getString(R.string.chat_request_cancel),
                null,
                null
            ).show()
        }
    }

    /**
     * Confirming rejects the channel invitation. Cancelling reports "cancel" for "reject_message",
     * and the cross button does nothing.
     */
    private fun showDismissMessageRequestPopupDialog(context: Context) {
        ConfirmationDialog(
            context = context, listener = object : ConfirmationDialog.Listener {
                override fun onPositiveButtonClicked() {
                    oneToOneChatWindowPresenter.rejectChannelInvitation()
                }

                override fun onNegativeButtonClicked() {
                    oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel","reject_message")
                }

                override fun onCrossButtonClicked() {}
            }, titleText = context.resources.getString(R.string.chat_request_reject_title),
            infoText = context.resources.getString(R.string.chat_request_reject_info),
            positiveButtonContent = context.resources.getString(R.string.chat_request_reject_yes),
            negativeButtonContent = context.resources.getString(R.string.chat_request_cancel),
            null,
            null
        ).show()
    }

    /**
     * Confirming both rejects the request and blocks the opponent through a single presenter call.
     * Cancelling reports "cancel" for "block_message".
     */
    private fun showBlockUserPopupDialog(context: Context) {
        ConfirmationDialog(
            context = context, listener = object : ConfirmationDialog.Listener {
                override fun onPositiveButtonClicked() {
                    oneToOneChatWindowPresenter.rejectAndBlockOpponent()
                }

                override fun onNegativeButtonClicked() {
                    oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel","block_message")
                }

                override fun onCrossButtonClicked() {}
            }, titleText = context.resources.getString(
                R.string.dm_block_title,
                oneToOneChatWindowPresenter.opponentName
            ),
            infoText = context.resources.getString(R.string.dm_block_info),
            positiveButtonContent = context.resources.getString(R.string.dm_block_yes),
            negativeButtonContent = context.resources.getString(R.string.chat_request_cancel),
            null,
            null
        ).show()
    }

    /**
     * The layout the base fragment inflates, which makes rootBinding a OneToOneChatBinding when
     * the cast in onViewCreated succeeds.
     */
    override fun getFragmentLayout() = R.layout.fragment_one_to_one_chat_window

}
