/*
 * Coordinates a flow run through a FlowService for this app's package. Info requests and
 * completion are forwarded to the service, keyed by the package name. Listeners are added to and
 * removed from a shared registry under this object's lock. Starting a flow goes through launch,
 * which checks that the flow is permitted for the options and not yet used, marks it consumed, and
 * then fires its intent sender from an Activity.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

final class SignInCoordinator implements FlowCoordinator
{
    private final Context context;
    private final ListenerRegistry listener;
    private final FlowService manager;
    
    SignInCoordinator(final FlowService manager, final ListenerRegistry listener, final Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = manager;
        this.listener = listener;
        this.context = context;
    }
    
    @Override
    public final boolean startFlowForResult(final FlowInfo flowInfo, final int n, final Activity activity, final int requestCode) throws IntentSender.SendIntentException {
        // Options are built from n before the null check, but a null activity still returns false
        // without launching anything.
        final FlowOptions options = FlowOptions.of(n);
        if (activity == null) {
            return false;
        }
        return launch(flowInfo, new ActivityIntentSenderStarter(activity), options, requestCode);
    }
    
    @Override
    public final Task<FlowInfo> requestInfo() {
        return this.manager.requestInfo(this.context.getPackageName());
    }
    
    @Override
    public final Task<Void> complete() {
        return this.manager.complete(this.context.getPackageName());
    }
    
    @Override
    public final void registerListener(final StateListener stateListener) {
        synchronized (this) {
            this.listener.register(stateListener);
        }
    }
    
    @Override
    public final void unregisterListener(final StateListener stateListener) {
        synchronized (this) {
            this.listener.unregister(stateListener);
        }
    }
    
    public static boolean launch(final FlowInfo flowInfo, final IntentSenderStarter starter, final FlowOptions options, final int requestCode) throws IntentSender.SendIntentException {
        // A missing FlowInfo or starter, or null options, yields false rather than an exception.
        if (flowInfo == null || starter == null) {
            return false;
        }
        if (options != null && flowInfo.isAllowed(options) && !flowInfo.isConsumed()) {
            // Consumption is recorded before the sender starts, so it stays recorded even if
            // startIntentSenderForResult throws.
            flowInfo.markConsumed();
            // Passes no fill-in intent, zero flags and no options bundle, so only the pending
            // intent's own content is sent.
            starter.startIntentSenderForResult(flowInfo.pendingIntentFor(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
            return true;
        }
        return false;
    }
}
