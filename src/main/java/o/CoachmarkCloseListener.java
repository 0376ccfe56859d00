/*
 * Reports a coachmark's dismissal or completion to the flow's shared event listener as a done
 * event with no action type, so the listener runs the layout's default action and closes the host
 * when it is dismissible.
 */
package o;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

public class CoachmarkCloseListener extends CoachmarkView.Listener {
    public final ViewPositionCallback owner;

    public CoachmarkCloseListener(ViewPositionCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onDismissed(CoachmarkView coachmark) {
        super.onDismissed(coachmark);
        ActionHandler.EventListener2 listener = owner.eventListener;
        if (listener != null) {
            listener.onEvent(owner.params.flowId, null, null, null, null, false, true);
        }
    }

    @Override
    public void onCompleted(CoachmarkView coachmark) {
        super.onCompleted(coachmark);
        ActionHandler.EventListener2 listener = owner.eventListener;
        if (listener != null) {
            listener.onEvent(owner.params.flowId, null, null, null, null, false, true);
        }
    }
}
