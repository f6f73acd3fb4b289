/*
 * Lets the user pick a company logo, either from a three-column grid of bundled asset images or by
 * cropping a chosen image, and hands the choice back to the calling screen. A grid tap arrives
 * through the SendData callBack and returns the asset name under "sendImage" with "boolean" true.
 * A successful crop returns its image URI string under "sendPath". Both answer with result code
 * 101 and finish.
 */
package com.norlero.letterheadmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.Interface.SendData;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.adapter.RecyclerAdapter;
import com.norlero.letterheadmaker.imagePicker.EasyImage;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class SelectImageGallery extends AppCompatActivity implements SendData {
    Toolbar toolbar;
    LinearLayout uploadOwn;
    String destinationpath, images;
    RecyclerView recyclerView;
    ArrayList<String> stringList;
    RecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_from_gallery);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Select Logo");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        uploadOwn = findViewById(R.id.uploadOwn);
        recyclerView = findViewById(R.id.recyclerView);
        setAdapter();
        uploadOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop outcome returns to onActivityResult below under the library's own
                // request code, not through the grid callback.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).
                        setRequestedSize(816, 612)
                        .setAspectRatio(1, 1).start(SelectImageGallery.this);
            }
        });
    }

    private void setAdapter() {
        // callBack indexes this same list, so positions reported by the adapter must come from it.
        stringList = AppConstants.getAssetImages();
        recyclerView.setLayoutManager(new GridLayoutManager(SelectImageGallery.this, 3));
        // The adapter gets this activity as its SendData listener, which is how a grid tap reaches
        // callBack.
        adapter = new RecyclerAdapter(SelectImageGallery.this, stringList,this);
        recyclerView.setAdapter(adapter);
    }

    private void pickImage() {
        EasyImage.openGallery(SelectImageGallery.this, AppConstants.EASY_IMAGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled; other request codes are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                Intent intent = new Intent();
                // Only the URI string is sent, with no "boolean" extra, so ProfileDetailActivity
                // reads the pick as a non-asset upload.
                intent.putExtra("sendPath", String.valueOf(resultUri));
                setResult(101, intent);
                finish();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The failure is shown and the picker closes without a result, as on cancel.
                Toast.makeText(this, "Image not cropped: " + result.getError().getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Any other result, such as backing out of the cropper, closes the picker without
                // data.
                Log.d("CropActivity", "in CropActivity");
                finish();
            }
        }
    }

    @Override
    public void callBack(int position) {
        // The chosen name is later loaded by the caller from the asset logo folder.
        images = stringList.get(position);
        Intent intent = new Intent();
        intent.putExtra("sendImage", images);
        intent.putExtra("boolean", true);
        setResult(101, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
