/*
 * Builds two action bar tabs whose shared listener puts a NewsPaperFragment for the tab's position
 * into the content area. If the launching intent carries a pushed news link, onCreate then opens
 * that link at once in NewsWebViewActivity, on top.
 */
package com.altalin.biharnews.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.altalin.biharnews.R;
import com.altalin.biharnews.utils.Constants;

/**
 * Launcher screen: the local and national newspaper grids as action bar tabs
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Tab order fixes the position passed to NewsPaperFragment: 0 for local and 1 for
        // national. Adding the first tab also selects it, which shows the first grid.
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_local).setTabListener(mTabListener));
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_national).setTabListener(mTabListener));

        // A tapped push notification names the news to open under "uri" and its paper under "source"
        String uri = getIntent().getStringExtra("uri");
        if (uri != null) {
            Intent webViewIntent = new Intent(this, NewsWebViewActivity.class);
            webViewIntent.setData(Uri.parse(uri));
            // The paper's name travels under Constants.KEY_NEWSPAPER_NAME, which
            // NewsWebViewActivity reads as its title.
            webViewIntent.putExtra(Constants.KEY_NEWSPAPER_NAME, getIntent().getStringExtra("source"));
            startActivity(webViewIntent);
        }
    }

    private ActionBar.TabListener mTabListener = new ActionBar.TabListener() {
        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            // Replacing rather than adding keeps only one grid on screen.
            ft.replace(android.R.id.content, NewsPaperFragment.newInstance(tab.getPosition()));
        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }
    };
}
