/*
 * Long-click listener that returns the result of OTPHelperView.$values for its stored view;
 * Android treats a true result as a consumed long click.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpLongClickListener implements View.OnLongClickListener {
    public final OTPHelperView otpHelperView;

    public OtpLongClickListener(OTPHelperView otpHelperView) {
        this.otpHelperView = otpHelperView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return OTPHelperView.$values(this.otpHelperView);
    }
}
