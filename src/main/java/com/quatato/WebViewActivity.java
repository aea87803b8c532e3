/*
 * Shows one web page full-screen. onCreate builds a WebView, attaches a plain WebViewClient and
 * loads the intent's "TARGET_URL" string extra when it is present.
 */
package com.quatato;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens an optimization's target url (extra "TARGET_URL") inside the app.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a default WebViewClient set, links the page opens load inside this WebView instead
        // of being handed to an external browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("TARGET_URL");
        // Without the extra the view stays blank; no error is shown and the activity stays open.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
