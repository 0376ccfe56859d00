/*
 * Defines a one-method Binder interface, sendCommand(String) returning boolean, for calls between
 * processes. Stub is the receiving side: a Binder that registers itself under a descriptor string
 * and turns transaction 1 into a sendCommand call. Proxy is the calling side: it writes the string
 * into a Parcel and sends transaction 1 to the remote binder. asInterface chooses between them,
 * returning the local object when the binder belongs to this process and otherwise a new Proxy.
 * Both sides must agree on the descriptor and on the order of reads and writes.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMainProcessServerCommunication extends IInterface {
    boolean sendCommand(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IMainProcessServerCommunication {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, which
            // asInterface uses to skip the Proxy within one process.
            attachInterface(this, "com.app.dream11.IMainProcessServerCommunication");
        }

        public static IMainProcessServerCommunication asInterface(IBinder binder) {
            // A null binder gives null, not a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.app.dream11.IMainProcessServerCommunication");
            // A local interface under the same descriptor that is not of this type still gets
            // wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IMainProcessServerCommunication)) ? new Proxy(binder) : (IMainProcessServerCommunication) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // For codes 1 through 16777215, enforceInterface reads the token the Proxy wrote first
            // and throws if it does not match the descriptor.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("com.app.dream11.IMainProcessServerCommunication");
            }
            // Code 1598968902 is answered by writing the descriptor back; any code other than 1
            // goes to Binder's default handling.
            if (i == 1598968902) {
                parcel2.writeString("com.app.dream11.IMainProcessServerCommunication");
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // writeNoException must come before the result so the Proxy's readException finds
                // its header before readInt.
                boolean sendCommand = sendCommand(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeInt(sendCommand ? 1 : 0);
                return true;
            }
        }

        static class Proxy implements IMainProcessServerCommunication {
            private IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // o.IMainProcessServerCommunication
            public boolean sendCommand(String str) throws RemoteException {
                // One parcel carries the request and one the reply; finally returns both to the
                // pool even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    boolean z = true;
                    obtain.writeInterfaceToken("com.app.dream11.IMainProcessServerCommunication");
                    obtain.writeString(str);
                    // Flags 0 make this a blocking call that waits for the reply parcel to be
                    // filled.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception written by the remote side, so the result int is read
                    // only after a normal reply.
                    obtain2.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 that Stub writes.
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
