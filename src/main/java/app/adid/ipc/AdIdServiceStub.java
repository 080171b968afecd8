/*
 * Server side of the same binder interface: subclasses implement the three queries, and onTransact
 * unpacks each call, checks the interface token, invokes the matching method and writes its
 * result. asBinder returns the stub itself.
 */
package app.adid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdIdServiceStub extends Binder implements IAdIdService, IInterface {
    /**
     * Flags value the proxy passes to transact; 0 means a two-way call that waits for the reply.
     */
    public static final int DEFAULT_TRANSACTION = 0;
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Answers the proxy's codes 1, 2 and 6 with a no-exception header, then the string or the
    // int; other codes go to Binder.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                String id = getId();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                // Consumes the int the proxy writes for this code; its value is unused, but
                // reading it keeps the parcel position in step.
                data.readInt();
                boolean limitAdTracking = isLimitAdTrackingEnabled();
                reply.writeNoException();
                reply.writeInt(limitAdTracking ? 1 : 0);
                return true;
            case 6:
                data.enforceInterface(DESCRIPTOR);
                boolean optedOut = isAdTrackingOptedOut();
                reply.writeNoException();
                reply.writeInt(optedOut ? 1 : 0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
