package app.adid.ipc;

import android.os.Binder;
import android.os.IInterface;

/**
 * Service-side Binder base for IAdIdService; subclasses supply the three methods.
 */
public abstract class AdIdServiceStub extends Binder implements IAdIdService, IInterface {
    public static final int DEFAULT_TRANSACTION = 0;
}
