package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** A click on the OTP view's button. Resend: asks the bank for a new OTP. */
public final class ResendClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public ResendClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        OTPHelperView.dispatchResendClick(view);
    }
}
