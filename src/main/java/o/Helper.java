/*
 * Click listener that hands every click to the fragment's static handleClick and ignores the
 * clicked view.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class Helper
implements View.OnClickListener {
    public final PayLaterCredentialInputFragment fragment;

    public Helper(PayLaterCredentialInputFragment payLaterCredentialInputFragment) {
        this.fragment = payLaterCredentialInputFragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterCredentialInputFragment.handleClick(this.fragment);
    }
}
