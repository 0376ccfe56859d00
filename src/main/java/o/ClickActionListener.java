/*
 * Keeps a listener and a factory, and on every click passes both to
 * FragmentClickHandler.handleClick; the clicked view itself is not used.
 */
package o;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final FragmentFactory factory;
    public final FragmentEvents.EventListener2 listener;

    public ClickActionListener(FragmentEvents.EventListener2 eventListener2, FragmentFactory fragmentFactory) {
        this.listener = eventListener2;
        this.factory = fragmentFactory;
    }

    @Override
    public final void onClick(View view) {
        FragmentClickHandler.handleClick(this.listener, this.factory);
    }
}
