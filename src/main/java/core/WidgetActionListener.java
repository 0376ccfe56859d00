package core;

import so.plotline.insights.PlotlineWidget;

/**
 * Only the action's id, type, payload and platform reach handleAction. The step id, isDismiss and
 * isDone are dropped.
 */
public final class WidgetActionListener implements FlowEvents.EventListener2 {
    public final PlotlineWidget widget;
    public final FlowData factory;

    public WidgetActionListener(PlotlineWidget widget, FlowData factory) {
        this.widget = widget;
        this.factory = factory;
    }

    @Override
    public final void onEvent(String stepId, String actionId, String actionType, String payload, String platform, boolean isDismiss, boolean isDone) {
        this.widget.handleAction(this.factory, actionId, actionType, payload, platform);
    }
}
