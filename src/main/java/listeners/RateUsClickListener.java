/*
 * On click, asks for an app that handles a market: link to this package. If none does, it opens
 * the Play Store web address instead.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmenix.masud_rana.Home;

/**
 * Opens the app's store page, or its web page where no store app takes it.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final Home home;

    public RateUsClickListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        String packageName = home.getPackageName();
        try {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
