/*
 * Renders component_chat_request_carousal through a ComponentHelper and reacts to the events
 * raised from it. An ItemActionEvent of type 1 carrying a RequestCenterItemVM opens a confirmation
 * dialog. That dialog's ConfirmCallback either accepts the request or sends a cancel response
 * through the shared presenter. FlowResultEvents of kind 3 or 2 push the RequestCenter or
 * DMChatWindow route, but only when the view's context is a ReactHomeActivity. setData, refresh
 * and setChatListFilled forward to the presenter only when the helper holds a
 * PendingRequestPresenter.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.ConfirmationDialog
import o.Keep
import o.ExtrasConverter
import o.FlowResultEvent
import o.ItemActionEvent
import o.PendingRequestData
import o.PendingRequestItem
import o.PendingRequestPresenter
import com.app.dream11Pro.R

class PendingRequestCarousalComponent : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Shared by the helper's getScreenPresenter and by ConfirmCallback, and resolved once on first
     * use. It is declared before componentHelper so the delegate exists if the helper asks for it
     * during construction.
     */
    private val pendingRequestPresenter: PendingRequestPresenter by lazy {
        Keep.getInstance().getInitSettings()
    }

    private val componentHelper: ComponentHelper<PendingRequestItem> = object : ComponentHelper<PendingRequestItem>(this) {
        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestItem> {
            return pendingRequestPresenter as CustomViewBasePresenter<PendingRequestItem>
        }

        override fun getBindingVariableId(): Int = 53

        @LayoutRes
        override fun getLayout(): Int = R.layout.component_chat_request_carousal

        override fun onViewEvent(event: Any) {
            // The base handling runs first for every event; the checks below only add behaviour
            // after it.
            super.onViewEvent(event)
            if (event is ItemActionEvent) {
                if (event.getType() == 1) {
                    // A safe cast, so a type-1 event carrying anything other than a
                    // RequestCenterItemVM opens no dialog.
                    val vm = event.getValue() as? RequestCenterItemVM
                    if (vm != null) {
                        val activityContext = this@PendingRequestCarousalComponent.context
                        showConfirmDialog(activityContext, vm)
                    }
                }
            }
            if (event is FlowResultEvent) {
                val flowResultEvent: FlowResultEvent = event
                // Only kinds 3 and 2 are handled; any other kind ends here with no navigation.
                when (flowResultEvent.getKind()) {
                    3 -> {
                        // If the context is not a ReactHomeActivity, the safe cast yields null and
                        // nothing happens. A non-String payload becomes an empty source; for
                        // example, getData() returning 42 sends source = "".
                        val activityContext = this@PendingRequestCarousalComponent.context
                        (activityContext as? ReactHomeActivity)?.navigate(mapOf("source" to ((flowResultEvent.getData() as? String) ?: "")),
                                ReactRoute.RequestCenter.name, FlipNavigate.PUSH)
                    }
                    2 -> {
                        // A missing or non-FlowState payload skips navigation; otherwise the
                        // state's extras are converted to a map and passed as the DMChatWindow
                        // route's parameters.
                        val flowState = flowResultEvent.getData() as? FlowState
                        if (flowState != null) {
                            val activityContext = this@PendingRequestCarousalComponent.context
                            (activityContext as? ReactHomeActivity)?.navigate(ExtrasConverter.toMap(flowState.getExtras()) as Map<String, Any>,
                                    ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
                        }
                    }
                }
            }
        }

        private fun showConfirmDialog(context: Context, vm: RequestCenterItemVM) {
            // The callback keeps both the component and this item's view model, so the dialog's
            // buttons act on exactly the request that raised the event.
            val confirmationDialogListener: ConfirmationDialog.ConfirmationDialogListener = ConfirmCallback(this@PendingRequestCarousalComponent, vm)
            // Title, message, positive label and negative label come from string resources; the
            // last two arguments are passed as null.
            val dialog = ConfirmationDialog(context, confirmationDialogListener,
                    context.resources.getString(R.string.chat_request_reject_title),
                    context.resources.getString(R.string.chat_request_reject_info),
                    context.resources.getString(R.string.chat_request_reject_yes),
                    context.resources.getString(R.string.chat_request_cancel),
                    null, null)
            dialog.show()
        }
    }

    /**
     * Like refresh and setChatListFilled below, this does nothing unless the helper's presenter is
     * a PendingRequestPresenter.
     */
    fun setData(data: PendingRequestData) {
        if (componentHelper.presenter is PendingRequestPresenter) {
            (componentHelper.presenter as PendingRequestPresenter).setData(data)
        }
    }

    fun refresh() {
        if (componentHelper.presenter is PendingRequestPresenter) {
            (componentHelper.presenter as PendingRequestPresenter).refresh()
        }
    }

    /**
     * A null flag is passed on as false.
     */
    fun setChatListFilled(b: Boolean?) {
        if (componentHelper.presenter is PendingRequestPresenter) {
            (componentHelper.presenter as PendingRequestPresenter).setChatListFilled(b ?: false)
        }
    }

    /**
     * Nested rather than inner, so it reaches the presenter through the explicit component
     * reference; Kotlin still lets it read the outer class's private property.
     */
    private class ConfirmCallback(private val component: PendingRequestCarousalComponent, private val vm: RequestCenterItemVM) : ConfirmationDialog.ConfirmationDialogListener {
        override fun onPositiveButtonClicked() {
            // The positive button accepts the request held by vm.
            component.pendingRequestPresenter.acceptRequest(vm)
        }

        override fun onNegativeButtonClicked() {
            // The negative button sends a "cancel" response keyed by the request's channel URL
            // instead of accepting.
            component.pendingRequestPresenter.respond(vm.group.channelUrl, "cancel")
        }

        /**
         * Closing with the cross button leaves the request untouched.
         */
        override fun onCrossButtonClicked() {}
    }
}
