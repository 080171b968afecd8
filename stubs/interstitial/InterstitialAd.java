package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.AdsSdk;

/**
 * Stand-in for the ads SDK's interstitial: it loads unless AdsSdk.failLoads is set, and show
 * reports it closed at once, with no ad UI.
 */
public final class InterstitialAd {
    public ContentCallback callback;

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(String error);
    }

    public interface ContentCallback {
        void onAdDismissedFullScreenContent();

        void onAdFailedToShowFullScreenContent(String error);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        AdsSdk.post(() -> {
            if (AdsSdk.failLoads) {
                // Every failure gives the fixed text No fill, whereas a real ad request can also
                // fail on network or request errors and reports each separately.
                callback.onAdFailedToLoad("No fill");
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(ContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdsSdk.post(callback::onAdDismissedFullScreenContent);
    }
}
