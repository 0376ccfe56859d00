/*
 * Base binder proxy for the in-app review service: a subclass gets a request parcel already
 * stamped with the interface descriptor, writes its arguments, then sends it with
 * transactAndRecycle.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppReviewServiceBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The interface token lets the receiving side check that the parcel is meant for this
        // interface.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final void transactAndRecycle(Parcel parcel) throws RemoteException {
        try {
            // one-way transaction with code 2
            this.binder.transact(2, parcel, null, 1);
        } finally {
            // Recycled in finally so the pooled parcel goes back even if transact throws; callers
            // must not touch it afterwards.
            parcel.recycle();
        }

    }

    protected InAppReviewServiceBase(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
