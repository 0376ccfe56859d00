package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** A click on the OTP view's button. Submit: sends the OTP shown. */
public final class SubmitClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public SubmitClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        OTPHelperView.dispatchSubmitClick(view);
    }
}
