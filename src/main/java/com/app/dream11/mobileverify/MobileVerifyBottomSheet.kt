/*
 * Shows a non-cancelable bottom sheet with an OTP entry field, a countdown and a presenter that
 * pushes page state and numbered view events back to it. The presenter is created lazily and
 * handed to the base class through getPresenter. Each onPageVMUpdate binds the new page VM and
 * reattaches the OTP listener. OTP texts arrive on the default EventBus while the fragment is
 * resumed, and an SMSReceiver follows the view lifecycle. A 30-second countdown, started by event
 * 4, sends the presenter a timer text every second and clears the OTP when it ends.
 */
package com.app.dream11.mobileverify

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instabug.all.R
import common.AppUtils
import common.FragmentHelper
import common.MobileVerifyBinding
import common.MobileVerifyBottomSheetPresenter
import common.MobileVerifyPageVM
import common.MobileVerifyViewEvent
import common.OtpSmsEvent
import common.PresenterInjector
import common.ReactNavigationParams
import o.BasePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MobileVerifyBottomSheet : BaseBottomSheetFragment<MobileVerifyPageVM>(), DialogInterface.OnShowListener {
    /**
     * Holds the one countdown started here; startTimer cancels the previous one before replacing
     * it, so two never tick together.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null before onViewCreated, or if binding is not a MobileVerifyBinding, so every use
     * goes through safe calls.
     */
    private var mobileVerifyBinding: MobileVerifyBinding? = null
    /**
     * Set in onCreate, which runs before onViewCreated adds it as a lifecycle observer.
     */
    private lateinit var smsReceiver: SMSReceiver

    init {
        FragmentHelper(this)
    }

    /**
     * Lazy, so getPresenter, the timer and the event handlers all share the single instance built
     * on first access.
     */
    val mobileVerifyBottomSheetPresenter: MobileVerifyBottomSheetPresenter by lazy {
        PresenterInjector.mobileVerifyPresenterProvider().invoke()
    }

    override fun getPresenter(): BasePresenter<MobileVerifyPageVM> {
        return mobileVerifyBottomSheetPresenter
    }

    override fun onPageVMUpdate(pageVM: MobileVerifyPageVM) {
        // 53 is the data binding variable id of the page VM
        binding?.setVariable(53, pageVM)
        // Back presses and outside taps cannot close the sheet, so dismissal comes only from the
        // event cases below.
        isCancelable = false
        pageVM.setBottomSheetMode(true)
        // If the binding is not set yet, no listener is attached.
        setupOtpListener()
    }

    fun setupOtpListener() {
        mobileVerifyBinding?.otpLayout?.setOtpListener(mobileVerifyBottomSheetPresenter.asOtpLayout())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileVerifyBottomSheetTheme)
        smsReceiver = SMSReceiver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileVerifyBinding = binding as? MobileVerifyBinding
        viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        mobileVerifyBottomSheetPresenter.onViewResumed()
        // EventBus throws on a second register of the same subscriber, so registration is checked
        // on every resume.
        if (!EventBus.getDefault().isRegistered(this))

            EventBus.getDefault().register(this)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.bottomsheet_mobile_verify
    }

    override fun onShow(di: DialogInterface?) {
        if (di is BottomSheetDialog) {
            (di.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bs ->
                BottomSheetBehavior.from(bs).state = BottomSheetBehavior.STATE_EXPANDED
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Once unregistered, OTP events sent while the fragment is paused are not delivered here.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: OtpSmsEvent) {
        // The SMS text is written into the OTP field only while the presenter reports
        // isOtpComplete as true; otherwise the event is dropped.
        if (mobileVerifyBottomSheetPresenter.isOtpComplete())
            mobileVerifyBinding?.otpLayout?.setOtpText(event.otpText())
    }

    override fun onDestroyView() {
        // Usually already unregistered by onPause; the check keeps unregister from running twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun startTimer() {
        countDownTimer?.cancel()
        mobileVerifyBottomSheetPresenter.onTimerStart()
        // Ticks every 1000 ms for 30000 ms; integer division shows 29 when 29400 ms remain.
        countDownTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick after the fragment detaches has no context and is skipped.
                context?.let {
                    mobileVerifyBottomSheetPresenter.setTimerText(
                        it.getString(R.string.mobile_verify_timer, (millisUntilFinished / 1000).toString()))
                }
            }

            override fun onFinish() {
                mobileVerifyBottomSheetPresenter.clearOtp()
            }
        }.apply { start() }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onDataViewEvent(data: Any?) {
        super.onDataViewEvent(data)
        if (data is MobileVerifyViewEvent) {
            when (data.eventType()) {
                // Codes 1 and 6 both stop the timer, clear the session and close the sheet.
                1, 6 -> {
                    cancelTimer()
                    AppUtils.clearSession(context)
                    this.dismiss()
                }
                2 -> {
                    mobileVerifyBinding?.timerView?.requestFocus()
                }
                3 -> {
                    mobileVerifyBinding?.otpLayout?.requestFocus()
                    mobileVerifyBinding?.otpLayout?.reset()
                }
                4 -> {
                    startTimer()
                }
                5 -> {
                    cancelTimer()
                }
                7 -> {
                    AppUtils.showMessage(
                        activity,
                        getString(R.string.mobile_verify_contact_support),
                        mobileVerifyBottomSheetPresenter.getErrorCode())
                }
                // The sheet is dismissed first; navigation to PreLogin with a cleared stack
                // happens only if the host is a ReactHomeActivity.
                8 -> {
                    cancelTimer()
                    dismiss()
                    (activity as? ReactHomeActivity)?.navigateTo(
                        ReactNavigationParams.create(),
                        ReactRoute.PreLogin.name,
                        FlipNavigate.CLEAR_STACK)
                }
            }
        }
    }

    override fun onDismissFinishActivity() {
        // While the presenter is processing, dismissing the sheet does not finish the activity.
        if (!mobileVerifyBottomSheetPresenter.isProcessing()) {
            super.onDismissFinishActivity()
        }
    }
}
