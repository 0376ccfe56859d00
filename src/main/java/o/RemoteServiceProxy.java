/*
 * Marshals two binder calls into a Parcel and sends them to the remote side, using transaction
 * code 2 for sendRequest and 3 for sendUpdate. Both methods write the string, then the Bundle,
 * then the callback binder. The receiver must read the values in that same order.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.BaseProxy;
import app.ParcelCodec;

public final class RemoteServiceProxy extends BaseProxy implements UpdateServiceInterface {
    RemoteServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final void sendRequest(String str, Bundle bundle, UpdateServiceCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        ParcelCodec.writeTypedObject(parcel, bundle);
        // The callback must itself be an IBinder, or this cast throws ClassCastException.
        parcel.writeStrongBinder((IBinder) callback);
        // The payload is identical to sendUpdate's; only this code tells the two calls apart.
        transact(2, parcel);
    }

    @Override
    public final void sendUpdate(String str, Bundle bundle, UpdateServiceCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        ParcelCodec.writeTypedObject(parcel, bundle);
        parcel.writeStrongBinder((IBinder) callback);
        transact(3, parcel);
    }
}
