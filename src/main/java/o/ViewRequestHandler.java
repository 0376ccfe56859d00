/*
 * Receives the built flow view, records it as the current controller, posts its display to the
 * main thread, and, when autoHideMillis is positive, schedules a task that sends a
 * dismiss-and-done action to the current controller when the delay ends.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class ViewRequestHandler implements ActionHandler.ViewReadyCallback {
    public final ActionHandler.NavigationListener navigationListener;
    public final FlowParams params;

    public ViewRequestHandler(ActionHandler.NavigationListener navigationListener, FlowParams params) {
        this.navigationListener = navigationListener;
        this.params = params;
    }

    @Override
    public void onViewReady(ActionHandler.ViewController viewController, ViewHost viewHolderController) {
        // without a controller, or while navigating, only reset the busy state
        if (viewController == null || InsightsSdk.getInstance().isNavigating()) {
            InsightsSdk.getInstance().setBusy(false);
            return;
        }
        ActionHandler.getInstance().currentController = viewController;
        Handler mHandler = new Handler(Looper.getMainLooper());
        ViewRequestRunnable runnable = new ViewRequestRunnable(this, viewHolderController);
        mHandler.post(runnable);


        // schedule auto-hide
        if (params.autoHideMillis > 0) {
            // Reads currentController only when it fires. Any event of the current flow cancels it
            // first, and the shared listener drops an action whose flow id is no longer current.
            ActionHandler.getInstance().pendingTask = new DelayedTask(() -> {
                if (ActionHandler.getInstance().currentController == null) return;
                ActionHandler.getInstance().currentController.onAction(params.flowId, null, null, null, null, true, true);
            }, params.autoHideMillis);
            ActionHandler.getInstance().pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

}
