package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** A click on the OTP view's button. The second enter-manually button: leaves the OTP reading. */
public final class EnterManually1ClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public EnterManually1ClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        OTPHelperView.dispatchCancelClick(view);
    }
}
