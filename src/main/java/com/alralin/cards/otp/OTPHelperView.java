/*
 * Custom layout that steps a one-time code through three panels (waiting, not detected, submit),
 * driven by integer codes passed to setState. It inflates its layout once and wires each button to
 * a listener object that calls back into the static dispatch methods. Every user action or timer
 * expiry goes to the single AuthListener. Two CountDownTimers share the view's fields: the resend
 * timer counts down otpWaitSeconds and shows "(Ns)", while the auto-submit timer counts down
 * otpSubmitSeconds and then submits otpValue tagged "auto". Set the wait time, resend limit and
 * listener before the first setState call, because the timers and the limit check read those
 * fields when they run.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import o.OtpClickListener;
import o.OtpLongClickListener;

import shared.AuthListener;
import shared.EnterManually1ClickListener;
import shared.OtpResources;
import shared.ResendClickListener;
import shared.SubmitClickListener;

public final class OTPHelperView extends ConstraintLayout {
    /**
     * Code shown to the user and passed to onSubmit; it starts empty, so a submit before
     * setOtpValue sends an empty code.
     */
    private String otpValue;
    private ConstraintLayout waitingForOtpState;
    private ConstraintLayout otpNotDetectedState;
    private ConstraintLayout otpSubmitState;
    private TextView timerValueText;
    private Button resendOtpButton;
    private Button enterOtpManuallyButton;

    private Button enterOtpManually1Button;

    private Button cancelAutoSubmitButton;

    private Button submitOtpButton;

    private TextView otpText;

    private TextView submitText;

    private TextView selectOneMessage;

    /**
     * Last code passed to setState; codes outside 0 to 5 are stored but change nothing on screen.
     */
    private int state;
    /**
     * Started by state 1; cancelled by states 0 and 4, by setOtpValue and by cancel().
     */
    private CountDownTimer resendTimer;
    /**
     * Restarted on each entry into state 2; cancelled by the long press on the cancel button or by
     * cancel().
     */
    private CountDownTimer autoSubmitTimer;
    /**
     * Defaults to 0, and a zero-length CountDownTimer finishes at once, so onResendTimeout fires
     * as soon as state 1 is entered.
     */
    private int otpWaitSeconds;
    private int otpSubmitSeconds;
    /**
     * Compared with resendCount only on entering state 5; left at 0, the resend button is disabled
     * the first time that state shows.
     */
    private int resendLimit;
    /**
     * Incremented on each resend click; nothing in this class resets it.
     */
    private int resendCount;
    private AuthListener listener;

    public OTPHelperView(Context context) {
        super(context);
        // All three constructors set the same defaults before inflating, so the view behaves alike
        // however it is created.
        otpValue = "";
        otpSubmitSeconds = 5;
        initViews(context);
    }

    public OTPHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        otpValue = "";
        otpSubmitSeconds = 5;
        initViews(context);
    }

    public OTPHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        otpValue = "";
        otpSubmitSeconds = 5;
        initViews(context);
    }

    /**
     * Read only when the auto-submit timer next starts, so a change during a countdown does not
     * affect the running one.
     */
    public final void setOtpSubmitSeconds(int seconds) {
        otpSubmitSeconds = seconds;
    }

    private void initViews(Context context) {
        // Attaches the layout's children to this view, so the lookups below find them.
        LayoutInflater.from(context).inflate(OtpResources.layout.layout_otp_helper_dp, (ViewGroup) this);

        // State views
        waitingForOtpState = (ConstraintLayout) findViewById(OtpResources.id.waiting_for_otp_state);
        otpNotDetectedState = (ConstraintLayout) findViewById(OtpResources.id.otp_not_detected_state);
        otpSubmitState = (ConstraintLayout) findViewById(OtpResources.id.otp_submit_state);

        submitText = (TextView) findViewById(OtpResources.id.tv_otp_submit);
        timerValueText = (TextView) findViewById(OtpResources.id.otp_timer_value);
        findViewById(OtpResources.id.otp_helper_pbar);

        enterOtpManuallyButton = (Button) findViewById(OtpResources.id.enter_otp_manually);

        enterOtpManually1Button = (Button) findViewById(OtpResources.id.enter_otp_manually1);
        cancelAutoSubmitButton = (Button) findViewById(OtpResources.id.btn_cancel_auto_submit);
        resendOtpButton = (Button) findViewById(OtpResources.id.resend_otp);
        submitOtpButton = (Button) findViewById(OtpResources.id.submit_otp);
        otpText = (TextView) findViewById(OtpResources.id.tv_otp);
        selectOneMessage = (TextView) findViewById(OtpResources.id.select_one_msg);

        // Set click listeners
        if (enterOtpManuallyButton != null) {
            enterOtpManuallyButton.setOnClickListener(new OtpClickListener(this));
        }

        if (enterOtpManually1Button != null) {
            enterOtpManually1Button.setOnClickListener(new EnterManually1ClickListener(this));
        }
        if (resendOtpButton != null) {
            resendOtpButton.setOnClickListener(new ResendClickListener(this));
        }
        if (submitOtpButton != null) {
            submitOtpButton.setOnClickListener(new SubmitClickListener(this));
        }
        if (cancelAutoSubmitButton != null) {
            // The cancel button reacts to a long press rather than a tap.
            cancelAutoSubmitButton.setOnLongClickListener(new OtpLongClickListener(this));
        }
    }

    private static final void handleCancelClick(OTPHelperView view) {
        AuthListener listener = view.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    private static final void handleResendClick(OTPHelperView view) {
        // Counted before the listener is notified, so the count rises even with no listener set;
        // setState(5) reads it for the limit check.
        view.resendCount++;
        AuthListener listener = view.listener;
        if (listener != null) {
            listener.onResend();
        }
    }

    private static final void handleEnterManuallyClick(OTPHelperView view) {
        AuthListener listener = view.listener;
        if (listener != null) {
            listener.onEnterManually();
        }
    }

    private static final void handleSubmitClick(OTPHelperView view) {
        AuthListener listener = view.listener;
        if (listener != null) {
            // The "manual" tag tells a button submit apart from the timer's "auto" submit.
            listener.onSubmit(view.otpValue, "manual");
        }
    }

    /**
     * Stops the countdown, switches the panel to the manual submit button and then notifies the
     * listener; returning true consumes the long press.
     */
    private static final boolean handleCancelAutoSubmitLongClick(OTPHelperView view) {
        CountDownTimer autoSubmitTimer = view.autoSubmitTimer;
        if (autoSubmitTimer != null) {
            autoSubmitTimer.cancel();
        }

        view.showOtpReceived();
        AuthListener listener = view.listener;
        if (listener != null) {
            listener.onCancelAutoSubmit();
        }

        return true;
    }

    /**
     * Only one listener is kept: a later call replaces it, and null silences every callback.
     */
    public final void setOTPHelperEventListener(AuthListener listener) {
        this.listener = listener;
    }

    /**
     * A received code stops the resend countdown so that onResendTimeout cannot fire afterwards;
     * it does not change the state or start auto-submit, which needs setState(2).
     */
    public final void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
        TextView otpText = this.otpText;
        if (otpText != null) {
            otpText.setText(otpValue);
        }

        CountDownTimer resendTimer = this.resendTimer;
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    public final void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
            // Codes 0 and 4 only stop the resend countdown and leave the panels as they were.
            case 4:
                if (resendTimer != null) {
                    resendTimer.cancel();
                    return;
                } else {
                    return;
                }
            // Waiting: only the waiting panel shows and a resend countdown starts.
            case 1:
                if (otpNotDetectedState != null) {
                    otpNotDetectedState.setVisibility(View.GONE);
                }
                if (otpSubmitState != null) {
                    otpSubmitState.setVisibility(View.GONE);
                }
                if (waitingForOtpState != null) {
                    waitingForOtpState.setVisibility(View.VISIBLE);
                }
                this.startResendTimer();
                return;
            // Auto-submit: the submit panel shows and the auto-submit countdown restarts from
            // otpSubmitSeconds.
            case 2:
                if (otpNotDetectedState != null) {
                    otpNotDetectedState.setVisibility(View.GONE);
                }
                if (waitingForOtpState != null) {
                    waitingForOtpState.setVisibility(View.GONE);
                }
                if (otpSubmitState != null) {
                    otpSubmitState.setVisibility(View.VISIBLE);
                }
                this.startAutoSubmitTimer();
                return;
            // Same panel as code 2, but it shows the manual submit button instead of starting a
            // countdown.
            case 3:
                if (otpNotDetectedState != null) {
                    otpNotDetectedState.setVisibility(View.GONE);
                }
                if (waitingForOtpState != null) {
                    waitingForOtpState.setVisibility(View.GONE);
                }
                if (otpSubmitState != null) {
                    otpSubmitState.setVisibility(View.VISIBLE);
                }
                this.showOtpReceived();
                return;
            // Not detected: shows that panel only; no timer is started or stopped here.
            case 5:
                if (otpNotDetectedState != null) {
                    otpNotDetectedState.setVisibility(View.VISIBLE);
                }
                if (otpSubmitState != null) {
                    otpSubmitState.setVisibility(View.GONE);
                }
                if (waitingForOtpState != null) {
                    waitingForOtpState.setVisibility(View.GONE);
                }
                // For example, with a limit of 3, three resend clicks give 3 <= 3, so the button
                // is disabled and the limit message replaces the prompt; after two clicks it stays
                // enabled.
                if (resendLimit <= resendCount) {
                    if (resendOtpButton != null) {
                        resendOtpButton.setEnabled(false);
                    }

                    if (selectOneMessage != null) {
                        selectOneMessage.setText(OtpResources.string.dpay_resend_limit_reached);
                    }
                }

        }
    }

    /**
     * Puts the submit panel into manual mode (submit shown, cancel hidden, received text set);
     * used by state 3 and by the long-press cancel.
     */
    private void showOtpReceived() {
        if (submitOtpButton != null) {
            submitOtpButton.setVisibility(View.VISIBLE);
        }
        if (cancelAutoSubmitButton != null) {
            cancelAutoSubmitButton.setVisibility(View.GONE);
        }
        if (submitText != null) {
            submitText.setText(OtpResources.string.dpay_otp_received);
        }
    }

    /**
     * Sets the OTP wait timer value in seconds.
     *
     * @param seconds The duration to wait for OTP input before triggering resend timeout.
     */
    public final void setOtpWaitTimerValue(int seconds) {
        otpWaitSeconds = seconds;
    }

    /**
     * Sets the maximum number of times the resend option can be triggered.
     *
     * @param limit The resend limit as an integer.
     */
    public final void setResendLimit(int limit) {
        resendLimit = limit;
    }

    public final int getState() {
        return state;
    }

    private void startAutoSubmitTimer() {
        // Cancelling first keeps at most one auto-submit countdown alive when state 2 is entered
        // again.
        if (this.autoSubmitTimer != null) {
            this.autoSubmitTimer.cancel();
        }
        // Seconds are multiplied as an int before widening to long, so the value must stay below
        // 2,147,484 to avoid overflow.
        this.autoSubmitTimer = (new CountDownTimer(this.otpSubmitSeconds * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 4999 ms left gives 4, which fills the
                // auto-submitting message.
                long secondsLeft = millisUntilFinished / 1000L;
                TextView submitText = OTPHelperView.this.submitText;
                if (submitText != null) {
                    String message = OTPHelperView.this.getResources().getString(OtpResources.string.dpay_otp_auto_submitting, secondsLeft);
                    submitText.setText((CharSequence) message);
                }
            }

            @Override
            public void onFinish() {
                AuthListener listener = OTPHelperView.this.listener;
                if (listener != null) {
                    // Runs only if the countdown was not cancelled, and submits whatever otpValue
                    // holds at that moment.
                    listener.onSubmit(OTPHelperView.this.otpValue, "auto");
                }
            }
        }).start();
    }

    private void startResendTimer() {
        this.resendTimer = (new CountDownTimer(this.otpWaitSeconds * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000L;
                TextView timerText = OTPHelperView.this.timerValueText;
                if (timerText != null) {
                    // With 12 seconds left this shows "(12s)".
                    timerText.setText((CharSequence) new StringBuilder("(").append(secondsLeft).append("s)").toString());
                }
            }

            @Override
            public void onFinish() {
                AuthListener listener = OTPHelperView.this.listener;
                if (listener != null) {
                    // The timeout is only reported; the view stays on its current panel, so moving
                    // to state 5 is left to the caller.
                    listener.onResendTimeout();
                }
            }
        }).start();
    }

    /** Stops both countdowns, when the view goes. */
    public final void cancel() {
        // Stops the resend timer first, then the auto-submit timer; either is skipped if it was
        // never started.
        cancelResendTimer();
        if (autoSubmitTimer != null) {
            autoSubmitTimer.cancel();
        }
    }

    /**
     * Public so the host can stop the resend countdown alone and leave an auto-submit running.
     */
    public final void cancelResendTimer() {
        CountDownTimer resendTimer = this.resendTimer;
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    // Entry points used by the click listener classes
    public static boolean dispatchCancelAutoSubmitLongClick(OTPHelperView view) {
        return handleCancelAutoSubmitLongClick(view);
    }

    /** o.OtpLongClickListener's entry point: the long press that cancels the auto-submit. */
    public static boolean $values(OTPHelperView view) {
        return handleCancelAutoSubmitLongClick(view);
    }

    public static void dispatchSubmitClick(OTPHelperView view) {
        handleSubmitClick(view);
    }

    public static void dispatchCancelClick(OTPHelperView view) {
        handleCancelClick(view);
    }

    public static void dispatchResendClick(OTPHelperView view) {
        handleResendClick(view);
    }

    public static void dispatchEnterManuallyClick(OTPHelperView view) {
        handleEnterManuallyClick(view);
    }

    /** o.OtpClickListener's entry point: the enter-manually button's click. */
    public static void values(OTPHelperView view) {
        handleEnterManuallyClick(view);
    }

}
