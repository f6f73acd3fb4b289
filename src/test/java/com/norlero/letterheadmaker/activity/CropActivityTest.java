/*
 * Tests CropActivity, which on creation asks the cropper library's CropImageActivity for a result
 * on the image named by its "Uri" extra. Helpers write a PNG to the cache, start CropActivity with
 * it and play the cropper's part under Robolectric; the cropper's result intent is then handed
 * back to CropActivity. That activity answers its caller with code 101 and the cropped file's Uri
 * in "sendPath", passes cancel and error codes through, and finishes in each case.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** Cropping an image: CropActivity starts the cropper at once and returns its file as "sendPath". */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /** A picked PNG image file of the given size. */
    static File png(int width, int height) throws Exception {
        // Every call writes to the same picked.png in the cache, so a later call replaces the
        // earlier image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the cropper from the Intent the app started, picks the file and returns its result. */
    static Activity runCropper(IntentForResult started, File picked) {
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        // The cropper first opens a picker with ACTION_GET_CONTENT; receiveResult answers it with
        // the file Uri as the user's choice would.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return crop;
    }

    /**
     * The Uri goes in as a string extra named "Uri"; setup() runs create, start and resume, and
     * CropActivity starts its cropper request during them.
     */
    private static ActivityController<CropActivity> cropActivity(File picked) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("Uri", Uri.fromFile(picked).toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup();
    }

    /** Runs the cropper from the Intent CropActivity started: it crops the passed image at once. */
    static Activity runCropperOnPassed(IntentForResult started) {
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        // With an image already in its intent the cropper starts no picker and crops at once.
        assertNull(shadowOf(crop).getNextStartedActivityForResult());
        return crop;
    }

    @Test
    public void croppedImageComesBackAsSendPath() throws Exception {
        File picked = png(400, 200);
        ActivityController<CropActivity> controller = cropActivity(picked);
        Activity activity = controller.get();
        // The one request CropActivity made while being set up; its intent is reused both to run
        // the cropper and to route the answer back.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Recreated after a rotation, the screen starts no second cropper.
        controller.recreate();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        Activity crop = runCropperOnPassed(started);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // receiveResult matches started.intent to its request code, so CropActivity's
        // onActivityResult sees the cropper's own result code and intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // 101 is the result code CropActivity gives its caller for a finished crop.
        assertEquals(101, shadowOf(activity).getResultCode());
        Uri path = Uri.parse(shadowOf(activity).getResultIntent().getStringExtra("sendPath"));
        assertEquals("file", path.getScheme());
        byte[] jpeg = Files.readAllBytes(new File(path.getPath()).toPath());
        // FF D8 is the JPEG start-of-image marker, so the PNG input comes back saved as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelReturnsNoResultAndErrorReturnsIt() throws Exception {
        File picked = png(50, 50);
        Activity activity = cropActivity(picked).get();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled cropper comes back with no data.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());

        // A passed file that is gone: the cropper reports an error, which goes back to the caller.
        picked.delete();
        activity = cropActivity(picked).get();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity crop = runCropperOnPassed(request);
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(activity.isFinishing());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(activity).getResultCode());
        // CropImage.getActivityResult reads the cropper's result back out of the intent
        // CropActivity forwarded, and its error is set.
        assertNotNull(CropImage.getActivityResult(shadowOf(activity).getResultIntent()).getError());
    }
}
