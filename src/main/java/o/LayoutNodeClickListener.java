/*
 * Forwards a view click to FlowViewFactory.handleClick together with the event listener, flow step
 * and layout node it was built with, so one instance serves one node.
 */
package o;

import android.view.View;

public final class LayoutNodeClickListener implements View.OnClickListener {

    public final FlowEvents.EventListener2 eventListener;
    public final FlowStep factory;
    public final LayoutNode result;

    public LayoutNodeClickListener(FlowEvents.EventListener2 eventListener, FlowStep factory,
                     LayoutNode result) {
        this.eventListener = eventListener;
        this.factory = factory;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        FlowViewFactory.handleClick(eventListener, factory, result);
    }

}
