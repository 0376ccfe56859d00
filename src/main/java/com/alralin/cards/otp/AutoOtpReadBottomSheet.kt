/*
 * Shows a bottom sheet that cannot be cancelled and waits for a one-time code from SMS, fills it
 * into an OTP helper view and reports the outcome to the host activity. Settings come from
 * fragment arguments (sender, body and OTP regexes, timing, card details) and from the activity,
 * which onAttach picks up as OtpHost, SmsConfigProvider and AuthCallback. Two sources feed
 * messages through OtpMessageParser into applyOtp: an SMS receiver registered in onCreate, and an
 * inbox query run in onViewCreated when the permission argument is set. Helper-view callbacks move
 * the view between numbered states and send events to OtpHost, and setState(0) or setState(4)
 * unregisters the receiver and dismisses the sheet.
 */
package com.alralin.cards.otp

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.AnalyticsTracker
import core.AuthCallback
import core.FragmentAutoOtpReadBinding
import core.Instrument
import core.OtpHelperListener
import core.OtpHost
import core.sendOtpEvent
import core.getAuthModel
import core.getOtpConfig
import core.OtpMessageParser
import core.OtpParseResult
import core.SmsConfigProvider
import core.SmsReceiverCallback

class AutoOtpReadBottomSheet : BottomSheetDialogFragment(), SmsReceiverCallback, OtpHelperListener {

    private lateinit var binding: FragmentAutoOtpReadBinding
    private var otpHost: OtpHost? = null
    private var smsConfigProvider: SmsConfigProvider? = null
    private var authCallback: AuthCallback? = null
    private var hostContext: Context? = null
    /**
     * Being lazy, the current-time fallback is taken when the value is first read, during
     * setupOtpView, so without a "time" argument the inbox scan only sees messages dated from that
     * moment on.
     */
    private val smsTrackingTime: Long by lazy { arguments?.getLong("time") ?: System.currentTimeMillis() }
    /**
     * One lazily built instance, with this fragment as its callback, so the receiver that is
     * registered is the same object that is unregistered.
     */
    private val telephonySmsBroadcastReceiver by lazy { TelephonySmsBroadcastReceiver(this) }
    private val senderRegex by lazy { arguments?.getString("SR") }
    private val messageBodyRegex by lazy { arguments?.getString("MBR") }
    private val otpRegex by lazy { arguments?.getString("OTPR") }
    private val otpMatchedConfigUrl by lazy { arguments?.getString("url") }
    private val hasSmsPermission by lazy { arguments?.getBoolean("has_sms_perm") ?: false }
    private val autoSubmitOtp by lazy { arguments?.getBoolean("asotp") ?: false }
    /**
     * Bundle.getInt returns 0 for a missing key, so the default of 5 applies only when there are
     * no arguments at all.
     */
    private val otpSubmitTimeInSeconds by lazy { arguments?.getInt("otpst") ?: 5 }
    private val cardIssuer by lazy { arguments?.getString("c_issuer") ?: "" }
    private val cardBrand by lazy { arguments?.getString("c_brand") ?: "" }
    private val cardType by lazy { arguments?.getString("c_type") ?: "" }
    private val enterManuallyMode: String = "Enter Manually"
    private val autoMode: String = "Auto"

    /**
     * Each interface is checked on its own; a context implementing none of them leaves the fields
     * null, and every call through them is then skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        if (context is OtpHost) {
            otpHost = context
        }
        if (context is SmsConfigProvider) {
            smsConfigProvider = context
        }
        if (context is AuthCallback) {
            authCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logSmsListening()
    }

    private fun logSmsListening() {
        // Without an activity nothing is registered; the later unregister calls tolerate that
        // through runCatching.
        activity?.apply {
            // Apps targeting API 34 that run on API 34 or later must pass an export flag when
            // registering a receiver at runtime; other combinations use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                registerReceiver(
                    telephonySmsBroadcastReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps do not close the sheet, so the code here closes it through
        // setState(0) or setState(4).
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        val behavior = (dialog as? BottomSheetDialog)
        // Applied only when the dialog really is a BottomSheetDialog; any other dialog is returned
        // unchanged.
        behavior?.getBehavior()?.Instrument(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoOtpReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before setupOtpView so that view events started from there reach
        // this fragment.
        binding.otpHelperView.setOTPHelperEventListener(this)
        setupOtpView()
    }

    private fun setupOtpView() {
        logAutoReadStatus()
        binding.otpHelperView.run {
            setOtpSubmitSeconds(otpSubmitTimeInSeconds)
            // With no config, the wait timer and the resend limit both fall back to 0.
            setOtpWaitTimerValue(
                smsConfigProvider?.getOtpConfig()?.getSubmitSeconds()?.toInt() ?: 0
            )
            setResendLimit(smsConfigProvider?.getOtpConfig()?.getResendLimit()?.toInt() ?: 0)
        }
        // State 1 keeps the sheet open; the inbox read that follows may move it on to 2 or 3 at
        // once.
        setState(1)
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpWaitStarted(it, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
        }
        if (hasSmsPermission) {
            readInboxForOtp(hostContext)
        }
    }

    /**
     * A null message is parsed as an empty string, and any non-null otpValue is applied here
     * without checking isValid; the result is logged in every case.
     */
    override fun onOtpEvent(sender: String?, message: String?) {
        val result = OtpMessageParser.parseEvent(
            sender,
            senderRegex,
            messageBodyRegex,
            otpRegex,
            message.orEmpty()
        )
        result.otpValue?.let { applyOtp(it) }
        logOtpResult(result)
    }

    override fun onManualEntryClick() {
        logEvent(enterManuallyMode)
        onShowManualEntry()
    }

    /**
     * Cancel takes the same path and logs the same "Enter Manually" action as the manual-entry
     * button.
     */
    override fun onCancelClick() {
        logEvent(enterManuallyMode)
        onShowManualEntry()
    }

    override fun onResendClick() {
        logEvent("Resend")
        otpHost?.sendOtpEvent(
            OtpMessageParser.buildResendEvent(
                smsConfigProvider?.getOtpConfig()?.resendButton ?: ""
            )
        )
        // Returning to state 1 puts the sheet back into waiting after the resend event has gone to
        // the host.
        setState(1)
    }

    override fun onOtpEntered(otp: String, interactionType: String) {
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpEntered(
                it,
                otpMatchedConfigUrl,
                interactionType,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
        // Without a config, nothing is sent and the sheet stays open; with one, state 4 closes it
        // after the event is sent.
        smsConfigProvider?.getOtpConfig()?.let { config ->
            val event = OtpMessageParser.parseEntered(
                config.submitButton,
                config.senderRegex,
                otp
            )
            otpHost?.sendOtpEvent(event)
            setState(4)
        }
    }

    /**
     * Only records analytics under the interaction type "auto_abort"; the state is left unchanged.
     */
    override fun onAutoAbort() {
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpEntered(
                it,
                otpMatchedConfigUrl,
                "auto_abort",
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    override fun onTimeout() {
        val allowResend = smsConfigProvider?.getOtpConfig()?.let {
            // Comparing with true treats a null showResendButton as false, so a missing flag or a
            // missing config leads to manual entry.
            it.showResendButton == true
        } ?: false
        if (allowResend) {
            logEventName("OTPTimedOutDisplay")
            setState(5)
        } else {
            onShowManualEntry()
        }
    }

    private fun onShowManualEntry() {
        // The sheet is dismissed before the manual event is sent and the keyboard is shown on the
        // host activity.
        setState(0)
        val event = OtpMessageParser.buildManualEvent(
            smsConfigProvider?.getOtpConfig()?.submitButton ?: ""
        )
        otpHost?.sendOtpEvent(event)
        activity?.showKeyboard()
    }

    /** The OTP that the page read from the SMS consent screen. */
    fun fillOtp(otp: String) = applyOtp(otp)

    /**
     * Public entry point, also reached through fillOtp and both SMS paths. Auto submit moves to
     * state 2 and otherwise to 3; neither state closes the sheet.
     */
    fun applyOtp(otp: String) {
        binding.otpHelperView.setOtpValue(otp)
        // The "Auto" action is not logged while the view is in state 0.
        if (binding.otpHelperView.getState() != 0) {
            logEvent(autoMode)
        }
        if (autoSubmitOtp) {
            setState(2)
        } else {
            setState(3)
        }
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpApplied(
                it,
                otpMatchedConfigUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    // Looks for an OTP among inbox messages dated at or after smsTrackingTime.
    private fun readInboxForOtp(context: Context?) {
        // A null context, which happens when onAttach never set hostContext, skips the inbox read.
        if (context == null) return
        try {
            val uri = Telephony.Sms.Inbox.CONTENT_URI
            val projection = null
            // The SMS date column holds epoch milliseconds, so a tracking time of 1000 selects
            // messages whose date is 1000 or later.
            val selection = "date>=?"
            val selectionArgs = arrayOf(smsTrackingTime.toString())
            val sortOrder = null
            // A null projection returns every column, and a null sort order leaves the provider's
            // default order, which decides which match is found first.
            val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            cursor?.use {
                while (cursor.moveToNext()) {
                    val body = cursor.getString(cursor.getColumnIndex(Telephony.Sms.BODY))
                    val address = cursor.getString(cursor.getColumnIndex(Telephony.Sms.ADDRESS))
                    val result = OtpMessageParser.parseEvent(
                        address,
                        senderRegex,
                        messageBodyRegex,
                        otpRegex,
                        body
                    )
                    // Unlike onOtpEvent, this path also requires isValid; the loop stops at the
                    // first message that passes.
                    if (result.isValid && result.otpValue != null) {
                        applyOtp(result.otpValue!!)
                        break
                    }
                }
            }
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        } catch (e: Exception) {
            // Any failure, such as a denied permission, is printed and ignored, and the sheet
            // stays in its waiting state.
            e.printStackTrace()
        }
    }

    // States 0 and 4 end the flow and close the sheet.
    private fun setState(state: Int) {
        // The view is updated in both branches; 0 and 4 also stop SMS listening, and the dismissal
        // allows state loss so it still works after the state has been saved.
        if (state == 0 || state == 4) {
            binding.otpHelperView.setState(state)
            unregisterSmsReceiver()
            dismissAllowingStateLoss()
        } else {
            binding.otpHelperView.setState(state)
        }
    }

    private fun unregisterSmsReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens when onDestroy follows a closing setState; runCatching absorbs
        // it.
        runCatching {
            activity?.unregisterReceiver(telephonySmsBroadcastReceiver)
        }
    }

    private fun logAutoReadStatus() {
        authCallback?.let {
            AnalyticsTracker.trackOtpShown(
                it.getAuthModel(),
                hasSmsPermission,
                true,
                null,
                otpMatchedConfigUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    private fun logOtpResult(result: OtpParseResult) {
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpResult(
                it,
                otpMatchedConfigUrl,
                result.isValid,
                result.messages?.joinToString(","),
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    private fun logEvent(action: String) {
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpEvent(
                it,
                action,
                otpMatchedConfigUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    private fun logEventName(eventName: String) {
        authCallback?.getAuthModel()?.let {
            AnalyticsTracker.trackOtpEventName(
                it,
                eventName,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    /**
     * After detach, resend, entered and manual-entry events no longer reach the host, and config
     * lookups return nothing.
     */
    override fun onDetach() {
        otpHost = null
        smsConfigProvider = null
        super.onDetach()
    }

    override fun onDestroy() {
        // The helper view is cancelled and the receiver is unregistered again, in case the sheet
        // is destroyed without passing through a closing state.
        binding.otpHelperView.cancel()
        unregisterSmsReceiver()
        super.onDestroy()
    }
}
