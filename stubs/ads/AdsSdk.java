package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's entry point: it serves no ads, it answers on the main thread later,
 * as a network load would.
 */
public final class AdsSdk {
    /**
     * Set only by tests: every banner and interstitial load fails.
     */
    public static boolean failLoads = false;

    public interface InitListener {
        void onInitializationComplete();
    }

    /**
     * Initializes nothing and only posts the callback; the ads SDK sets up its adapters first.
     */
    public static void initialize(Context context, InitListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
