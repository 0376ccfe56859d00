package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** A long press on the OTP view's cancel button: stops the auto-submit. */
public final class CancelAutoSubmitLongClickListener implements View.OnLongClickListener {
    private final OTPHelperView view;

    public CancelAutoSubmitLongClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View clicked) {
        return OTPHelperView.dispatchCancelAutoSubmitLongClick(view);
    }
}
