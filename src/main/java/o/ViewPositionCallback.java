/*
 * Receives the anchor configuration fetched for anchored flow types and builds the matching view
 * controller around the anchor rectangle. A null config, an anchor outside the screen, or a
 * missing rectangle yields a null controller, which ViewRequestHandler handles by only clearing
 * the busy flag; an off-screen anchor also ends navigation. Otherwise the anchor is stored in
 * ActionHandler.targetRect, and SPOTLIGHT, BANNER and TOOLTIP get a TooltipState, COACHMARK a
 * CoachmarkView added to the decor view on show, and BADGE a BadgeController.
 */
package o;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

public class ViewPositionCallback implements ConfigCallback {
    public final ActionHandler.ViewReadyCallback viewReadyCallback;
    public final ViewHost viewHost;
    public final FlowParams params;
    public final ActionHandler.NavigationListener navigationListener;
    public final ActionHandler.EventListener2 eventListener;
    public final Activity activity;

    public ViewPositionCallback(ActionHandler.ViewReadyCallback viewReadyCallback, ViewHost viewHost, FlowParams params, Activity activity, ActionHandler.NavigationListener navigationListener, ActionHandler.EventListener2 eventListener) {
        this.viewReadyCallback = viewReadyCallback;
        this.viewHost = viewHost;
        this.params = params;
        this.activity = activity;
        this.navigationListener = navigationListener;
        this.eventListener = eventListener;
    }

    @Override
    public void onConfig(AnchorProvider config) {
        // The host is still passed along, but ViewRequestHandler ignores it when the controller is
        // null.
        if(config == null) {
            viewReadyCallback.onViewReady(null, viewHost);
            return;
        }

        LayoutData layout = params.layout;
        // Both rectangles come from the same call with the layout's x and y, so target and anchor
        // start out equal.
        RectF anchorRect = config.getRect(layout.x, layout.y);
        RectF targetRect = config.getRect(layout.x, layout.y);

        // An anchor outside the screen ends the whole navigation, not just this step; clipToScreen
        // is passed through to decide how the bounds are checked.
        if(!ScreenUtils.isWithinScreen(activity, anchorRect, params.clipToScreen)) {
            if(navigationListener != null) {
                navigationListener.onEnd();
            }
            viewReadyCallback.onViewReady(null, viewHost);
            return;
        }

        if(targetRect == null || anchorRect == null) {
            viewReadyCallback.onViewReady(null, viewHost);
            return;
        }

        // Kept on the singleton for the rest of the flow; the next start clears it.
        ActionHandler.getInstance().targetRect = anchorRect;

        View view;
        switch (params.type) {
            case "SPOTLIGHT":
            case "BANNER":
            case "TOOLTIP":
                ActionHandler.ViewController mController2;
                TooltipState tooltipState = new TooltipState.Builder(activity).withParams(params).withTarget(targetRect).withAnchor(anchorRect).withListener(eventListener).build();

                mController2 = tooltipState;

                viewReadyCallback.onViewReady(mController2, viewHost);
                break;
            case "COACHMARK":
                ActionHandler.ViewController mController4;
                // The float target is truncated to an int Rect. The width is half the anchor width
                // converted from px to dp, e.g. a 400 px wide anchor gives pxToDp(200).
                CoachmarkConfig cmConfig = CoachmarkConfig.forTarget(new Rect((int) targetRect.left,(int) targetRect.top,(int) targetRect.right,(int) targetRect.bottom), "", "")
                        .withWidth((int) ScreenUtils.pxToDp((anchorRect.right - anchorRect.left) / 2))
                        .withParams(params, activity)
                        .build();

                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // -1 by -1 is MATCH_PARENT in both directions, so on show the coachmark covers the
                // whole decor view.
                ViewGroup.LayoutParams dialogLayoutParams = new ViewGroup.LayoutParams(-1, -1);
                ViewGroup parent = decorView.findViewById(android.R.id.content);
                // The close listener turns the coachmark's end into a done event for this flow.
                CoachmarkView coachmark = new CoachmarkView(activity, decorView, parent, cmConfig, new CoachmarkCloseListener(this));
                mController4 = new ActionHandler.ViewController() {
                    @Override
                    public void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone) {
                        if(eventListener != null) {
                            eventListener.onEvent(flowId, elementId, type, payload, platform, isDismiss, isDone);
                        }
                    }


                    @Override
                    public void show() {
                        decorView.addView(coachmark, dialogLayoutParams);
                    }

                    @Override
                    public void dismiss() {
                        coachmark.dismiss(true);
                    }

                    @Override
                    public boolean isShowing() {
                        return coachmark != null && coachmark.isShowing();
                    }

                };

                viewReadyCallback.onViewReady(mController4, viewHost);
                break;
            case "BADGE":
                ActionHandler.ViewController mController5;
                // The badge is built around the view that the view factory returns for the flow's
                // fragment and element ids.
                view = AssetManager.getInstance().getViewFactory().createView(activity, params.clientFragmentId, params.clientElementId);
                BadgeController controller = new BadgeController(activity, view, params, eventListener);
                mController5 = controller;
                viewReadyCallback.onViewReady(mController5, viewHost);

        }
    }
}
