/*
 * Click listener that forwards every click on its view to the static method ah$a on f, passing the
 * layout it was built with.
 */
package shared;

import android.view.View;

import so.plotline.insights.FlowViews.f;

public final class FlowViewClickListener implements View.OnClickListener {
    public final f layout;

    public FlowViewClickListener(f layout) {
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        f.ah$a(this.layout);
    }
}
