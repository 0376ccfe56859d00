/*
 * Handles every click by calling u1.ah$b, without using the clicked view.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.u1;

public final class LayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        u1.ah$b();
    }
}
