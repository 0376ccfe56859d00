/*
 * Drives OTPHelperView under Robolectric and records which AuthListener calls each action reaches.
 * Its two buttons reach the listener as enter-manually and cancel. An OTP set twice in state 2 is
 * submitted once, after the paused main looper is run ten seconds on. The resend button turns off
 * once the resends reach the limit set with setResendLimit. States are passed to setState as the
 * bare integers it takes.
 */
package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AuthListener;
import shared.OtpResources;

@RunWith(RobolectricTestRunner.class)
public class OtpHelperViewTest {

    @Test
    public void enterManuallyAndCancelButtonsReachTheSheetsListener() {
        List<String> heard = new ArrayList<>();
        OTPHelperView view = new OTPHelperView(RuntimeEnvironment.getApplication());
        view.setOTPHelperEventListener(new AuthListener() {
            @Override public void onCancel() { heard.add("cancel"); }
            @Override public void onResend() { heard.add("resend"); }
            @Override public void onEnterManually() { heard.add("manual"); }
            @Override public void onSubmit(String otp, String source) { heard.add("submit"); }
            @Override public void onCancelAutoSubmit() { heard.add("cancelAutoSubmit"); }
            @Override public void onResendTimeout() { heard.add("resendTimeout"); }
        });
        // enter_otp_manually reaches onEnterManually and enter_otp_manually1 reaches onCancel; the
        // list keeps the order in which the clicks arrived.
        view.findViewById(OtpResources.id.enter_otp_manually).performClick();
        view.findViewById(OtpResources.id.enter_otp_manually1).performClick();
        // Exactly these two entries: neither click also sends a resend, a submit or an auto-submit
        // cancel.
        assertEquals(List.of("manual", "cancel"), heard);
    }

    /** The OTP comes twice (inbox scan, then the SMS receiver): auto-submit sends it once. */
    @Test
    public void anOtpAppliedTwiceIsAutoSubmittedOnce() {
        List<String> heard = new ArrayList<>();
        OTPHelperView view = new OTPHelperView(RuntimeEnvironment.getApplication());
        view.setOTPHelperEventListener(new AuthListener() {
            @Override public void onCancel() { }
            @Override public void onResend() { }
            @Override public void onEnterManually() { }
            @Override public void onSubmit(String otp, String source) { heard.add(otp + " " + source); }
            @Override public void onCancelAutoSubmit() { }
            @Override public void onResendTimeout() { }
        });
        // Each setOtpValue followed by setState(2) repeats one delivery of the same OTP. The
        // second pair must not schedule a second submit.
        view.setOtpValue("123456");
        view.setState(2);
        view.setOtpValue("123456");
        view.setState(2);
        // Robolectric's main looper is paused, so delayed work runs only when the clock moves.
        // Idling it ten seconds on lets any scheduled auto-submit fire, and one "123456 auto"
        // entry shows it fired once, with "auto" as its source.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("123456 auto"), heard);
    }

    /** Each resend counts toward the limit: with a limit of 1, the panel after one resend offers no more. */
    @Test
    public void resendIsOffOnceTheResendsReachTheLimit() {
        OTPHelperView view = new OTPHelperView(RuntimeEnvironment.getApplication());
        // With a limit of 1, a single resend click is enough to reach the limit.
        view.setResendLimit(1);
        view.setState(5);
        View resend = view.findViewById(OtpResources.id.resend_otp);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // Entering state 5 again makes the view check the button against the count that the click
        // raised, which now equals the limit.
        view.setState(5);
        assertFalse(resend.isEnabled());
    }
}
