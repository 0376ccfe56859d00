/*
 * Binder stub that handles only transaction code 2. It reads one Bundle from the parcel, calls
 * ParcelHelper.enforceFullyConsumed and then passes the Bundle to onBundle; any other code returns
 * false.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleTransactionMessage extends CallbackBinderStub implements BundleCallback {
    @Override // o.CallbackBinderStub
    protected final boolean InstrumentAction(int i, Parcel parcel) throws RemoteException {
        if (i != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
        ParcelHelper.enforceFullyConsumed(parcel);
        onBundle(bundle);
        return true;
    }
}
