/*
 * Client side of a binder interface: each query writes the descriptor token and any arguments into
 * a fresh parcel, sends it with a fixed code through the wrapped IBinder and reads one value from
 * the reply. The codes and argument layout must match the switch in AdIdServiceStub.onTransact.
 */
package app.adid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy implements IAdIdService, IInterface {

    public final IBinder remote;

    public AdIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Sends a call with flags 0 and rethrows any exception the remote side wrote into the reply
     * header. The request is recycled on every exit, but the reply only on a RuntimeException, so
     * a caller owns the reply it gets back and must recycle it.
     */
    public final Parcel transactAndRead(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(code, parcel, reply, AdIdServiceStub.DEFAULT_TRANSACTION);

            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }

        return reply;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = this.transactAndRead(data, 1);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The stub reads and ignores this int, but writing it keeps both sides on the same layout.
        data.writeInt(1);
        Parcel reply = this.transactAndRead(data, 2);
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override
    public final boolean isAdTrackingOptedOut() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = this.transactAndRead(data, 6);
        boolean optedOut = reply.readInt() != 0;
        reply.recycle();
        return optedOut;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
