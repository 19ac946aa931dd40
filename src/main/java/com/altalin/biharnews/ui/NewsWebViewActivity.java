/*
 * Loads the intent's data URI in a WebView and titles the screen with the paper name taken from
 * the extras.
 */
package com.altalin.biharnews.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altalin.biharnews.R;
import com.altalin.biharnews.utils.Constants;

/**
 * Shows the newspaper's site, keeping the pages it opens inside the app
 */
public class NewsWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web_view);
        setTitle(getIntent().getStringExtra(Constants.KEY_NEWSPAPER_NAME));

        WebView webView = (WebView) findViewById(R.id.newsWebView);
        webView.setWebViewClient(new WebViewClient());
        // getData() must be non-null, because an intent without a data URI makes this line throw.
        webView.loadUrl(getIntent().getData().toString());
    }
}
