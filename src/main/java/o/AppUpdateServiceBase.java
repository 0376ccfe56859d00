/*
 * Turns a binder into an update service interface. A local implementation registered under the
 * update service descriptor is returned directly; any other binder is wrapped in a remote proxy
 * that carries calls across processes.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

import app.BaseStub;

public abstract class AppUpdateServiceBase extends BaseStub implements UpdateServiceInterface {
    public static UpdateServiceInterface asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (queryLocalInterface instanceof UpdateServiceInterface) {
            return (UpdateServiceInterface) queryLocalInterface;
        }
        return new RemoteServiceProxy(iBinder);
    }
}
