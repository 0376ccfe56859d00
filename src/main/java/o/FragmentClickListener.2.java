/*
 * Click listener that passes the fragment it holds to a static handler on
 * PayLaterVerifyInputFragment; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final PayLaterVerifyInputFragment fragment;

    public FragmentClickListener(PayLaterVerifyInputFragment paylaterverifyinputfragment) {
        this.fragment = paylaterverifyinputfragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterVerifyInputFragment.values(this.fragment);
    }
}
