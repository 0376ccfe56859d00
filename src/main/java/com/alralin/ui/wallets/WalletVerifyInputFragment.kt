/*
 * Runs the OTP entry screen for linking a wallet and can fill in and submit the code by itself
 * from an incoming SMS. On creation it asks for SMS permission, and once onSmsListenerReady is
 * called it registers a receiver whose messages arrive in onOtpLanded. The view shows the mobile
 * number, caps the input at the wallet's OTP length, enables submit only at full length, and
 * starts a countdown that ends by revealing the resend button. Resend and verify both go through
 * AlraLin's wallet calls, whose Loading, Complete and Error states toggle the progress indicator;
 * the verify result goes to the host activity's listener.
 */
package com.alralin.ui.wallets

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import core.FragmentWalletVerifyCredentialBinding
import core.OtpSmsListener
import core.R
import core.SmsPermissionHelper
import core.Ticker
import core.UiSchedulers
import core.WalletAnalytics
import core.WalletDestination
import core.WalletVerifyListener
import core.argument
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import o.WalletVerifyClickListener
import app.VerifyInputConsumer

class WalletVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(), SmsPermissionHelper.Callback, OtpSmsListener {
    /**
     * Countdown length; startCountdown emits timeoutSeconds + 1 values so the display runs from 30
     * down to 0.
     */
    private val timeoutSeconds = 30L
    /**
     * Request code handed to SmsPermissionHelper for the SMS permission request.
     */
    private val otpRequestCode = 104

    /**
     * Digits expected in an OTP: 6 for PAYTM, MOBIKWIK and ALRALIN, 5 for any other wallet. It
     * drives the input length filter, the submit-enable check and the SMS regex; being lazy, it
     * reads wallet only once, on first use.
     */
    private val otpLength by lazy {
        if (wallet == Wallet.PAYTM || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN) {
            6
        } else {
            5
        }
    }

    /**
     * Set only when the host activity implements WalletVerifyListener; otherwise the verified and
     * send-failed results go nowhere.
     */
    private var _listener: WalletVerifyListener? = null
    /**
     * Lazy, so the same instance is registered in registerSmsReceiver and unregistered in
     * onDestroy.
     */
    private val smsReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    /**
     * Copies a navigation destination into the argument-backed fields; wallet must be set before
     * otpLength is first read, because that value is cached.
     */
    fun bindArguments(arguments: WalletDestination.VerifyInput) {
        wallet = arguments.wallet
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        validateToken = arguments.validateToken
        mobileNumber = arguments.mobileNumber
    }

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    /**
     * Replaced after every successful resend and passed to verifyOtp, so verification always uses
     * the token from the latest send.
     */
    private var validateToken: String by argument("validate_token", "")
    private var mobileNumber: String by argument("mobile_number", "")
    private var wallet: Wallet by argument("wallet_type", Wallet.PAYTM)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletVerifyListener) {
            _listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only starts the permission flow; the receiver is registered later, in
        // onSmsListenerReady.
        activity?.let { context ->
            SmsPermissionHelper(context, otpRequestCode, this).request(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mobileTextView.setText(this.mobileNumber)
        // Assigning filters replaces any existing ones, capping typed or pasted text at otpLength
        // characters.
        binding.otpInputTextLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        // Track: OTP View
        WalletAnalytics.trackOtpScreenViewed(
            base64Request.asAuthModel(),
            wallet.name
        )
        binding.resendOtpButton.setOnClickListener(WalletVerifyClickListener(this))
        binding.submitOtpButton.setOnClickListener { onSubmitClicked() }
        binding.otpInputTextLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // With a 6-digit wallet, five digits leave submit disabled, the sixth enables it, and
            // deleting one disables it again.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Enable the submit button only for a complete OTP
                binding.submitOtpButton.isEnabled = p0?.length == otpLength
            }
        })
        // Resend stays hidden until this countdown reaches zero.
        startCountdown()
        activity?.showKeyboard()
    }

    /**
     * Requests a new OTP. On Complete it stores the result's validateToken and restarts the
     * countdown; on Error it tells the listener. Returns early when the fragment is detached.
     */
    private fun sendOtp() {
        if (activity == null) return
        AlraLin
            .getWallet()
            .sendOtp(
                mobileNumber,
                base64Request,
                checksum,
                wallet,
                ResponseListener {
                    when (it) {
                        is Response.Complete<*> -> {
                            validateToken = (it.data as SendOtpResult).validateToken
                            hideOtpProgress()
                            startCountdown()
                        }
                        is Response.Error -> {
                            hideOtpProgress()
                            onSendOtpFailed()
                        }
                        Response.Loading -> showOtpProgress()
                    }
                },
                true
            )
    }

    /**
     * Any non-empty text is sent, whatever its length; empty text only shows the invalid-OTP
     * error.
     */
    private fun onSubmitClicked() {
        binding.otpInputTextLayout.editText?.let { editText ->
            if (editText.text.isNotEmpty()) {
                showOtpError(show = false)
                verifyOtp(otp = editText.text.toString())
            } else {
                showOtpError(show = true)
            }
        }
    }

    /**
     * Sends the OTP with the request, checksum, wallet and current validateToken. Complete casts
     * the data to WalletDetails and forwards it to the listener, and Error shows the invalid-OTP
     * error.
     */
    private fun verifyOtp(otp: String) {
        if (activity == null) return
        AlraLin.getWallet().verifyOtp(
            base64Request,
            checksum,
            wallet,
            otp,
            validateToken,
            ResponseListener { responseState ->
                when (responseState) {
                    is Response.Complete<*> -> {
                        hideOtpProgress()
                        val data = responseState.data as WalletDetails
                        onVerified(walletDetails = data)
                    }
                    is Response.Error -> {
                        hideOtpProgress()
                        onVerifyFailed(responseState.throwable)
                    }
                    Response.Loading -> showOtpProgress()
                }
            }
        )
    }

    /**
     * The error flag and text are set together so the error line appears and disappears with its
     * message.
     */
    private fun showOtpError(show: Boolean) {
        binding.otpInputTextLayout.isErrorEnabled = show
        if (show) binding.otpInputTextLayout.error = getString(R.string.invalid_otp)
        else binding.otpInputTextLayout.error = null
    }

    /**
     * On Android 14 and above, for apps targeting it, runtime-registered receivers must state
     * whether they are exported, hence RECEIVER_EXPORTED there and the two-argument overload
     * otherwise.
     */
    private fun registerSmsReceiver() {
        val activity: Activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            activity.registerReceiver(smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"), Context.RECEIVER_EXPORTED)
        } else {
            activity.registerReceiver(smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
        }
    }

    /**
     * Returns the first otpLength digits in a row. With length 6, "code 483920" gives "483920" and
     * "12345678" gives "123456". With no match it returns an empty string, which onOtpLanded
     * treats as no OTP.
     */
    private fun extractOtp(message: String): String? {
        val pattern = Pattern.compile("(\\d{$otpLength})")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            ""
        }
    }

    /**
     * take(timeoutSeconds + 1) limits the stream to 31 values, and map turns each tick index into
     * the seconds left, so index 0 shows 30 and index 30 yields 0, which reveals resend. The
     * subscription is added to disposables so it is cleaned up with the base fragment.
     */
    private fun startCountdown() {
        // Tick once per second, counting down from timeoutSeconds to 0
        disposables
            .add(
                Ticker.interval(0, 1, TimeUnit.SECONDS)
                    .take(timeoutSeconds + 1)
                    .observeOn(UiSchedulers.mainThread())
                    .map { timeoutSeconds - it }
                    .subscribe(
                        { restartCountdownTick(it) },
                        VerifyInputConsumer(this)
                    )
            )
    }

    private fun restartCountdownTick(remainingTime: Long) {
        // Zero marks the end of the countdown.
        if (remainingTime > 0) {
            showCountdown(remainingTime)
        } else {
            showResendButton()
        }
    }

    private fun showCountdown(remainingTime: Long) {
        if (remainingTime > 0) {
            binding.resendOtpText.visibility = View.GONE
            binding.resendOtpButton.visibility = View.GONE
            binding.timerLayout.visibility = View.VISIBLE
            binding.timerView.visibility = View.VISIBLE
            // Show countdown
            binding.timerView.text = String.format(getString(R.string.otp_timer_text), remainingTime, "sec")
        } else {
            showResendButton()
        }
    }

    private fun showResendButton() {
        // Logged on each call, so once for each countdown that reaches zero, and also on a
        // countdown error.
        WalletAnalytics.trackOtpTimerExpired(
            base64Request.asAuthModel(),
            wallet.name
        )
        binding.timerLayout.visibility = View.GONE
        binding.timerView.visibility = View.GONE
        // Show resend option
        binding.resendOtpText.visibility = View.VISIBLE
        binding.resendOtpButton.visibility = View.VISIBLE
    }

    override fun onSmsListenerReady() {
        registerSmsReceiver()
    }

    /**
     * Both values must be non-null; otp holds the message text that is searched for digits.
     * Setting the text also fires onTextChanged, which enables submit, and the code is then
     * verified at once without a tap on submit.
     */
    override fun onOtpLanded(success: String?, otp: String?) {
        if (success == null || otp == null) { return }
        val extractedOtp = extractOtp(otp) ?: return
        if (extractedOtp.isBlank()) { return }
        // Track: Otp Auto-detected
        WalletAnalytics.trackOtpAutoDetected(
            base64Request.asAuthModel(),
            wallet.name
        )
        // Add SMS value to editText
        binding.otpInputTextLayout.editText?.setText(extractedOtp)
        // Move cursor to end of input
        binding.otpInputTextLayout.editText?.setSelection(extractedOtp.length)
        verifyOtp(otp = extractedOtp)
    }

    override fun onOtpExpired() {
        // ignore this event here
    }

    fun onVerified(walletDetails: WalletDetails) {
        _listener?.onWalletVerified(walletDetails)
    }

    /**
     * The throwable is not inspected; every failure shows the same invalid-OTP message.
     */
    fun onVerifyFailed(throwable: Throwable) {
        showOtpError(show = true)
    }

    fun onSendOtpFailed() {
        _listener?.onOtpSendFailed()
    }

    fun showOtpProgress() {
        binding.profileProgress.visibility = View.VISIBLE
    }

    fun hideOtpProgress() {
        // INVISIBLE rather than GONE keeps the indicator's space reserved, so the layout does not
        // shift.
        binding.profileProgress.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden here and shown again in onViewCreated.
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching absorbs the exception unregisterReceiver throws if the receiver was never
        // registered, for example when onSmsListenerReady never ran.
        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Static entry points for the separate listener classes, which cannot reach the private
     * sendOtp and showResendButton.
     */
    companion object {
        /** The resend button's click (o.WalletVerifyClickListener). */
        @JvmStatic
        fun handleClick(fragment: WalletVerifyInputFragment) = fragment.sendOtp()

        /** The countdown's end on an error (app.VerifyInputConsumer): the resend button comes back. */
        @JvmStatic
        fun restartCountdown(fragment: WalletVerifyInputFragment) = fragment.showResendButton()
    }
}
