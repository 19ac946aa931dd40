/*
 * Starts MainActivity from the package's launcher intent, lists the tab labels and the papers in
 * the shown grid, then draws the whole window into a bitmap.
 */
package com.altalin.biharnews;

import android.app.Activity;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import com.altalin.biharnews.model.NewsPaper;
import com.altalin.biharnews.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: MainActivity as the launcher starts it, on the phone that Robolectric plays.
 * Prints the first screen and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume and makes the window visible, so the views are laid
        // out.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling the main looper runs posted work, including the fragment transaction from tab
        // selection, so the grid exists before it is looked up.
        shadowOf(activity.getMainLooper()).idle();

        ActionBar actionBar = activity.getActionBar();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            System.out.println("Tab: " + actionBar.getTabAt(i).getText());
        }
        // The grid belongs to the selected tab, which is the local one right after launch.
        GridView grid = (GridView) activity.findViewById(R.id.newsPaperGridView);
        for (int i = 0; i < grid.getCount(); i++) {
            System.out.println("  " + ((NewsPaper) grid.getItemAtPosition(i)).getName());
        }

        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
