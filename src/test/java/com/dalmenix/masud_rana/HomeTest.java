/*
 * Drives Home under Robolectric with the ads stubs, whose answers are posted to the main looper.
 * Each test builds Home, idles 100 ms so the ads answer and the grid lays out, then taps cells. It
 * builds the target activity from the started intent to check what it shows. The target activities
 * read static fields that Home fills before starting them, and the failing-ads switch is cleared
 * after every test.
 */
package com.dalmenix.masud_rana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.vq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import ads.AdsSdk;
import menu.MenuData;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Home home;

    @Before
    public void startHome() {
        // setup() runs create through resume and shows the window, so the grid lays out its cells.
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Lets the posted banner and interstitial answers run before the test starts.
        idle();
    }

    @After
    public void resetAds() {
        // failLoads is static, so without this, one failing test would make every later load fail
        // too.
        AdsSdk.failLoads = false;
    }

    static void idle() {
        // Advances the clock 100 ms, running every main-looper task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    View cell(int position) {
        // getChildAt indexes on-screen children only; all eight cells are shown in the test
        // window.
        return home.gridView.getChildAt(position);
    }

    // Taps a grid cell, lets any interstitial close, and returns the activity it started.
    Intent tap(int position) {
        cell(position).performClick();
        // While an interstitial is loaded, the page is started only after idling lets the ad
        // close.
        idle();
        // Returns and removes the oldest started intent, or null if none, so each call sees only
        // new starts.
        return shadowOf(home).getNextStartedActivity();
    }

    // Gives a cell another url and redraws the grid, as its click listener keeps the url it was
    // built with.
    void setUrl(int position, String url) {
        MenuData.rootList.get(position).put("url", url);
        // Forces every cell to be rebuilt, so new click listeners pick up the new url.
        home.gridView.invalidateViews();
        idle();
    }

    static View content(android.app.Activity activity) {
        // The content frame's first child is the view passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void homeShowsSliderGridAndRateUs() {
        // Three slides, and eight cells, one per rootList entry.
        assertEquals(3, home.imageSlider.getChildCount());
        assertEquals(8, home.gridView.getChildCount());
        for (int i = 0; i < 8; i++) {
            TextView title = cell(i).findViewById(R.id.tvTitle);
            assertEquals(MenuData.rootList.get(i).get("category_name"), title.getText().toString());
            assertNotNull(((ImageView) cell(i).findViewById(R.id.imgIcon)).getDrawable());
            // Each cell starts its entrance animation 300 ms after the one before it.
            View fresh = home.gridView.getAdapter().getView(i, null, home.gridView);
            // For example, cell 3 expects an offset of 900 ms.
            assertEquals(300L * i, fresh.getAnimation().getStartOffset());
        }
        // Position 7 is checked by name because trackingEntryShowsThePdfPages taps it.
        assertEquals("ট্রেন ট্রাকিং সিস্টেম", MenuData.rootList.get(7).get("category_name"));
        assertEquals(View.VISIBLE, home.rateUsLayout.getVisibility());
    }

    @Test
    public void webEntryOpensItsUrlUnderItsName() {
        Intent intent = tap(0);
        // Home filled WebBrowser's static url and title before starting it, so the built activity
        // shows them.
        WebBrowser browser = Robolectric.buildActivity(WebBrowser.class, intent).setup().get();
        assertEquals("\u099f\u09bf\u0995\u09bf\u099f \u0995\u09cd\u09b0\u09df", browser.getTitle().toString());
        // Robolectric only records loadUrl; no page is fetched.
        assertEquals("https://railapp.railway.gov.bd/auth/login", shadowOf((WebView) content(browser)).getLastLoadedUrl());
    }

    @Test
    public void trackingEntryShowsThePdfPages() {
        Intent intent = tap(7);
        // Cell 7 is expected to start the PDF viewer on a bundled asset.
        MyPDFViewer viewer = Robolectric.buildActivity(MyPDFViewer.class, intent).setup().get();
        assertEquals("ট্রেন ট্রাকিং সিস্টেম", viewer.getTitle().toString());
        LinearLayout pages = (LinearLayout) ((ViewGroup) content(viewer)).getChildAt(0);
        // The bundled asset is expected to have two pages.
        assertEquals(2, pages.getChildCount());
        // A width over 100 pixels shows the second page was actually rendered into a bitmap.
        assertTrue(((BitmapDrawable) ((ImageView) pages.getChildAt(1)).getDrawable()).getBitmap().getWidth() > 100);
    }

    @Test
    public void missingPdfShowsNoPages() {
        // Set directly and built without an intent, since the viewer reads only its static fields.
        MyPDFViewer.assetName = "missing.pdf";
        MyPDFViewer viewer = Robolectric.buildActivity(MyPDFViewer.class).setup().get();
        // Scroll view, then the pages layout, which stays empty when the asset cannot be opened.
        assertEquals(0, ((ViewGroup) ((ViewGroup) content(viewer)).getChildAt(0)).getChildCount());
        assertEquals("Can't open missing.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortUrlOpensTheSubList() {
        HashMap<String, String> entry = new HashMap<>();
        entry.put("category_name", "Sub entry");
        // bookList at 3 is the sub-list paired with cell 3.
        MenuData.bookList.get(3).add(entry);
        // With url x.com, the tap is expected to start MainActivity on cell 3's sub-list rather
        // than a page.
        setUrl(3, "x.com");

        Intent intent = tap(3);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ListView list = (ListView) content(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        // Rows use simple_list_item_1, whose root is the TextView itself.
        assertEquals("Sub entry", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void nayeemAndTalukderOpenJuba() {
        setUrl(1, "https://nayeem.example");
        setUrl(2, "https://talukder.example");
        // buttonText is static, so it is set before either tap.
        JubaActivity.buttonText = "label";

        Intent talukder = tap(2);
        // Cell 2 is expected to show label, the value just set.
        assertEquals("label", ((TextView) content(Robolectric.buildActivity(JubaActivity.class, talukder).setup().get())).getText());
        Intent nayeem = tap(1);
        // Cell 1 is expected to show Hello World instead.
        assertEquals("Hello World", ((TextView) content(Robolectric.buildActivity(JubaActivity.class, nayeem).setup().get())).getText());
    }

    @Test
    public void adsShowBannerAndInterstitialBeforeThePage() {
        // Home is expected to register the device_id string as the only test device in the ads
        // settings singleton.
        assertEquals(List.of(home.getString(R.string.device_id)), vq.a().f.testDeviceIds);
        // The banner answered during the setup idle.
        assertEquals(View.VISIBLE, home.adView.getVisibility());

        cell(0).performClick();
        // Nothing has started yet, since a loaded interstitial delays the page until it closes.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle();
        assertEquals(WebBrowser.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // One ad was closed. Dismissal also starts a new load, so another ad is ready by the end
        // of the idle.
        assertEquals(1, home.interstitialAttempts);
        assertNotNull(home.interstitialAd);
    }

    @Test
    public void interstitialsStopAtTheLimit() {
        // Each tap up to the limit shows an ad, closes it and opens the page.
        for (int i = 0; i < home.maxInterstitialRetries; i++) {
            assertNotNull(tap(0));
        }
        cell(0).performClick();
        // At the limit, the page is started on the click itself, with no idle.
        assertNotNull(shadowOf(home).getNextStartedActivity());
        // The count stays at the limit, so no further ad was shown.
        assertEquals(home.maxInterstitialRetries, home.interstitialAttempts);
    }

    @Test
    public void failedLoadsHideBannerRetryAndOpenPagesDirectly() {
        AdsSdk.failLoads = true;
        // A fresh Home is built so its first loads already fail.
        home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        assertEquals(View.GONE, home.adView.getVisibility());
        assertNull(home.interstitialAd);
        // pendingLoads at the limit shows that every retry ran and then stopped.
        assertEquals(home.maxInterstitialRetries, home.pendingLoads);
        // An idle looper means no retry is still queued.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        cell(0).performClick();
        // With no ad, the click starts the page at once.
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensStoreOrWebPage() {
        home.rateUsLayout.performClick();
        // Robolectric records the start even though no store app resolves the intent, because
        // activity checks are off by default.
        assertEquals(Uri.parse("market://details?id=com.dalmenix.masud_rana"), shadowOf(home).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalmenix.masud_rana"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Now startActivity throws ActivityNotFoundException for unresolved intents. Only the web
        // intent has a resolver, so the market intent fails and the listener falls back.
        shadowOf(home.getApplication()).checkActivities(true);
        home.rateUsLayout.performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backTwiceOpensTheHomeScreen() {
        home.onBackPressed();
        // The first press only warns.
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        // The second press, with no idle between, is expected to start a CATEGORY_HOME intent.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
