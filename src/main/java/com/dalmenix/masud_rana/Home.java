/*
 * Home screen. onCreate sets up ads when a string resource says so, fills an image slider,
 * rebuilds the static MenuData lists and shows MenuData.rootList in a grid through
 * HomeGridAdapter. Each grid entry is a map whose keys decide where a tap goes: two URL markers
 * open JubaActivity, other URLs open WebBrowser, a PDF asset name opens MyPDFViewer, and anything
 * else opens MainActivity with the matching bookList entry. Targets get their data through static
 * fields set just before the Intent is built. A second back press within two seconds opens the
 * device home screen.
 */
package com.dalmenix.masud_rana;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.vq;

import compat.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ads.AdRequest;
import ads.AdsSdk;
import ads.TestDeviceConfig;
import interstitial.InterstitialAd;
import listeners.HomeAdListener;
import listeners.InitCompleteListener;
import listeners.InterstitialLoadCallback;
import listeners.RateUsClickListener;
import menu.MenuData;
import slider.SlideItem;

public class Home extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public AdView adView;
    /**
     * Time of the previous back press in ms; starting at 0 means the first press only shows the
     * toast.
     */
    public long lastBackPressTime = 0;
    public ImageSlider imageSlider;
    public ExpandableHeightGridView gridView;
    public RelativeLayout rateUsLayout;
    public InterstitialAd interstitialAd;
    /**
     * Cap checked in onClick: once interstitialAttempts reaches 3, taps start their activity
     * without showing an ad.
     */
    public final int maxInterstitialRetries = 3;
    public int pendingLoads = 0;
    public int interstitialAttempts = 0;
    /**
     * Destination kept while an interstitial is shown instead of being started at once.
     */
    public Intent pendingIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        adView = findViewById(R.id.adView);
        imageSlider = findViewById(R.id.image_slider);
        gridView = findViewById(R.id.mainGrid);
        rateUsLayout = findViewById(R.id.rLayRateUs);

        adView.setVisibility(View.GONE);
        // Ads run only when this string resource contains "ON"; otherwise this method leaves the
        // banner GONE and loads no interstitial.
        if (getString(R.string.show_admob_ad).contains("ON")) {

            // Only a configured ID longer than 12 characters is registered as a test device.
            if (getString(R.string.device_id).length() > 12) {
                // Adding Device ID as Test Device
                List<String> testDeviceIds = Arrays.asList(getString(R.string.device_id));
                ArrayList<String> deviceIds = new ArrayList<>();
                deviceIds.addAll(testDeviceIds);
                TestDeviceConfig configuration = new TestDeviceConfig(deviceIds);
                vq adsSettings = vq.a();
                synchronized (adsSettings.b) {
                    adsSettings.f = configuration;
                }
            }

            // Initialize the ads SDK
            AdsSdk.initialize(this, new InitCompleteListener());

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adView.a(adRequest);

            adView.setAdListener(new HomeAdListener(this));

            AdRequest interstitialAdReq = new AdRequest(new AdRequest.Builder());
            // The load result goes to InterstitialLoadCallback rather than being returned here.
            InterstitialAd.load(this, getString(R.string.admob_INTERSTITIAL_UNIT_ID), interstitialAdReq, new InterstitialLoadCallback(this));
        }

        List<SlideItem> slideModels = new ArrayList<>();
        slideModels.add(new SlideItem(R.drawable.pic_1, "Hello From Tariq Alam"));
        slideModels.add(new SlideItem(R.drawable.pic_2, "Easy Online purchase"));
        slideModels.add(new SlideItem(R.drawable.pic_3, "Cashless Digitalized Pay "));
        imageSlider.a(slideModels);

        // The static lists are replaced before any entries are added, so this run starts from
        // empty lists.
        MenuData.bookList = new ArrayList<>();
        MenuData.rootList = new ArrayList<>();
        MenuData.subList = new ArrayList<>();

        MenuData.addCategory("\u099f\u09bf\u0995\u09bf\u099f \u0995\u09cd\u09b0\u09df", R.drawable.tickets, "https://railapp.railway.gov.bd/auth/login");
        MenuData.addCategory("টিকিট যাচাই", R.drawable.verify, "https://railapp.railway.gov.bd/verify-ticket");
        MenuData.addCategory("ট্রেন ইনফরমেশন", R.drawable.info, "https://eticket.railway.gov.bd/train-information/en");
        MenuData.addCategory("পূর্ব/পশ্চিম অঞ্চল", R.drawable.search, "https://files.example/drive/folders/zone-schedules");
        MenuData.addCategory("অগ্রিম টিকেট বিক্রি", R.drawable.advance, "http://www.mor.gov.bd/site/page/edbe1864-f48e-4f5a-826e-10a7cef5f803/%E0%A6%85%E0%A6%97%E0%A7%8D%E0%A6%B0%E0%A7%80%E0%A6%AE-%E0%A6%9F%E0%A6%BF%E0%A6%95%E0%A7%87%E0%A6%9F-%E0%A6%AC%E0%A6%BF%E0%A6%95%E0%A7%8D%E0%A6%B0%E0%A6%BF%E0%A6%B0-%E0%A6%A4%E0%A6%A5%E0%A7%8D%E0%A6%AF");
        MenuData.addCategory("\u09b0\u09c7\u09b2 \u09ae\u09a8\u09cd\u09a4\u09cd\u09b0\u09a8\u09be\u09b2\u09df ", R.drawable.train, "http://railway.portal.gov.bd/site/page/b3871482-f911-4ac4-bbb7-65d13c772b5c");
        MenuData.addCategory("জরুরী যোগাযোগ ", R.drawable.call, "https://eticket.railway.gov.bd/contact-us/en");

        // MainActivity's branch in onClick reads bookList by grid position, so the order of this
        // list must match rootList.
        MenuData.bookList.add(MenuData.subList);

        // The tracking entry opens a bundled PDF instead of a URL
        MenuData.currentItem = new HashMap<>();
        MenuData.currentItem.put("category_name", "ট্রেন ট্রাকিং সিস্টেম");
        MenuData.currentItem.put("img", String.valueOf(R.drawable.location));
        // These keys match the ones getView reads; no "url" key is stored, so url is null there
        // and a tap takes the PDF branch.
        MenuData.currentItem.put("pdfAssetName", "train_pdf.pdf");
        MenuData.rootList.add(MenuData.currentItem);

        // A fresh subList, so later additions do not change the one just stored in bookList.
        MenuData.subList = new ArrayList<>();

        // Referencing and Setting click listener to the Rate-Us layout
        rateUsLayout.setOnClickListener(new RateUsClickListener(this));

        HomeGridAdapter adapter = new HomeGridAdapter();
        gridView.setExpanded(true);

        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter over MenuData.rootList; getItem returns null and getItemId returns 0, so only
     * the position carries meaning.
     */
    public final class HomeGridAdapter extends BaseAdapter {
        public final LayoutInflater inflater;

        HomeGridAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            return MenuData.rootList.size();
        }

        @Override
        public final Object getItem(int i) {
            return null;
        }

        @Override
        public final long getItemId(int i) {
            return 0;
        }

        @Override
        public final View getView(int viewPosition, View view, ViewGroup viewGroup) {
            // Choosing Layout for Grid Item
            View itemView = inflater.inflate(R.layout.grid_item, viewGroup, false);

            // Grabbing views to show data in
            final ImageView imgIcon = itemView.findViewById(R.id.imgIcon);
            final TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            final LinearLayout layItem = itemView.findViewById(R.id.layItem);

            // The position indexes rootList directly; getCount keeps it below rootList.size().
            HashMap<String, String> categoryHashMap = MenuData.rootList.get(viewPosition);

            final String categoryName = categoryHashMap.get("category_name");
            final String imageId = categoryHashMap.get("img");
            final String pdfAssetName = categoryHashMap.get("pdfAssetName");
            final String url = categoryHashMap.get("url");

            if (tvTitle != null) {
                tvTitle.setText(categoryName);
            }
            // img holds a drawable resource id stored as a string and parsed back here; an entry
            // without it leaves the image unset.
            if (imgIcon != null) {
                if (imageId != null) {
                    imgIcon.setImageResource(Integer.parseInt(imageId));
                }
            }

            // Adding animation to the item
            Animation varyingAnimation = AnimationUtils.loadAnimation(Home.this, R.anim.anim_grid);
            // Staggers items by 300 ms per position: item 0 starts at once, and item 2 starts
            // after 600 ms.
            varyingAnimation.setStartOffset(viewPosition * 300);
            itemView.startAnimation(varyingAnimation);

            if (layItem != null) {
                layItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent menuOption = null;

                        // Routes in this order: marker URLs, then any URL longer than 5
                        // characters, then a PDF name longer than 3, then MainActivity. The two
                        // marker routes start JubaActivity directly and return, skipping the
                        // interstitial.
                        if (url != null && url.contains("nayeem")) {
                            // Only this route sets JubaActivity.buttonText; the other marker route
                            // keeps whatever value it already had.
                            JubaActivity.buttonText = "Hello World";
                            menuOption = new Intent(outerHome(), JubaActivity.class);
                            startActivity(menuOption);
                            return;
                        } else if (url != null && url.contains("talukder")) {
                            menuOption = new Intent(outerHome(), JubaActivity.class);
                            startActivity(menuOption);
                            return;
                        } else if (url != null && url.length() > 5) {
                            // Passed through static fields rather than Intent extras.
                            WebBrowser.url = url;
                            WebBrowser.title = categoryName;
                            menuOption = new Intent(outerHome(), WebBrowser.class);
                        } else if (pdfAssetName != null && pdfAssetName.length() > 3) {
                            MyPDFViewer.assetName = pdfAssetName;
                            MyPDFViewer.title = categoryName;
                            menuOption = new Intent(outerHome(), MyPDFViewer.class);
                        } else
                        {
                            MainActivity.entries = MenuData.bookList.get(viewPosition);
                            menuOption = new Intent(outerHome(), MainActivity.class);
                        }

                        if (menuOption != null) {
                            pendingIntent = menuOption;
                            // Show an interstitial first while the attempt limit is not reached
                            if (interstitialAd != null && interstitialAttempts < maxInterstitialRetries) {
                                // While the ad shows, the destination waits in pendingIntent;
                                // nothing here starts it.
                                interstitialAd.show(outerHome());
                            } else {
                                startActivity(menuOption);
                            }
                        }
                    }
                });
            }

            return itemView;
        }

        /**
         * Gives the anonymous listener the enclosing Home, since this inside the listener refers
         * to the listener itself.
         */
        final Home outerHome() {
            return Home.this;
        }
    }

    @Override
    public final void onBackPressed() {
        // Example: a press at 10000 ms followed by one at 11500 ms gives 12000 > 11500, so the
        // second press opens the home screen; a second press at 12500 ms would show the toast
        // again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        } else {
            Toast.makeText(getBaseContext(), "Press again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated after both branches, so every press restarts the two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }
}
