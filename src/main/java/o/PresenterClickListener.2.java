package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.m;

/**
 * Every click goes to the stored presenter; the clicked view is ignored.
 */
public final class PresenterClickListener implements View.OnClickListener {

    public final m presenter;

    public PresenterClickListener(m storylyPresenter) {
        this.presenter = storylyPresenter;
    }

    @Override
    public final void onClick(View view) {
        m.valueOf(presenter);
    }
}
