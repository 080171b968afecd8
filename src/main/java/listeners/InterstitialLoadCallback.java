/*
 * One instance serves as both load and show callback and keeps Home's interstitial state.
 * interstitialAd holds the ready ad or null, pendingLoads counts failed loads in a row, and
 * interstitialAttempts counts ads that closed or failed to show. pendingIntent must hold the
 * chosen page before the ad is shown, because dismissal starts it.
 */
package listeners;

import com.dalmenix.masud_rana.Home;
import com.dalmenix.masud_rana.R;

import ads.AdRequest;
import interstitial.InterstitialAd;

/**
 * Keeps Home's interstitial: a loaded ad is shown on the next grid tap, and the chosen page opens
 * after it closes or fails to show. Failed loads are retried at most maxInterstitialRetries times
 * in a row.
 */
public final class InterstitialLoadCallback implements InterstitialAd.LoadCallback, InterstitialAd.ContentCallback {
    public final Home home;

    public InterstitialLoadCallback(Home home) {
        this.home = home;
    }

    public final void load() {
        // Uses Home's interstitial unit id string with a request that carries no settings.
        InterstitialAd.load(home, home.getString(R.string.admob_INTERSTITIAL_UNIT_ID), new AdRequest(new AdRequest.Builder()), this);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // A success resets the retry count, so later failures get a full set of retries again.
        home.pendingLoads = 0;
        // Registering this object routes dismissal and show failure back to the two methods below.
        ad.setFullScreenContentCallback(this);
        home.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        home.interstitialAd = null;
        // With maxInterstitialRetries 3, the first load fails and three retries follow, raising
        // pendingLoads to 1, 2 and 3. The next failure sees 3 < 3 false and stops, leaving no ad.
        if (home.pendingLoads < home.maxInterstitialRetries) {
            home.pendingLoads++;
            load();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // An interstitial shows only once, so it is cleared and a new load begins after the page
        // has been started.
        home.interstitialAttempts++;
        home.interstitialAd = null;
        home.startActivity(home.pendingIntent);
        load();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(String error) {
        // A show failure is handled as a dismissal, so the chosen page still opens.
        onAdDismissedFullScreenContent();
    }
}
