/*
 * Makes one binder call to a bound service, using an interface token taken from SdkInitializer's
 * code 16777217, and returns the string the service replies with.
 */
package apk.signing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Asks a bound vendor service for its token over the binder. */
final class ServiceTokenProxy {
    private final IBinder binder;

    ServiceTokenProxy(IBinder binder) {
        this.binder = binder;
    }

    String fetchToken() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // readException rethrows any exception the remote side wrote, before the result is
            // read.
            reply.readException();
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
