/*
 * Click listener that forwards every click to the static OTPHelperView.values with the view it was
 * built with; the clicked View is ignored.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpClickListener implements View.OnClickListener {
    public final OTPHelperView otpHelperView;

    public OtpClickListener(OTPHelperView otpHelperView) {
        this.otpHelperView = otpHelperView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OTPHelperView.values(this.otpHelperView);
    }
}
