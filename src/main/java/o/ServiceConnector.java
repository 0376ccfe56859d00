/*
 * Binds on demand to a service and runs tasks against its binder interface. runTask picks one of
 * three paths: it runs the task at once when the interface is held, queues it while a bind is
 * under way, or queues it and starts a bind with BIND_AUTO_CREATE. The Connection callback stores
 * the interface and drains the queue. A separate set of completion sources, guarded by lock,
 * tracks tasks still waiting for a result. removeTask drops one of them, and onUnbindFinished
 * fails all that remain.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The connection to the app update service (o.UpdateManager): a task runs at once while the service
 * is connected, else it waits while the service binds; unbinding fails the tasks still pending.
 */
final class ServiceConnector {
    private final Context context;
    private final Logger logger;
    private final Intent intent;
    /**
     * Tasks queued while a bind is under way. onServiceConnected runs and clears them, and a
     * bindService call that returns false fails and clears them.
     */
    private final List<AbstractTaskRunnable> waiting = new ArrayList<>();
    /**
     * Completion sources of tasks still waiting for a result; removeTask and onUnbindFinished
     * touch it only while holding lock.
     */
    private final Set<TaskCompletionSource> pending = new HashSet<>();
    private final Object lock = new Object();
    /**
     * True from the bindService call until onServiceConnected, a failed bind or markUnbound. While
     * it is true, new tasks are queued instead of starting a second bind.
     */
    private boolean bound;
    private ServiceConnection connection;
    private IInterface service;

    ServiceConnector(Context context, Logger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
    }

    /** The task's result came (or it was dropped): it is no longer pending. */
    void removeTask(TaskCompletionSource source) {
        synchronized (this.lock) {
            this.pending.remove(source);
        }
    }

    static void runTask(ServiceConnector connector, AbstractTaskRunnable task) {
        // No interface and no bind under way starts a bind, a bind under way only queues, and
        // otherwise the interface is held and the task runs on the caller's thread.
        if (connector.service == null && !connector.bound) {
            connector.logger.info("Initiate binding to the service.");
            // Queued before bindService, so the connected callback runs this task along with any
            // others.
            connector.waiting.add(task);
            connector.connection = new Connection(connector);
            connector.bound = true;
            if (!connector.context.bindService(connector.intent, connector.connection, Context.BIND_AUTO_CREATE)) {
                connector.logger.info("Failed to bind to the service.");
                // Cleared so that the next runTask tries a fresh bind instead of queuing behind a
                // bind that never started.
                connector.bound = false;
                for (AbstractTaskRunnable waitingTask : connector.waiting) {
                    waitingTask.setException(new RemoteException("Failed to bind to the service."));
                }
                connector.waiting.clear();
            }
        } else if (connector.bound) {
            connector.logger.info("Waiting to bind to the service.");
            connector.waiting.add(task);
        } else {
            task.run();
        }
    }

    static IInterface getService(ServiceConnector connector) {
        return connector.service;
    }

    static Logger getLogger(ServiceConnector connector) {
        return connector.logger;
    }

    static Context getContext(ServiceConnector connector) {
        return connector.context;
    }

    static ServiceConnection getConnection(ServiceConnector connector) {
        return connector.connection;
    }

    static void markUnbound(ServiceConnector connector) {
        connector.bound = false;
    }

    static void setService(ServiceConnector connector, IInterface service) {
        connector.service = service;
    }

    static void clearConnection(ServiceConnector connector) {
        connector.connection = null;
    }

    /** The tasks still pending can't get their result from an unbound service: they fail. */
    static void onUnbindFinished(ServiceConnector connector) {
        synchronized (connector.lock) {
            for (TaskCompletionSource source : connector.pending) {
                source.trySetException(new RemoteException("Binder has died."));
            }
            connector.pending.clear();
        }
    }

    private static final class Connection implements ServiceConnection {
        private final ServiceConnector connector;

        Connection(ServiceConnector connector) {
            this.connector = connector;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            this.connector.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
            // Stored before bound is cleared and the queue is drained, so each task run below
            // finds the interface through getService.
            this.connector.service = AppUpdateServiceBase.asInterface(binder);
            this.connector.bound = false;
            for (AbstractTaskRunnable task : this.connector.waiting) {
                task.run();
            }
            this.connector.waiting.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            this.connector.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
            // bound is already false, so the next runTask sees no interface and starts a new bind
            // with a new Connection.
            this.connector.service = null;
        }
    }
}
