/*
 * Launches MainActivity under Robolectric and checks what each tab's grid holds. It also checks
 * that tapping a paper starts NewsWebViewActivity with that paper's link and name, and that a
 * pushed-news intent opens the web view at once.
 */
package com.altalin.biharnews.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.altalin.biharnews.R;
import com.altalin.biharnews.model.NewsPaper;
import com.altalin.biharnews.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent has no uri extra, so MainActivity opens no web view on start.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the fragment transaction from the tab listener; without it the grid would
        // not be found yet.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looked up anew each time, because every tab switch replaces the fragment and with it the
     * grid.
     */
    private GridView grid(MainActivity activity) {
        return (GridView) activity.findViewById(R.id.newsPaperGridView);
    }

    private String name(GridView grid, int position) {
        return ((NewsPaper) grid.getItemAtPosition(position)).getName();
    }

    @Test
    public void localTabShowsLocalPapersThenNationalTabTheNationalOnes() {
        MainActivity activity = launch();
        GridView local = grid(activity);
        // These fix the paper lists' sizes and order, so reordering or adding a paper means
        // updating them.
        assertEquals(12, local.getCount());
        assertEquals("Jagran", name(local, 0));
        assertEquals("Hindustan Hindi", name(local, 2));
        assertEquals("Google News", name(local, 11));

        activity.getActionBar().setSelectedNavigationItem(1);
        shadowOf(activity.getMainLooper()).idle();
        GridView national = grid(activity);
        assertEquals(18, national.getCount());
        assertEquals("NDTV", name(national, 0));
        assertEquals("Zee News", name(national, 17));

        // Going back builds a fresh local grid, still holding 12 papers.
        activity.getActionBar().setSelectedNavigationItem(0);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(12, grid(activity).getCount());
    }

    @Test
    public void tapOnPaperOpensItsSite() {
        MainActivity activity = launch();
        GridView grid = grid(activity);
        // Position 2 is Hindustan Hindi, so the started intent must carry its link and name.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse("http://m.livehindustan.com/bihar/1.html"), started.getData());
        assertEquals("Hindustan Hindi", started.getStringExtra(Constants.KEY_NEWSPAPER_NAME));
    }

    @Test
    public void pushedNewsOpensInWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uri", "http://m.ndtv.com/story").putExtra("source", "NDTV");
        MainActivity activity = start(intent);

        // The web view is started from onCreate, so it is already recorded when setup returns.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse("http://m.ndtv.com/story"), started.getData());
        assertEquals("NDTV", started.getStringExtra(Constants.KEY_NEWSPAPER_NAME));
    }
}
