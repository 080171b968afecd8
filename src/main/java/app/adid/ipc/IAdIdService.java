/*
 * Declares three remote queries, one string and two flags, that the proxy sends and the stub
 * answers.
 */
package app.adid.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isAdTrackingOptedOut() throws RemoteException;

    String getId() throws RemoteException;
}
