/*
 * Forwards each click to PayLaterVerifyInputFragment.handleClick with the fragment given at
 * construction; the clicked view is not passed on.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class FragmentClickListener implements android.view.View.OnClickListener {
    public final PayLaterVerifyInputFragment fragment;

    public FragmentClickListener(PayLaterVerifyInputFragment payLaterVerifyInputFragment) {
        this.fragment = payLaterVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterVerifyInputFragment.handleClick(this.fragment);
    }
}
