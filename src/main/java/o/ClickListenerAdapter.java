/*
 * Adapts a ClickDelegate to View.OnClickListener, ignoring the clicked view and handing the
 * delegate to BindingAdapters.performClick.
 */
package o;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final ClickDelegate delegate;

    public ClickListenerAdapter(ClickDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        BindingAdapters.performClick(this.delegate);
    }
}
