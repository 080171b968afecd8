package com.google.android.gms.internal.ads;

import ads.TestDeviceConfig;

/**
 * Stand-in for the ads SDK's settings singleton (a()); f, the test-device configuration, is
 * written under the lock b.
 */
public final class vq {
    public static final vq INSTANCE = new vq();
    public final Object b = new Object();
    public TestDeviceConfig f;

    public static vq a() {
        return INSTANCE;
    }
}
