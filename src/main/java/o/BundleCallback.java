package o;

import android.os.Bundle;

/** A service's callback that gets its answer as a Bundle (o.BundleTransactionMessage). */
public interface BundleCallback {
    void onBundle(Bundle bundle) throws android.os.RemoteException;
}
