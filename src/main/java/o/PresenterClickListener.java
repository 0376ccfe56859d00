/*
 * Click listener that sends each click to one of two static methods of m, chosen by whether a
 * layout was given.
 */
package o;

import android.view.View;
import android.widget.RelativeLayout;

import com.fentavio.storyly.storylypresenter.m;

public final class PresenterClickListener implements View.OnClickListener {
    public final RelativeLayout layout;
    public final m presenter;

    public PresenterClickListener(RelativeLayout relativeLayout, m presenter) {
        this.layout = relativeLayout;
        this.presenter = presenter;
    }

    public PresenterClickListener(m storylyPresenter) {
        this(null, storylyPresenter);
    }

    public final void onClick(View view) {
        // The one-argument constructor leaves layout null, so its clicks call m.valueOf with the
        // presenter alone.
        if (this.layout == null) {
            m.valueOf(presenter);
            return;
        }
        m.InstrumentAction(this.layout, this.presenter);
    }
}
