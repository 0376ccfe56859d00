/*
 * Callback for update-service replies that ties each reply to the TaskCompletionSource of the call
 * that made it. On a completed update or an info reply, it first removes that task from the
 * manager's remoteManager. It then logs the callback's name through the given logger.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class InstallStateCallback extends UpdateServiceCallback
{
    final UpdateManager manager;
    final Logger logger;
    final TaskCompletionSource source;
    
    InstallStateCallback(final UpdateManager manager, final Logger logger, final TaskCompletionSource source) {
        super();
        this.manager = manager;
        this.logger = logger;
        this.source = source;
    }
    
    @Override
    public void onCompleteUpdate(final Bundle bundle) throws RemoteException {
        this.manager.remoteManager.removeTask(this.source);
        this.logger.log("onCompleteUpdate", new Object[0]);
    }
    
    @Override
    public void onRequestInfo(final Bundle bundle) throws RemoteException {
        this.manager.remoteManager.removeTask(this.source);
        this.logger.log("onRequestInfo", new Object[0]);
    }
}
