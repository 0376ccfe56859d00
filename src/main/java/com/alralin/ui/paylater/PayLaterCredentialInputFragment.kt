/*
 * Shows a screen asking the user to link a pay-later account for the phone number in the encoded
 * request, then starts the payment through AlraLin's pay-later client. The host supplies the
 * encoded request, checksum, provider name and offer tags through setArguments. The host activity
 * receives the outcome only if it implements PaymentCallback, which onAttach picks up. The back
 * and continue buttons reach the private cancel and submitPayment through the companion's static
 * functions. Loading, completion and error events from the payment listener drive the progress bar
 * and then the success or failure callback.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import shared.ArgumentDelegates
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import o.Helper
import o.LazyFactory
import o.SubmitClickListener
import shared.PayLaterAnalytics
import shared.PayLaterScreen
import com.alralin.ui.paylater.PayLaterCallback as PaymentCallback
import shared.R

internal class PayLaterCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    // properties
    private var base64Request: String by ArgumentDelegates.argument(this, "base64_request", "")
    private var checksum: String by ArgumentDelegates.argument(this, "checksum", "")
    private var payLaterName: String by ArgumentDelegates.argument(this, "pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var offerTags: ArrayList<String> by ArgumentDelegates.listArgument(this, "offer_tags", ArrayList<String>())
    /**
     * Decoded from base64Request, so it reflects the request value set when it is first read. The
     * layout, analytics and payment all use this one model.
     */
    private val authModel: AuthModel by LazyFactory.create { base64Request.asAuthModel() }

    // callback
    private var paymentCallback: PaymentCallback? = null

    /**
     * Copies each navigation arg into its argument-backed property. Call it before the view is
     * created, since onViewCreated and submitPayment read these values.
     */
    fun setArguments(arguments: PayLaterScreen.Args) {
        base64Request = arguments.base64Request()
        checksum = arguments.checksum()
        payLaterName = arguments.payLaterName()
        offerTags = arguments.offerTags()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves paymentCallback null, and every
        // notify call below then does nothing.
        if (context is PaymentCallback) {
            paymentCallback = context
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
            FragmentWalletCredentialInputBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("Link Lazypay")

        // set layout
        with(binding) {
            logo.setImageResource(R.drawable.ic_lazypay)
            // payLaterName fills the placeholder in link_wallet_with, for example the LAZY_PAY
            // display name when no name was set.
            title.text = getString(R.string.link_wallet_with, payLaterName)
            phoneText.text = authModel.customer.phone
            descriptionText.setText(R.string.account_link_desc)
        }

        // log analytic event
        PayLaterAnalytics.events.track(authModel)

        // Each listener is given this fragment and, per the companion comments, calls back into
        // cancel or submitPayment.
        with(binding) {
            // listeners
            backButton.setOnClickListener(Helper(this@PayLaterCredentialInputFragment))
            continueButton.setOnClickListener(SubmitClickListener(this@PayLaterCredentialInputFragment))
        }
    }

    private fun cancel() {
        PayLaterAnalytics.events.trackCancelClick(authModel)
        // Finishing the activity ends the flow without notifying paymentCallback.
        activity?.finish()
    }

    /**
     * Tracks the link click, then sends the request, checksum and offer tags. The listener maps
     * each event to the progress bar and callbacks.
     */
    private fun submitPayment() {
        // log analytic event
        PayLaterAnalytics.events.trackLinkClick(authModel)

        // initiate payment
        authModel.customer.phone?.also { phone ->
            AlraLin.getPayLater().initiatePayment(
                base64Request,
                checksum,
                offerTags,
                object : ResponseListener<PayLaterInitiatePaymentResult> {
                    override fun onEvent(response: Response) {
                        when (response) {
                            // when success, notify result to host app
                            is Response.Complete<*> -> {
                                // Both terminal branches hide the progress bar before notifying,
                                // so the indicator shown on Loading does not stay on screen.
                                hideProgress()
                                (response.data as PayLaterInitiatePaymentResult).also {
                                    // The result's transactionRefNo and dueDate are forwarded as
                                    // the transaction id and due date.
                                    notifyPaymentSuccess(
                                        it.transactionRefNo,
                                        it.dueDate
                                    )
                                }
                            }

                            // when failed, notify result to host app
                            is Response.Error -> {
                                hideProgress()
                                notifyListenerFailure()
                            }

                            // when loading, show progress indicator
                            Response.Loading -> showProgress()
                        }
                    }
                }
            )
        } ?: kotlin.run {
            // This runs when the customer has no phone. The request is never sent, and failure is
            // reported at once with no progress shown.
            notifyListenerFailure()
        }
    }

    // Notify
    private fun notifyPaymentSuccess(transactionId: String, dueDate: String) {
        paymentCallback?.onPaymentSuccess(transactionId, dueDate)
    }

    private fun notifyListenerFailure() {
        paymentCallback?.onPaymentFailed()
    }

    // ProgressBar
    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so the content does not shift when it
        // toggles.
        binding.progressBar.visibility = View.INVISIBLE
    }

    // lifecycle
    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground. Skipped when the
        // fragment has no activity.
        activity?.let { hideKeyboard(it) }
    }

    /**
     * These static entry points let the external click listener classes reach the private methods.
     */
    companion object {
        /** The cancel button's click (o.Helper). */
        @JvmStatic
        fun handleClick(fragment: PayLaterCredentialInputFragment) = fragment.cancel()

        /** The link button's click (o.SubmitClickListener). */
        @JvmStatic
        fun submitPayment(fragment: PayLaterCredentialInputFragment) = fragment.submitPayment()
    }
}
