/*
 * Binder IPC interface for five operations, each returning a Bundle or null, laid out in the usual
 * AIDL form. Stub.asInterface returns the local object when the binder belongs to this process and
 * wraps it in a Proxy otherwise. Proxy packs the arguments into a Parcel and sends them under a
 * fixed transaction code, then unpacks the reply. Stub.onTransact reads the same layout in the
 * same order and calls the implementation. Both sides use "k" as the interface token, and a
 * nullable Bundle travels as an int flag, 1 or 0, followed by the bundle only when the flag is 1.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBundleService extends IInterface {

    /**
     * Server side: subclasses implement the five methods, and onTransact maps incoming codes to
     * them. Codes are 1 for execute with a string array, 2 for runWithArgs, 3 for run, 4 for
     * execute with three strings and 5 for getBundle.
     */
    public static abstract class Stub extends Binder implements IBundleService {

        /**
         * Client side for a binder in another process; every call blocks on transact and returns
         * the Bundle unpacked from the reply.
         */
        static class Proxy implements IBundleService {
            /**
             * Fallback used only when transact returns false; while it is null, such a call goes
             * on to read the reply parcel as if it had succeeded.
             */
            public static IBundleService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // o.IBundleService
            public Bundle execute(Bundle bundle, String str, String str2, String str3) throws RemoteException {
                // Two pooled parcels, one for the request and one for the reply; both go back to
                // the pool in the finally block even when the call throws.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    // The token must match the "k" that enforceInterface checks on the Stub side,
                    // or the call is rejected there.
                    parcelObtain.writeInterfaceToken("k");
                    // Null-flag scheme: an int 1 then the bundle, or just 0; onTransact reads the
                    // int first and builds a Bundle only when it is non-zero.
                    if (bundle != null) {
                        parcelObtain.writeInt(1);
                        bundle.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // The three strings go out in this order and onTransact reads them back in the
                    // same order, so swapping any two would hand the implementation the wrong
                    // values.
                    parcelObtain.writeString(str);
                    parcelObtain.writeString(str2);
                    parcelObtain.writeString(str3);
                    // When transact reports failure and a default implementation is set, the same
                    // arguments are passed to it locally instead of reading the reply.
                    if (!this.mRemote.transact(4, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().execute(bundle, str, str2, str3);
                    }
                    // readException consumes the header that writeNoException wrote, and it throws
                    // if the remote side reported an exception instead.
                    parcelObtain2.readException();
                    // Mirrors the null-flag scheme on the reply: a 0 int gives null, anything else
                    // builds the Bundle that follows.
                    return parcelObtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcelObtain2) : null;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // o.IBundleService
            public Bundle execute(Bundle bundle, String str, String[] strArr) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("k");
                    if (bundle != null) {
                        parcelObtain.writeInt(1);
                        bundle.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    parcelObtain.writeString(str);
                    parcelObtain.writeStringArray(strArr);
                    if (!this.mRemote.transact(1, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().execute(bundle, str, strArr);
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcelObtain2) : null;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // o.IBundleService
            public Bundle getBundle() throws RemoteException {
                // Code 5 sends nothing but the token, and the reply carries only the exception
                // header and the optional Bundle.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("k");
                    if (!this.mRemote.transact(5, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBundle();
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcelObtain2) : null;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // o.IBundleService
            public Bundle run(Bundle bundle, String str) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("k");
                    if (bundle != null) {
                        parcelObtain.writeInt(1);
                        bundle.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    parcelObtain.writeString(str);
                    if (!this.mRemote.transact(3, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().run(bundle, str);
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcelObtain2) : null;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // o.IBundleService
            public Bundle runWithArgs(Bundle bundle, String str, String[] strArr) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("k");
                    if (bundle != null) {
                        parcelObtain.writeInt(1);
                        bundle.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    parcelObtain.writeString(str);
                    parcelObtain.writeStringArray(strArr);
                    if (!this.mRemote.transact(2, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().runWithArgs(bundle, str, strArr);
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcelObtain2) : null;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }
        }

        /**
         * A null binder gives null. A binder from this process yields its own IBundleService with
         * no marshalling, and any other binder is wrapped in a new Proxy on each call.
         */
        public static IBundleService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("k");
            return (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IBundleService)) ? new Proxy(iBinder) : (IBundleService) iInterfaceQueryLocalInterface;
        }

        /**
         * Returns whatever was last stored in Proxy.sDefaultImpl, which is null unless some caller
         * has set it.
         */
        public static IBundleService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Each case checks the token, reads arguments in the Proxy's write order, calls the method
         * and writes an exception header followed by the flagged Bundle. Returning true tells
         * Binder that the code was handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Bundle bundleExecute = null;
            // For this one code the reply is just the string "k", with no exception header; the
            // five operation codes and any others go through the switch.
            if (i != 1598968902) {
                Bundle bundleRunWithArgs = null;
                Bundle bundleRun = null;
                Bundle bundleExecute2 = null;
                switch (i) {
                    case 1:
                        // enforceInterface throws when the caller's token is not "k", so the
                        // method is not called.
                        parcel.enforceInterface("k");
                        if (parcel.readInt() != 0) {
                            bundleExecute = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // Java evaluates arguments left to right, so readString runs before
                        // createStringArray, matching the order the Proxy wrote them.
                        Bundle bundleExecute3 = execute(bundleExecute, parcel.readString(), parcel.createStringArray());
                        // The no-exception header must come before the result, since the Proxy
                        // calls readException before reading the flag.
                        parcel2.writeNoException();
                        if (bundleExecute3 != null) {
                            parcel2.writeInt(1);
                            bundleExecute3.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 2:
                        parcel.enforceInterface("k");
                        if (parcel.readInt() != 0) {
                            bundleRunWithArgs = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        Bundle bundleRunWithArgs2 = runWithArgs(bundleRunWithArgs, parcel.readString(), parcel.createStringArray());
                        parcel2.writeNoException();
                        if (bundleRunWithArgs2 != null) {
                            parcel2.writeInt(1);
                            bundleRunWithArgs2.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 3:
                        parcel.enforceInterface("k");
                        if (parcel.readInt() != 0) {
                            bundleRun = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        Bundle bundleRun2 = run(bundleRun, parcel.readString());
                        parcel2.writeNoException();
                        if (bundleRun2 != null) {
                            parcel2.writeInt(1);
                            bundleRun2.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 4:
                        parcel.enforceInterface("k");
                        if (parcel.readInt() != 0) {
                            bundleExecute2 = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // The three readString calls run left to right and so fill str, str2 and
                        // str3 in the order the Proxy wrote them.
                        Bundle bundleExecute4 = execute(bundleExecute2, parcel.readString(), parcel.readString(), parcel.readString());
                        parcel2.writeNoException();
                        if (bundleExecute4 != null) {
                            parcel2.writeInt(1);
                            bundleExecute4.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 5:
                        parcel.enforceInterface("k");
                        Bundle bundle = getBundle();
                        parcel2.writeNoException();
                        if (bundle != null) {
                            parcel2.writeInt(1);
                            bundle.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            parcel2.writeString("k");
            return true;
        }
    }

    Bundle execute(Bundle bundle, String str, String str2, String str3) throws RemoteException;

    Bundle execute(Bundle bundle, String str, String[] strArr) throws RemoteException;

    Bundle getBundle() throws RemoteException;

    Bundle run(Bundle bundle, String str) throws RemoteException;

    Bundle runWithArgs(Bundle bundle, String str, String[] strArr) throws RemoteException;
}
