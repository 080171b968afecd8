package com.google.android.gms.ads.identifier;

import java.util.UUID;

import app.adid.ipc.AdIdServiceStub;

/**
 * Stand-in for Google Play services' advertising-id service: an id made once per instance and the
 * two flags it was given.
 */
public final class AdvertisingIdService extends AdIdServiceStub {
    public final String id = UUID.randomUUID().toString();
    public final boolean limitAdTracking;
    public final boolean adTrackingOptedOut;

    public AdvertisingIdService(boolean limitAdTracking, boolean adTrackingOptedOut) {
        this.limitAdTracking = limitAdTracking;
        this.adTrackingOptedOut = adTrackingOptedOut;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }

    @Override
    public boolean isAdTrackingOptedOut() {
        return adTrackingOptedOut;
    }
}
