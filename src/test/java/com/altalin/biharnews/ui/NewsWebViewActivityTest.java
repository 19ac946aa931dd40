/*
 * Starts NewsWebViewActivity with a link and a paper name, then checks that the WebView was asked
 * to load exactly that link and that the title is the name.
 */
package com.altalin.biharnews.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.altalin.biharnews.R;
import com.altalin.biharnews.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsWebViewActivityTest {

    @Test
    public void loadsPaperLinkUnderItsName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsWebViewActivity.class)
                .setData(Uri.parse("http://m.bhaskar.com/bihar/"))
                .putExtra(Constants.KEY_NEWSPAPER_NAME, "Dainik Bhaskar");
        // setup runs onCreate, where the title and URL are set.
        NewsWebViewActivity activity = Robolectric.buildActivity(NewsWebViewActivity.class, intent).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.newsWebView);
        // Robolectric's WebView only records the URL passed to loadUrl, so no network is touched.
        assertEquals("http://m.bhaskar.com/bihar/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Dainik Bhaskar", activity.getTitle());
    }
}
