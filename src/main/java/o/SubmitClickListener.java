/*
 * Click handler that ignores the clicked view and, on every click, passes its stored fragment to
 * the static PayLaterCredentialInputFragment.submitPayment.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final PayLaterCredentialInputFragment fragment;

    public SubmitClickListener(PayLaterCredentialInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterCredentialInputFragment.submitPayment(this.fragment);
    }
}
