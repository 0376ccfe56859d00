/*
 * Forwards each click to the static onCollectClicked handler of the fragment given at construction
 * and ignores which view was clicked.
 */
package internal;

import android.view.View;

import com.alralin.ui.upi.UPICollectFragment;

public final class UPICollectClickListener implements View.OnClickListener {
    public final UPICollectFragment fragment;

    public UPICollectClickListener(UPICollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UPICollectFragment.onCollectClicked(this.fragment);
    }
}
