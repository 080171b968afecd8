package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdRequest;
import ads.AdsSdk;

/**
 * Stand-in for the ads SDK's banner: a loaded ad is a plain "Test ad" label.
 */
public class AdView extends FrameLayout {
    public Listener listener;

    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(String error);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored and nothing is fetched, whereas the ads SDK's banner sends the
     * request to the ad server.
     */
    public void a(AdRequest request) {
        AdsSdk.post(() -> {
            if (AdsSdk.failLoads) {
                listener.onAdFailedToLoad("No fill");
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            addView(label);
            listener.onAdLoaded();
        });
    }
}
