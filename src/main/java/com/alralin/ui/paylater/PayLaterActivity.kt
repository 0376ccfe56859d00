/*
 * Runs a two-step pay-later flow, offers and then OTP verification, inside one fragment container,
 * and receives the shown fragments' outcomes through the PaymentCallback methods. newIntent passes
 * the launch data as extras, which are read back lazily. showPayLaterStep maps each PayLaterStep
 * to a factory fragment and swaps it in through replaceFragment. An OTP request moves the flow to
 * the verify screen. A send failure only shows a message, while payment success or an OTP
 * verification failure finish the activity with a result.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.ui.BaseActivity
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import shared.PayLaterStep
import com.alralin.ui.paylater.PayLaterCallback as PaymentCallback
import shared.R
import shared.SnackbarUtils
import shared.WalletFragmentFactory
import android.view.LayoutInflater

class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PaymentCallback {

    companion object {
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            offerTags: ArrayList<String>?
        ): Intent {
            val intent = Intent(context, PayLaterActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                // offer_tags is only written when tags are given, copied into a fresh ArrayList.
                offerTags?.let {
                    putStringArrayListExtra("offer_tags", ArrayList(it))
                }
            }
            return intent
        }
    }

    private val base64Request by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    /**
     * Stays null when no tags were passed and is handed to the offers fragment as is.
     */
    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
        ActivityPaytmLinkFlowBinding::inflate

    override fun toolbarLayout() = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupLayout()
        // This runs only on first creation; on recreation the restored fragment keeps the step.
        if (savedInstanceState == null) {
            showPayLaterStep(PayLaterStep.Offers(base64Request, checksum))
        }
    }

    private fun showPayLaterStep(payLaterStep: PayLaterStep) {
        // Both steps use the LAZY_PAY display name; only the OTP step changes the toolbar title,
        // so the offers step keeps whatever title is set.
        val fragment =
            when (payLaterStep) {
                is PayLaterStep.Offers ->
                    WalletFragmentFactory.createPayLaterOffers(
                        payLaterStep.base64Request,
                        payLaterStep.checksum,
                        PayLaterEnum.LAZY_PAY.displayName,
                        offerTags
                    )
                is PayLaterStep.OtpVerify -> {
                    setToolbarTitle("Verify OTP")
                    WalletFragmentFactory.createPayLaterOtp(
                        base64Request,
                        checksum,
                        PayLaterEnum.LAZY_PAY.displayName,
                        payLaterStep.phone,
                        payLaterStep.transactionRefNo,
                        payLaterStep.dueDate
                    )
                }
            }
        // replace adds no back-stack entry, so the previous step's fragment is removed rather than
        // kept beneath.
        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOtpRequired(transactionRefNo: String, dueDate: String) {
        // The phone is derived from base64Request through asAuthModel; a null phone becomes an
        // empty string in the OTP step.
        val phone = base64Request.asAuthModel().customer.phone ?: ""
        showPayLaterStep(
            PayLaterStep.OtpVerify(
                base64Request, checksum, phone, transactionRefNo, dueDate
            )
        )
    }

    override fun onOtpSendFailed() {
        // The flow stays on the current step; only a message is shown and the activity keeps
        // running.
        SnackbarUtils.showMessage(
            window.decorView.findViewById<View>(android.R.id.content),
            "",
            "Couldn't send OTP. Please try again.",
            false
        )
    }

    override fun onPaymentSuccess(paymentResult: PaymentResult) =
        finishWithCompleteResult(paymentResult)

    override fun onOtpVerifyFailed(throwable: Throwable) {
        // The throwable's message is preferred, with a fixed fallback when it is null.
        SnackbarUtils.showMessage(
            window.decorView.findViewById<View>(android.R.id.content),
            "",
            throwable.message ?: "Incorrect OTP. Please try again.",
            false
        )
        // The activity finishes right after the message is requested, so the failure ends the
        // whole flow with the throwable as the error.
        finishWithErrorResult(throwable)
    }
}
