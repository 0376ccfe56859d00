/*
 * Runs the wallet-linking OTP step. When the view is created it asks AlraLin's wallet to send an
 * OTP to the customer phone decoded from the request, and it keeps the validate token returned on
 * completion. Later it passes the typed or SMS-read code, that token and the DreamX wallet info to
 * verifyOtpWithKyc. An SMS Retriever receiver is registered in onCreate and removed in onDestroy,
 * and it fills in and submits the code on its own. A 30-second countdown, started by the send's
 * Loading event, stands in place of the resend button. Outcomes reach the host activity through
 * the listener as loading, dismiss and wallet-linked events.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.ui.ViewBindingFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import o.AndroidMainScheduler
import o.hasSpans
import shared.OnboardingStepListener as AuthListener
import shared.Destination
import shared.FragmentWalletOnboardingBinding
import o.OnboardingClickListener
import o.Ignored
import shared.R
import shared.WalletAnalytics
import shared.argument
import shared.extractOtp
import shared.optionalArgument

/**
 * This fragment listens to its own SMS receiver, but only onSmsReceived does work; the consent and
 * timeout callbacks are empty.
 */
internal class WalletOnboardingFragment : ViewBindingFragment<FragmentWalletOnboardingBinding>(),
    SmsRetrieverBroadcastReceiver.Listener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletOnboardingBinding =
        FragmentWalletOnboardingBinding::inflate

    /**
     * The encoded request and checksum are passed unchanged to both sendOtp and verifyOtpWithKyc,
     * and the phone number and analytics model are decoded from this string.
     */
    private var base64Request: String by argument("base64_request", "")
    /**
     * The lazy delegate caches the first decode, which happens in onCreate's analytics call. Later
     * changes to base64Request therefore don't reach authModel, while setupViews and sendOtp
     * decode the string again each time.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    private var checksum: String by argument("checksum", "")

    /**
     * When this is null, verifyOtp returns without calling the wallet, and analytics report
     * withJit as false.
     */
    private var dreamXWalletInfo: DreamXWalletInfo? by optionalArgument("dreamx_wallet_info")

    /**
     * This one length drives the input filter, SMS extraction and OtpWatcher's enable rule, so
     * changing it changes all three together.
     */
    private val maxOtpLength = 6

    private val tickerDisposable = hasSpans()
    private val timeoutSeconds: Long = 30

    private val smsRetrieverReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            setListener(this@WalletOnboardingFragment)
            setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.RETRIEVER)
        }
    }
    /**
     * Only a completed send sets this. While it is null, verifyOtp does nothing, so a code
     * arriving before the send completes is filled in but not verified.
     */
    private var verifyOtpToken: String? = null

    private var listener: AuthListener? = null

    fun setOnboardingArguments(arguments: Destination.WalletOnboarding) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener receives events; otherwise listener stays null
        // and every onboarding event is dropped.
        if (context is AuthListener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resize mode lets the layout shrink above the soft keyboard that onViewCreated opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Registering here pairs with the unregister call in onDestroy.
        registerSmsReceiver()
        WalletAnalytics.trackOtpScreenViewed(authModel, dreamXWalletInfo?.withJit ?: false, dreamXWalletInfo?.d11Winnings)
    }

    private fun registerSmsReceiver() {
        context?.let { context ->
            SmsRetriever.getClient(context).startSmsRetriever()
            // On Android 14 and up, for apps targeting it, a context-registered receiver must
            // declare an export flag. It is exported because Play services sends the broadcast,
            // and SEND_PERMISSION limits senders to holders of that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                context.registerReceiver(
                    smsRetrieverReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                    smsRetrieverReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
        }
    }

    override fun onConsentIntent(intent: Intent) {}

    override fun onTimeout() {}

    /**
     * The message is trimmed to at most six digits by extractOtp. A non-blank result is written
     * into the field with the cursor at its end, then submitted directly without waiting for the
     * verify button.
     */
    override fun onSmsReceived(message: String) {
        val otp = message.extractOtp(maxOtpLength)
        if (otp != null && !otp.isNullOrBlank()) {
            binding.otpInput.editText?.run {
                setText(otp)
                setSelection(otp.length)
            }
            verifyOtp(otp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        sendOtp(false)
        activity?.showKeyboard()
    }

    private fun setupViews() {

        binding.run {

            otpInput.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxOtpLength))

            // The label text is built from the string resource with the customer phone from the
            // decoded request.
            otpLabel.text = String.format(
                getString(R.string.dpay_wallet_otp_label),
                base64Request.asAuthModel().customer.phone
            )

            otpInput.editText?.addTextChangedListener(OtpWatcher(binding, this@WalletOnboardingFragment))

            closeButton.setOnClickListener { close() }


            resendButton.setOnClickListener { resendOtp() }

            verifyButton.setOnClickListener(OnboardingClickListener(this, this@WalletOnboardingFragment))
        }
    }

    private fun resendOtp() {
        sendOtp(true)
        logClickEvent("ResendOtp")
    }

    private fun close() {
        logClickEvent("close")
        listener?.onOnboardingEvent(Ignored.Dismiss)
    }

    /**
     * Any earlier invalid-OTP error is cleared before the field text is submitted. This path is
     * reached through the companion's onActionClicked.
     */
    private fun verifyOtp(binding: FragmentWalletOnboardingBinding) {

        binding.otpInput.editText?.run {
            showOtpError(false)
            verifyOtp(text.toString())
        }

    }

    /**
     * The retry flag is forwarded to the wallet: it is false for the send made on view creation
     * and true for the resend button. Nothing is sent if the fragment has no activity or the phone
     * is null.
     */
    private fun sendOtp(retry: Boolean) {
        activity?.let {
            val phone = this@WalletOnboardingFragment.base64Request.asAuthModel().customer.phone
            if (phone != null) {
                AlraLin.getWallet().sendOtp(
                    phone,
                    this@WalletOnboardingFragment.base64Request,
                    this@WalletOnboardingFragment.checksum,
                    Wallet.ALRALIN,
                    object : ResponseListener<SendOtpResult> {
                        override fun onEvent(response: Response) {
                            when (response) {
                                is Response.Complete<*> -> {
                                    binding.otpInput.editText?.requestFocus()
                                    // On completion the data is cast without a check, and its
                                    // validateToken is what allows verifyOtp to proceed.
                                    val sendOtpResult = response.data as SendOtpResult
                                    verifyOtpToken = sendOtpResult.validateToken
                                }

                                is Response.Error -> {
                                    // A failed send brings back the resend button straight away,
                                    // so the user can try again.
                                    showResendButton()
                                }

                                Response.Loading -> {
                                    // Loading starts the countdown, so resend stays hidden while
                                    // the request is pending.
                                    startTimer()
                                }
                            }

                        }
                    }, retry
                )
            }
        }
    }

    private fun hideLoading() {
        listener?.onOnboardingEvent(Ignored.Loading(false))
    }

    /**
     * The interval ticks 0, 1, …, 30 (take 31), and the map turns them into 30 down to 0. Values
     * 30 to 1 update the timer text, and the final 0 reaches the else branch, which shows the
     * resend button. The emissions are observed on the main scheduler because each one touches
     * views, and a stream error also shows the button.
     */
    private fun startTimer() {
        // Emits once per second and counts down the seconds left until a resend is allowed.
        tickerDisposable.`$values`(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(timeoutSeconds + 1)
                .observeOn(AndroidMainScheduler.`$values`())
                .map { timeoutSeconds - it }
                .subscribe({ seconds ->
                    when {
                        seconds > 0 -> {
                            showResendTimer(seconds)
                        }

                        else -> {
                            showResendButton()
                        }
                    }
                }, {
                    showResendButton()
                })
        )
    }

    private fun showResendTimer(seconds: Long) {
        binding.run {
            resendButton.visibility = View.GONE
            resendTimer.visibility = View.VISIBLE
            timerText.visibility = View.VISIBLE
            timerText.text = String.format(getString(R.string.dpay_wallet_resend_timer), seconds)
        }
    }

    private fun showResendButton() {
        tickerDisposable.`$values`()
        binding.run {
            resendTimer.visibility = View.GONE
            timerText.visibility = View.GONE
            resendButton.visibility = View.VISIBLE
        }
    }

    private fun verifyOtp(otp: String) {
        activity?.let {
            requireContext().hideKeyboard()
            val validateToken = verifyOtpToken
            if (validateToken != null) {
                val walletInfo = dreamXWalletInfo
                if (walletInfo != null) {
                    AlraLin.getWallet().verifyOtpWithKyc(
                        this@WalletOnboardingFragment.base64Request,
                        this@WalletOnboardingFragment.checksum,
                        Wallet.ALRALIN,
                        otp,
                        validateToken,
                        walletInfo,
                        object : ResponseListener<WalletDetails> {
                            override fun onEvent(response: Response) {
                                when (response) {
                                    is Response.Complete<*> -> {
                                        showOtpError(false)
                                        hideLoading()
                                        onWalletLinked(response.data as WalletDetails)
                                    }

                                    is Response.Error -> {
                                        hideLoading()
                                        onOtpVerifyFailed()
                                    }

                                    Response.Loading -> {
                                        listener?.onOnboardingEvent(
                                            Ignored.Loading(true, getString(R.string.dpay_verifying_otp))
                                        )
                                        showVerifyLoading()
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The timer is hidden and Continue logged before the linked wallet details are handed to the
     * host.
     */
    private fun onWalletLinked(details: WalletDetails) {
        binding.resendTimer.visibility = View.GONE
        logClickEvent("Continue")
        listener?.onOnboardingEvent(Ignored.WalletLinked(details))
    }

    private fun logClickEvent(action: String) {
        WalletAnalytics.trackButtonClicked(
            authModel,
            action,
            true,
            dreamXWalletInfo?.withJit ?: false,
            dreamXWalletInfo?.d11Winnings
        )
    }

    /**
     * showResendButton runs first, which calls tickerDisposable and hides timerText. Then verify
     * is disabled and resendTimer is shown without the button, so neither resending nor a second
     * submit is possible during verification.
     */
    private fun showVerifyLoading() {
        showResendButton()
        binding.run {
            verifyButton.isEnabled = false
            resendTimer.visibility = View.VISIBLE
            resendButton.visibility = View.GONE
        }
    }

    /**
     * After a failure, verify and resend are enabled again so the user can correct the code or
     * request a new one.
     */
    private fun onOtpVerifyFailed() {
        showOtpError(true)
        binding.run {
            verifyButton.isEnabled = true
            resendTimer.visibility = View.GONE
            resendButton.visibility = View.VISIBLE
        }
        // The analytics source is fixed as "d11_onboarding" for every failure from this screen.
        WalletAnalytics.trackOtpVerificationFailed(authModel, dreamXWalletInfo?.withJit ?: false, "d11_onboarding")
    }

    /**
     * Error state and message change together, so a cleared error leaves no message behind.
     */
    private fun showOtpError(visible: Boolean) {
        binding.otpInput.setErrorEnabled(visible)
        if (visible) {
            binding.otpInput.setError(getString(R.string.dpay_wallet_invalid_otp))
        } else {
            binding.otpInput.setError(null)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the ticker stops countdown callbacks from reaching views after destruction.
        tickerDisposable.dispose()
        unregisterSmsReceiver()
    }

    private fun unregisterSmsReceiver() {
        // runCatching swallows the exception thrown when the receiver was never registered, for
        // example when context was null in onCreate.
        runCatching {
            context?.unregisterReceiver(smsRetrieverReceiver)
        }
    }

    /**
     * The watcher only controls the verify button; entering text never submits the code.
     */
    private class OtpWatcher(
        private val binding: FragmentWalletOnboardingBinding,
        private val fragment: WalletOnboardingFragment
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.run {
                // The button is enabled only at exactly six characters, so five digits keep it
                // disabled and the length filter stops a seventh.
                verifyButton.isEnabled = s != null && s.length == fragment.maxOtpLength
            }
        }
    }

    companion object {
        /** The verify button's click (o.OnboardingClickListener, which holds the step's binding). */
        @JvmStatic
        fun onActionClicked(binding: FragmentWalletOnboardingBinding, fragment: WalletOnboardingFragment) = fragment.verifyOtp(binding)
    }
}
