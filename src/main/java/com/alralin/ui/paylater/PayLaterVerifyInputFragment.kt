/*
 * Runs the OTP entry step of a pay-later checkout: it shows the mobile number, due date and terms
 * link, then takes a four-digit code that the user types or that is read from an incoming SMS, and
 * submits it through AlraLin.getPayLater().payWithOtp. Arguments arrive through setArguments into
 * string-argument delegates and must be set before the view is built. SMS autofill depends on call
 * order: onCreate asks for permission, onPermissionGranted registers the receiver, onSmsReceived
 * extracts and submits the code, and onDestroy unregisters it. A countdown from startTimer hides
 * the resend link until it ends, and resendOtp restarts that countdown. Payment results, errors
 * other than a wrong code, and logout go to the host activity's PayLaterCallback.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import o.FragmentClickListener
import o.IntervalStream
import o.LazyUtils
import o.MainThreadSchedulers
import o.MyBehavior
import o.PayLaterAnalytics
import o.PayLaterArgs
import com.alralin.ui.paylater.PayLaterCallback as PaymentCallback
import shared.R
import o.SmsPermissionHelper
import o.stringArgument
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Acts as SmsPermissionHelper.Callback itself, so the permission result comes back to the override
 * methods of this class.
 */
internal class PayLaterVerifyInputFragment() : BaseFragment<MyBehavior>(), SmsPermissionHelper.Callback, LazyUtils {
    /**
     * Stays null when the host activity does not implement PayLaterCallback, and every forward
     * through it then does nothing.
     */
    private var paymentCallback : PaymentCallback? = null

    /**
     * Each property is backed by a named string argument with a default value. onViewCreated and
     * the network calls read these properties, so setArguments has to run before them.
     */
    private var base64Request  by stringArgument("base64_request", "")
    private var checksum by stringArgument("checksum", "")
    private  var transactionRefNo by stringArgument(" transaction_ref_no", "")
    /**
     * Defaults to the LAZY_PAY display name, so resendOtp takes its lockout branch when no name
     * was set.
     */
    private var payLaterName by stringArgument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate  by stringArgument("due_date", "")
    private   var mobileNumber by stringArgument("mobile_number", "")

    /**
     * Request code used when asking for the SMS permission
     */
    private val smsPermissionRequestCode = 104

    /**
     * Lets us know the otp length
     */
    private val otpLength by  lazy{4 }

    /**
     * The terms and conditions url
     */
    private val termsUrl = "https://lazypay.in/tnc"

    /**
     * Resend OTP timeout
     */
    private val resendTimeout = 30L

    /**
     * OTP lock out timeout
     */
    private val lockoutTimeout = 15L

    /**
     * The error code due to incorrect otp
     */
    private val invalidOtpCode = "LP_INCORRECT_OTP"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MyBehavior = MyBehavior::inflate

    /**
     * Copies every field of the VerifyInput args into the argument-backed properties. Call it
     * before the view is created, because onViewCreated renders mobileNumber, dueDate and
     * payLaterName.
     */
    fun setArguments(args: PayLaterArgs.VerifyInput) {
        base64Request = args.base64Request
        mobileNumber = args.mobileNumber
        payLaterName = args.payLaterName
        dueDate = args.dueDate
        transactionRefNo = args.transactionRefNo
        checksum = args.checksum
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is PaymentCallback){
            paymentCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // registerSmsReceiver runs only from onPermissionGranted, so without the permission no
            // SMS autofill happens.
            SmsPermissionHelper(it, smsPermissionRequestCode, this).request(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvInput.setText(mobileNumber)

        // Only allow as many characters as the OTP length
        binding.otpInput.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))

        binding.payLaterInfoGroup.visibility = View.VISIBLE
        binding.btnVerify.setText(R.string.dpay_pay_later_verify_and_pay)
        // The date is wrapped in <b> tags and the whole formatted string is rendered as HTML, so
        // only the date appears bold.
        val boldDate = "<b>$dueDate</b>"
        binding.tvPayLaterDueDate.setFromHtml(getString(R.string.dpay_pay_later_due_date, payLaterName, boldDate))
        val tncText = getString(R.string.dpay_pay_later_tnc, payLaterName)
        // Start offset of the hyperlinked span: it drops the last payLaterName.length + 7
        // characters from the length, and the span then covers three characters. For example, a
        // 40-character text with an 8-character name gives 40 - 15 = 25, so the span runs from 25
        // to 28.
        val lastThreeDigits = tncText.length - (payLaterName.length + 7)  // termsText constant + Last three digits
        binding.tvTnc.setHyperLinkedText(
            tncText,
            lastThreeDigits,
            lastThreeDigits + 3,
            Color.BLACK
        )

        // Open Terms listener
        binding.tvTnc.setOnHyperLinkedTextViewClickListener(object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
            override fun onHyperLinkClicked() {
                openTerms()
            }
        })

        binding.btnResend.setOnClickListener(FragmentClickListener(this))

        // An empty field turns on the error state with no message text. A filled field clears the
        // error before submitting.
        binding.btnVerify.setOnClickListener {
            binding.otpInput.editText?.let {
                if (it.text.isNotEmpty()) {
                    setOtpError(false)
                    verifyOtp(it.text.toString())
                } else {
                    setOtpError(true)
                }
            }
        }

        binding.otpInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enables Verify only at exactly otpLength characters. With a length of 4, three
                // digits disable the button and four enable it; the length filter stops input from
                // going past four.
                binding.btnVerify.isEnabled = s != null && s.length == otpLength
            }
        })

        // The first countdown runs for resendTimeout seconds, so the resend link stays hidden
        // until it ends.
        startTimer(resendTimeout)

        activity?.showKeyboard()
    }

    private fun resendOtp() {
        // Skips the request when the fragment has no activity, so no call starts while it is
        // detached.
        if (activity != null) {
            PayLaterAnalytics.trackResendOtpInitiated(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().initiatePaymentWithResendOtp(transactionRefNo, base64Request, checksum,  object : ResponseListener<PayLaterInitiatePaymentResendResult> {
                override fun onEvent(response: Response) {
                    when (response) {
                        is Response.Complete<*> ->{
                            hideProgress()
                            val result = response.data as PayLaterInitiatePaymentResendResult

                            val attemptsRemaining = result.attemptsRemaining
                            PayLaterAnalytics.trackResendOtpResult(base64Request.asAuthModel(), transactionRefNo, dueDate, attemptsRemaining)
                            // The attempt count matters only when payLaterName matches LazyPay,
                            // compared case-insensitively. Two remaining attempts give a 30-second
                            // wait and zero gives the 15-minute lockout; other providers always
                            // wait 30 seconds.
                            if (PayLaterEnum.LAZY_PAY.displayName.equals(payLaterName, true)) {
                                startTimer(if (attemptsRemaining > 0) resendTimeout else lockoutTimeout)
                            } else {
                                startTimer(resendTimeout)
                            }
                        }
                        is Response.Error->{
                            hideProgress()
                            when (val throwable = response.throwable) {
                                is ErrorResult -> {
                                    PayLaterAnalytics.trackResendOtpResult(base64Request.asAuthModel(), transactionRefNo, dueDate, null, throwable.code, throwable.message)
                                }
                                else -> {
                                    PayLaterAnalytics.trackResendOtpResult(base64Request.asAuthModel(), transactionRefNo, dueDate, null, errorMessage = throwable.message)
                                }
                            }
                            // Every resend failure, whatever its type, ends the session through
                            // the host's onLogout instead of showing an inline error.
                            onLogout()
                        }
                        Response.Loading -> {
                            showProgress()
                        }
                        else -> Unit
                    }
                }
            })
        }
    }

    private fun verifyOtp(otp: String) {
        if (activity != null) {
            PayLaterAnalytics.trackPayWithOtpInitiated(base64Request.asAuthModel(), transactionRefNo, dueDate)
            // Loading shows the spinner. Complete and Error both hide it before sending the
            // outcome to the host or to onPaymentError.
            AlraLin.getPayLater().payWithOtp(transactionRefNo, otp, base64Request, checksum,  object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response) {
                    when (response) {
                        is Response.Complete<*> -> {
                            hideProgress()
                            PayLaterAnalytics.trackPayWithOtpResult(base64Request.asAuthModel(), transactionRefNo, dueDate, true)
                            onPaymentResult(response.data as PaymentResult)
                        }
                        is Response.Error -> {
                            hideProgress()
                            when (val throwable = response.throwable) {
                                is ErrorResult -> {
                                    PayLaterAnalytics.trackPayWithOtpResult(base64Request.asAuthModel(), transactionRefNo, dueDate, true, throwable.code, throwable.message)
                                }
                                else -> {
                                    PayLaterAnalytics.trackPayWithOtpResult(base64Request.asAuthModel(), transactionRefNo, dueDate, true, errorMessage = throwable.message)
                                }
                            }
                            // Goes through setOtpError, which keeps a wrong-code error inline so
                            // the user can retry and passes every other error to the host.
                            onPaymentError(response.throwable)
                        }
                        Response.Loading -> {
                            showProgress()
                        }
                        else -> Unit
                    }
                }

            })
        }

    }

    /**
     * Displays or hides the error
     */
    private fun setOtpError(show: Boolean, exception: Throwable? = null) {
        // With show true, an ErrorResult whose code equals invalidOtpCode gets the inline
        // invalid_otp message. Any other exception clears the text and goes to
        // paymentCallback.onError, and no exception leaves the error enabled with no text. With
        // show false the error is cleared, but a passed exception is still forwarded.
        binding.otpInput.isErrorEnabled = show
        if (show) {
            exception?.let { error ->
                if (error is ErrorResult && error.code == invalidOtpCode) {
                    binding.otpInput.error = getString(R.string.invalid_otp)
                } else {
                    binding.otpInput.error = null
                    paymentCallback?.onError(error)
                }
            } ?: run {
                // No error shown when there is no exception or nobody handled it
                binding.otpInput.error = null
            }
        } else {
            binding.otpInput.error = null
            exception?.let {
                paymentCallback?.onError(it)
            }
        }
    }

    private fun registerSmsReceiver() {
        activity?.apply {
            // Android 14 requires apps that target it to state whether a runtime-registered
            // receiver is exported. The flag form is used only when both the device and the target
            // SDK are at that level, and RECEIVER_EXPORTED lets the system's SMS_RECEIVED
            // broadcast reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
            }
        }

    }

    /**
     * Receiver for incoming OTP SMS
     */
    private val telephonySmsBroadcastReceiver : TelephonySmsBroadcastReceiver by lazy {
        // Created once and kept, so the instance registered in registerSmsReceiver is the same one
        // that onDestroy unregisters.
        TelephonySmsBroadcastReceiver(this)
    }

    /**
     *  Extracts the code from an SMS message.
     */
    private fun extractOtp(message: String): String? {
        // Get the OTP out of the SMS
        val pattern: Pattern = Pattern.compile("(\\d{$otpLength})")
        // The pattern finds the first run of otpLength digits anywhere in the message, so "code
        // 123456" yields "1234". A message with no four-digit run yields an empty string rather
        // than null, and onSmsReceived filters that out with isBlank.
        val matcher: Matcher = pattern.matcher(message)
        var result = ""
        if (matcher.find()) {
            result = matcher.group(1)
        }
        return result
    }

    /**
     * Starts/ Resets the otp Timer
     */
    private fun startTimer(interval: Long) {
        var isIntervalInMinutes = false
        // The unit is chosen by equality with lockoutTimeout, so an interval of 15 counts in
        // minutes and every other value counts in seconds.
        val ticker = if (interval == lockoutTimeout) {
            isIntervalInMinutes = true
            IntervalStream.interval(0L, 1L, TimeUnit.MINUTES)
        } else {
            IntervalStream.interval(0L, 1L, TimeUnit.SECONDS)
        }
        // Counts down from interval to 0, one tick per unit
        compositeDisposable.add(
            ticker.take(interval + 1)
                .observeOn(MainThreadSchedulers.mainThread())
                .map { interval - it }
                .subscribe({ remaining ->
                    if (remaining > 0) {
                        // With ticks 0, 1, 2 and so on, take(interval + 1) mapped to interval -
                        // tick yields 30, 29, down to 1 and then 0, which goes to showResendLink.
                        // An error on the stream also shows the link.
                        updateTimer(remaining, isIntervalInMinutes)
                    } else {
                        showResendLink()
                    }
                }, { showResendLink() })
        )
    }

    /**
     *  Shows the remaining time and hides the resend link while time remains
     */
    private fun updateTimer(interval: Long, inMinutes: Boolean) {
        if (interval > 0) {
            binding.tvOtpTimer.visibility = View.GONE
            binding.btnResend.visibility = View.GONE

            binding.btnResendActive.visibility = View.VISIBLE
            binding.tvTimerText.visibility = View.VISIBLE
            val optString = getString(R.string.otp_timer_text)
            // Formats otp_timer_text with the remaining count and a unit word, for example 12 with
            // "sec" or 9 with "min".
            binding.tvTimerText.text = String.format(optString, interval, if (inMinutes) {"min"} else "sec")
        } else {
            showResendLink()
        }
    }

    /**
     * Shows the resend otp link
     */
    private fun showResendLink() {
        // Reverses updateTimer's visibility swap: the countdown pair is hidden and the tappable
        // resend pair is shown.
        binding.btnResendActive.visibility = View.GONE
        binding.tvTimerText.visibility = View.GONE

        binding.tvOtpTimer.visibility = View.VISIBLE
        binding.btnResend.visibility = View.VISIBLE
    }

    override fun onPermissionGranted() {
            registerSmsReceiver()
    }

    override fun onSmsReceived(sender: String?, message: String?) {
        // Extract Otp
        if (sender != null && message != null) {
            extractOtp(message)?.let { extractedOtp ->
                // Fill field
                if (!extractedOtp.isBlank()) {
                    // Setting the text fires the watcher, which enables Verify. The cursor then
                    // moves to the end, and verifyOtp submits the code without a tap.
                    binding.otpInput.editText?.setText(extractedOtp)
                    binding.otpInput.editText?.setSelection(extractedOtp.length)
                    verifyOtp(extractedOtp)
                }
            }
        }

    }

    override fun onTimeout() {
    }

    fun onPaymentResult(paymentResult: PaymentResult) {
        paymentCallback?.onPaymentResult(paymentResult)
    }

    fun onPaymentError(throwable: Throwable) {
        setOtpError(true, throwable)
    }

    private fun onLogout() {
        paymentCallback?.onLogout()
    }

    /**
     * Show progressbar
     */
    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }



    fun hideProgress() {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout.
        binding.progress.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pairs with showKeyboard in onViewCreated, so the keyboard does not stay up after the
        // screen leaves the foreground.
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when SMS
        // permission was refused, so the call is wrapped in runCatching. Reading the lazy property
        // here creates the receiver if it was never used.
        runCatching {
            (activity as Context?)?.unregisterReceiver(telephonySmsBroadcastReceiver)
        }

    }
    private fun openTerms() {
        // Hides the keyboard before the terms page opens in WebViewActivity, titled with
        // dpay_terms_and_conditions.
        context?.hideKeyboard()
        context?.let {
            startActivity(WebViewActivity.createIntent(it, getString(R.string.dpay_terms_and_conditions), termsUrl))
        }
    }

    /**
     * resendOtp is private, so this static function is the entry point that code outside an
     * instance uses to trigger a resend.
     */
    companion object {
        /** The resend button's click (o.FragmentClickListener, the first of the step's two clicks). */
        @JvmStatic
        fun handleClick(fragment: PayLaterVerifyInputFragment) = fragment.resendOtp()
    }
}
