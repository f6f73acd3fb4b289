// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper); own code written from the app's callers.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop area view the app's layout places (usable in XML). Cropping runs in CropImageActivity,
 * so this view shows nothing; Guidelines names the crop-guideline modes the builder accepts.
 */
public class CropImageView extends View {

    /** When crop guidelines would show: never, while touching, always. */
    public enum Guidelines {OFF, ON_TOUCH, ON}

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
