/*
 * Sits between a caller and the cropper library's crop screen. It reads an image URI string from
 * the "Uri" extra, starts the crop screen on it, then returns the cropped image's URI string to
 * its caller under "sendPath" with result code 101. The crop is started from init, and the outcome
 * arrives in onActivityResult, which always finishes this activity for the crop request code.
 */
package com.norlero.letterheadmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlero.letterheadmaker.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity extends AppCompatActivity {
    public final static String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    CropImageView cropImageView;
    Uri uri;
    Toolbar toolbar;
    private boolean mShowLoader;
    FrameLayout fragment_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        init(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void init(Bundle savedInstanceState) {
        fragment_container = findViewById(R.id.fragment_container);
        Intent intent = getIntent();

        // The "Uri" extra must be present, because Uri.parse throws on null.
        uri = Uri.parse(intent.getStringExtra("Uri"));
        cropImageView = findViewById(R.id.cropImageView);

        // Every launch of this activity, but not its recreation, starts the crop screen on the
        // passed image. Its result arrives in onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (savedInstanceState == null)
            CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(816, 612).setAspectRatio(1, 1).start(CropActivity.this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other request codes are ignored, and the activity stays open.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                //Send the cropped image path back to the caller
                Intent intent = new Intent();
                intent.putExtra("sendPath", String.valueOf(resultUri));
                // Callers must test for 101, not RESULT_OK, to receive the path.
                setResult(101, intent);
                finish();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The error result and its data go back to the caller.
                setResult(resultCode, data);
                finish();
            }else{
                // Any other outcome, such as leaving the crop screen without cropping, finishes
                // with no result set, so the caller sees RESULT_CANCELED.
                Log.d("CropActivity", "in CropActivity");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving through back or the toolbar arrow returns no crop result.
        super.onBackPressed();
    }
}
