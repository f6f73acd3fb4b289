/*
 * Tests the logo picker screen under Robolectric for both ways it can finish: tapping a bundled
 * logo tile, or uploading an image through the crop screen. Either way it finishes with result
 * code 101. A bundled pick returns the asset's name with "boolean" true, while an upload returns a
 * file Uri string under "sendPath" and no "boolean" extra, which is how ProfileDetailActivity
 * tells the two apart.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

/** Picking a logo: a bundled one by name, or an own image through the cropper. */
@RunWith(RobolectricTestRunner.class)
public class SelectImageGalleryTest {

    private static Activity gallery() {
        // The picker is started with no extras, as ProfileDetailActivity's rlAdd click starts it.
        return Robolectric.buildActivity(SelectImageGallery.class).setup().get();
    }

    @Test
    public void bundledLogoReturnsItsName() {
        // A new activity is built for each position because the first tap finishes the screen.
        // Positions 0 and 4 check that the returned name follows the tapped index and is not
        // fixed.
        for (int position : new int[]{0, 4}) {
            Activity activity = gallery();
            RecyclerView rv = activity.findViewById(R.id.recyclerView);
            // An exact measure and layout make the RecyclerView bind its rows. Without them
            // findViewHolderForAdapterPosition finds no holder to click.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
            assertEquals(101, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            // The name returned is the entry at the same index in AppConstants.getAssetImages(),
            // so the tile order follows that list.
            assertEquals(AppConstants.getAssetImages().get(position), result.getStringExtra("sendImage"));
            assertTrue(result.getBooleanExtra("boolean", false));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void uploadOwnGoesThroughCropper() throws Exception {
        Activity activity = gallery();
        activity.findViewById(R.id.uploadOwn).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen the picker started is run on a 300x300 PNG, and its result code and
        // Intent are handed back to the picker as Android would deliver them.
        Activity crop = CropActivityTest.runCropper(started, CropActivityTest.png(300, 300));
        shadowOf(activity).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        assertEquals(101, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The missing "boolean" extra is what marks this result as an upload and not a bundled
        // logo.
        assertFalse(result.hasExtra("boolean"));
        Uri path = Uri.parse(result.getStringExtra("sendPath"));
        assertEquals("file", path.getScheme());
        File file = new File(path.getPath());
        // The cropped image is kept as a non-empty .jpg file, whose path ProfileDetailActivity
        // later copies into the media folder.
        assertTrue(file.getName().endsWith(".jpg") && file.length() > 0);
        assertTrue(activity.isFinishing());
    }
}
