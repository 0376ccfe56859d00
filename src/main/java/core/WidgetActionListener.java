package core;

import so.plotline.insights.PlotlineWidget;

/**
 * Only the title, url, popup data and style reach handleAction. actionId, causeWebView and
 * causeAPICall are dropped.
 */
public final class WidgetActionListener implements SdkCallbacks.ActionListener {
    public final PlotlineWidget widget;
    public final WidgetFactory factory;

    public WidgetActionListener(PlotlineWidget widget, WidgetFactory factory) {
        this.widget = widget;
        this.factory = factory;
    }

    @Override
    public final void onAction(String actionId, String actionTitle, String url, String popupData, String style, boolean causeWebView, boolean causeAPICall) {
        PlotlineWidget.handleAction(this.widget, this.factory, actionTitle, url, popupData, style);
    }
}
