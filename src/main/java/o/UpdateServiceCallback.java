package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.BaseStub;
import app.ParcelCodec;

/**
 * The callback that the app update service answers through: the result of a request for the
 * update's info (transaction 2) and of a completed update (transaction 3), each as a Bundle.
 */
abstract class UpdateServiceCallback extends BaseStub {
    static final String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";

    UpdateServiceCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onRequestInfo(Bundle bundle) throws RemoteException;

    public abstract void onCompleteUpdate(Bundle bundle) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 2) {
            data.enforceInterface(DESCRIPTOR);
            onRequestInfo(ParcelCodec.readTypedObject(data, Bundle.CREATOR));
            return true;
        }
        if (code == 3) {
            data.enforceInterface(DESCRIPTOR);
            onCompleteUpdate(ParcelCodec.readTypedObject(data, Bundle.CREATOR));
            return true;
        }
        return false;
    }
}
