/*
 * A Binder interface with one remote call, execute, which sends three strings and gets one string
 * back. Proxy writes an interface token and the three arguments into a Parcel, runs transaction
 * code 1 on the remote binder, and then reads the reply.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MerchantBridge extends IInterface {
    String execute(String encryptedPayloadJson, String encryptedString, String aesKeyB64) throws RemoteException;

    abstract class Stub extends Binder implements MerchantBridge {
        public static final class Proxy implements MerchantBridge {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final String execute(String encryptedPayloadJson, String encryptedString, String aesKeyB64) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    // The interface token, the argument order and the transaction code must match
                    // what the service on the other side expects.
                    data.writeInterfaceToken("com.phonepe.app.external.sdksupport.MerchantBridge");
                    data.writeString(encryptedPayloadJson);
                    data.writeString(encryptedString);
                    data.writeString(aesKeyB64);
                    // Flag 0 makes the call synchronous: it blocks until the reply arrives.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
