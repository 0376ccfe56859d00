package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The base of a service callback's binder (o.BundleTransactionMessage): a call transaction goes to
 * InstrumentAction with its code and data; system transactions (ping, dump ...) stay Binder's.
 */
public abstract class CallbackBinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles a call; false when the code is not one of this callback's. */
    protected boolean InstrumentAction(int code, Parcel data) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        return InstrumentAction(code, data);
    }
}
