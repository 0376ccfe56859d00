/*
 * Client-side binder proxy that packs a MessageService call into a parcel and sends it to the
 * remote binder through the base class.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MessageServiceProxy extends BaseBinderProxy implements MessageService {
    MessageServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override // app.MessageService
    public final void invoke(String key, Bundle bundle, ServiceCallback callback) throws RemoteException {
        // The key, then the bundle, then the callback are written in this order, and the receiving
        // side must read them in the same order.
        Parcel data = obtainParcel();
        data.writeString(key);
        ParcelWriter.writeParcelable(data, bundle);
        ParcelWriter.writeCallback(data, callback);
        transact(data);
    }
}
