package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** A click on the OTP view's button. Enter manually: the user types the OTP. */
public final class EnterManuallyClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public EnterManuallyClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        OTPHelperView.dispatchEnterManuallyClick(view);
    }
}
