package o;

import android.os.IBinder;

import app.BaseProxy;

/**
 * The app update service as seen from another process (o.AppUpdateServiceBase.asInterface).
 */
public class UpdateServiceProxy extends BaseProxy implements UpdateServiceInterface {
    UpdateServiceProxy(IBinder remote) {
        super(remote);
    }
}
