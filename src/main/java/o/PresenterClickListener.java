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

    public final void onClick(View view) {
        // The clicked view is ignored. The layout stored at construction is passed instead.
        m.InstrumentAction(this.layout, this.presenter);
    }
}
