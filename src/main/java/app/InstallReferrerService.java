/*
 * Binder interface with one call, request, which sends a Bundle and returns a Bundle. Its Stub
 * serves calls and its Proxy makes them across processes. asInterface chooses between an
 * in-process implementation and a Proxy, and onTransact decodes incoming calls into request.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle request(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BaseStub implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            // A null binder gives null. A local implementation registered under the descriptor is
            // returned directly, which skips parceling.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (localInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        protected final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
            // Only transaction code 1 is handled; any other code returns false.
            if (code != 1) {
                return false;
            }
            Bundle result = request(ParcelCodec.readTypedObject(data, Bundle.CREATOR));
            reply.writeNoException();
            ParcelCodec.writeReturnValue(reply, result);
            return true;
        }

        public static class Proxy extends BaseProxy implements InstallReferrerService {
            Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle request(Bundle bundle) throws RemoteException {
                Parcel data = obtainData();
                ParcelCodec.writeTypedObject(data, bundle);
                Parcel reply = transact(data);
                Bundle result = ParcelCodec.readTypedObject(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been read from it.
                reply.recycle();
                return result;
            }
        }
    }
}
