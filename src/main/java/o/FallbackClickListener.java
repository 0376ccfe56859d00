package o;

import android.view.View;

/**
 * Set on a view that has no click listener, so that it takes clicks; a click does nothing else.
 */
public final class FallbackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
