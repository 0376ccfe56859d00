package com.alralin;

import static org.junit.Assert.assertEquals;

import com.alralin.cards.otp.OTPHelperView;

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
        view.findViewById(OtpResources.id.enter_otp_manually).performClick();
        view.findViewById(OtpResources.id.enter_otp_manually1).performClick();
        assertEquals(List.of("manual", "cancel"), heard);
    }
}
