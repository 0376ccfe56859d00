package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app update service's binder interface (o.AppUpdateServiceBase; its proxy o.RemoteServiceProxy):
 * the update info request and the update's completion, each answered through the callback binder.
 */
public interface UpdateServiceInterface extends IInterface {
    void sendRequest(String packageName, Bundle bundle, UpdateServiceCallback callback) throws RemoteException;

    void sendUpdate(String packageName, Bundle bundle, UpdateServiceCallback callback) throws RemoteException;
}
