package com.norlero.letterheadmaker.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the system picker for an image; the chosen image comes back in the activity's
 * onActivityResult under the given request code.
 */
public class EasyImage {

    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select image"), requestCode);
    }
}
