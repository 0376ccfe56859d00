/*
 * Shows the current controller on the main thread, then reports the flow as shown and shows the
 * host only when a navigation listener exists; any exception clears the busy flag and the current
 * controller.
 */
package o;

public class ViewRequestRunnable implements Runnable {
    public final ViewRequestHandler handler;
    public final ViewHost viewHost;

    public ViewRequestRunnable(ViewRequestHandler handler, ViewHost viewHost) {
        this.handler = handler;
        this.viewHost = viewHost;
    }

    @Override
    public void run() {
        try {
            ActionHandler.getInstance().currentController.show();
            if (handler.navigationListener != null) {
                handler.navigationListener.onShow(handler.params.flowId);
                viewHost.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            InsightsSdk.getInstance().setBusy(false);
            ActionHandler.getInstance().currentController = null;
        }
    }

}
