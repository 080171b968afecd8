/*
 * Opens the static url in a full-screen WebView with JavaScript enabled, under the static title.
 * Both fields are read once in onCreate, so they must be set before the activity starts.
 */
package com.dalmenix.masud_rana;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import compat.BaseActivity;

public class WebBrowser extends BaseActivity {

    /**
     * Page url and title; Home sets them before starting this activity.
     */
    public static String url = "";
    public static String title = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With any WebViewClient set, followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
