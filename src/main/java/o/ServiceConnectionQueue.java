/*
 * Queues intents for delivery to a service in the same app, binding on demand and handing each
 * request to the RequestBinder once connected. Each request gets a timeout on the executor that
 * completes it with a null result if nothing completes it first, and completing the request
 * cancels that timeout. enqueue, drainQueue and onServiceConnected hold the object's monitor, so
 * queue, service and bound change together. A bind that fails or returns the wrong binder type
 * completes every pending request instead of leaving it waiting.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class ServiceConnectionQueue implements ServiceConnection {
    /**
     * Requests not yet sent, in arrival order. Guarded by this object's monitor.
     */
    private final Queue<QueuedRequest> queue = new ArrayDeque<>();
    private final Intent intent;
    private final ScheduledExecutorService executor;
    private final Context appContext;
    private RequestBinder service;
    /**
     * True while a bind is in flight. It stops a second bindService call until onServiceConnected
     * or a failure clears it.
     */
    private boolean bound = false;

    ServiceConnectionQueue(Context ctx, String action) {
        this(ctx, action, new ScheduledThreadPoolExecutor(0,
                new NamedThreadFactory("Firebase-FirebaseInstanceIdServiceConnection")));
    }

    ServiceConnectionQueue(Context ctx, String action, ScheduledExecutorService executor) {
        this.appContext = ctx.getApplicationContext();
        // Targets the app's own package, so the bind resolves only to a service within this app.
        this.intent = new Intent(action).setPackage(appContext.getPackageName());
        this.executor = executor;
    }

    Task<Void> enqueue(Intent intent) {
        synchronized (ServiceConnectionQueue.this) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);

            QueuedRequest request = new QueuedRequest(intent);
            // The timeout is scheduled before queueing, so a request that never reaches the
            // service still completes.
            request.scheduleTimeout(executor);

            queue.add(request);

            drainQueue();

            return request.getTask();
        }
    }

    /**
     * Sends the queued requests to the bound service. If there is no live connection, this starts
     * the binding process instead.
     */
    private void drainQueue() {
        synchronized (this) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);

            // The loop ends when the queue is empty or when a bind is needed. In the second case
            // the remaining requests stay queued until onServiceConnected calls back here.
            while (!queue.isEmpty()) {
                Log.isLoggable("FirebaseMessaging", Log.DEBUG);
                // ensure we are bound
                if (service == null || !service.isBinderAlive()) {
                    bind();
                    return; // will come back here once we are connected
                }
                Log.isLoggable("FirebaseMessaging", Log.DEBUG);
                // if connected, drain the queue
                QueuedRequest request = queue.poll();

                service.send(request);
            }
        }
    }

    /**
     * Bind to the service to establish a connection.
     */
    private void bind() {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        // Returning early while a bind is pending keeps repeated drains from issuing duplicate
        // bindService calls.
        if (bound) {
            return;
        }
        bound = true;
        try {
            // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps
            // the binding from raising the service's process priority.
            boolean canConnect =
                    ConnectionTracker.getInstance()
                            .bindService(
                                    appContext,
                                    intent,
                                    ServiceConnectionQueue.this,
                                    Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
            if (canConnect) {
                return;
            }
        } catch (SecurityException e) {
        }
        // Reached when bindService returns false or throws SecurityException. Resetting bound lets
        // a later enqueue try to bind again.
        bound = false;
        failAll();
    }

    /**
     * Completes all outstanding requests.
     */
    private void failAll() {
        while (!queue.isEmpty()) {
            queue.poll().complete();
        }
    }

    /**
     * Called when the service has established a connection.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);

            // Cleared first so a later drain can start a fresh bind.
            this.bound = false;
            // A binder of another type completes all queued requests and leaves the stored service
            // unchanged.
            if (!(service instanceof RequestBinder)) {
                failAll();
                return;
            }

            this.service = (RequestBinder) service;
            drainQueue();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);

        // drainQueue rebinds if requests are still queued and the stored binder is no longer
        // alive.
        drainQueue();
    }

    static class QueuedRequest {

        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        final Intent intent;

        QueuedRequest(Intent intent) {
            this.intent = intent;
        }

        void scheduleTimeout(ScheduledExecutorService executor) {
            // Requests flagged with FLAG_ACTIVITY_NEW_TASK get the longer timeout.
            boolean longTimeout = ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // Without the flag, a request completes after 9000 ms unless something completes it
            // earlier.
            final ScheduledFuture<?> timeout =
                    executor.schedule(
                            () -> {
                                intent.getAction();
                                complete();
                            },
                            longTimeout ? ServiceTimeouts.longTimeoutMillis : 9000L,
                            TimeUnit.MILLISECONDS);

            // Cancelling on completion stops a pending timeout from firing. Passing false leaves a
            // timeout that is already running to finish.
            getTask()
                    .addOnCompleteListener(
                            executor,
                            (task) -> {
                                timeout.cancel(false);
                            });
        }

        Task<Void> getTask() {
            return taskCompletionSource.getTask();
        }

        void complete() {
            // trySetResult ignores calls after the first, so the timeout, failAll and any other
            // completion can overlap without throwing.
            taskCompletionSource.trySetResult(null);
        }
    }
}
