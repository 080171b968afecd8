package app.adid.ipc;

/**
 * Shared state that AdIdServiceProxy reads around its transactions.
 */
public final class ParcelHelper {
    public static int initState = 0;
}
