/*
 * Touch listener that forwards each event with its presenter to m.$values and returns that result
 * as whether the touch was consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.fentavio.storyly.storylypresenter.m;

public final class PresenterTouchListener implements View.OnTouchListener {
    public final m presenter;

    public PresenterTouchListener(m presenter) {
        this.presenter = presenter;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return m.$values(this.presenter, motionEvent);
    }
}
