/*
 * Runs the app the way the launcher icon would. It resolves the MAIN/LAUNCHER entry from the
 * manifest, starts that splash activity, then advances the main looper until the splash asks for
 * MainActivity. That intent then starts the home screen, whose grid and bar are checked. Native
 * graphics mode makes the views draw real pixels, and each screen is saved as a PNG.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.ui.listeners.LauncherState;

/**
 * J1: the launcher icon's intent, resolved through the manifest, shows the splash, which hands
 * over to the home screen. Each screen is also written as a PNG under target/screens, so this
 * test is the way to start the app and look at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {

    @Test
    public void launcherIconShowsSplashThenHome() throws Exception {
        // Limiting the intent to this app's package keeps other installed entries out of the
        // resolution.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The class is taken from the resolved entry rather than named in the test; asSubclass
        // throws if it is not an Activity.
        Class<? extends Activity> splashClass =
                Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        screenshot(splash, "1-splash.png");

        // Six seconds of looper time lets a delayed hand-off from the splash run; the test only
        // requires that it happens within that time.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built with the very intent the splash sent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screenshot(home, "2-home.png");
        GridView grid = home.findViewById(R.id.grid_home);
        // The adapter has one item per cell, empty cells included.
        assertEquals(LauncherState.columns * LauncherState.rows, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_home_start).getVisibility());
        // isShown also requires every ancestor to be visible, not just the view itself.
        assertTrue(home.findViewById(R.id.text_time_bar).isShown());
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so this must run after setup(); a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory the tests run in.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
