/*
 * Sets Home's banner visibility from the banner's load result, writing home.adView directly. Home
 * must therefore have adView assigned before any load can answer.
 */
package listeners;

import android.view.View;

import com.dalmenix.masud_rana.Home;
import com.google.android.gms.ads.AdView;

/**
 * Shows Home's banner once an ad has loaded, and keeps it hidden when the load fails.
 */
public final class HomeAdListener implements AdView.Listener {
    public final Home home;

    public HomeAdListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onAdLoaded() {
        home.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        // GONE rather than INVISIBLE, so a failed banner takes no room in the layout.
        home.adView.setVisibility(View.GONE);
    }
}
