/*
 * Checks start-up and home navigation: the manifest's launcher entry resolves to MainActivity, and
 * each of the five home buttons starts its own screen. Each started Intent is also used to build
 * that screen, so a missing extra that breaks start-up would fail here. The blank-letter entry
 * must set "ISBLANK" for the template editor.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.norlero.letterheadmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's launcher opens the home screen, and each home entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeAndEachEntryItsScreen() throws Exception {
        // The launcher is found through the package manager from the manifest, not by naming the
        // class, so a changed launcher entry fails the MainActivity check.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.norlero.letterheadmaker");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(MainActivity.class, home.getClass());

        // entries and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        int[] entries = {R.id.btnCreate, R.id.btnProfile, R.id.btnTemplate, R.id.btnBlank, R.id.btnDownloads};
        Class<?>[] screens = {CreateActivity.class, ProfileActivity.class, TemplateActivity.class,
                TemplateEditorActivity.class, ListPDFActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity returns each started Intent in turn, so after each click it
            // pops only the Intent for that click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each screen really opens from that Intent.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
            if (screens[i] == TemplateEditorActivity.class) {
                assertTrue(started.getBooleanExtra("ISBLANK", false));
            }
        }
    }
}
