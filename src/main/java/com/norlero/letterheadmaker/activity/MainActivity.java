package com.norlero.letterheadmaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.adBackScreenListener;

/**
 * Home screen. Opens the letterhead creator, the profiles, the sample letters, a blank letter in
 * the editor and the downloaded PDFs.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Button btnCreate, btnProfile, btnTemplate, btnBlank, btnDownloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.app_name));

        btnCreate = findViewById(R.id.btnCreate);
        btnProfile = findViewById(R.id.btnProfile);
        btnTemplate = findViewById(R.id.btnTemplate);
        btnBlank = findViewById(R.id.btnBlank);
        btnDownloads = findViewById(R.id.btnDownloads);
        btnCreate.setOnClickListener(this);
        btnProfile.setOnClickListener(this);
        btnTemplate.setOnClickListener(this);
        btnBlank.setOnClickListener(this);
        btnDownloads.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCreate) {
            startActivity(new Intent(MainActivity.this, CreateActivity.class));
        } else if (id == R.id.btnProfile) {
            startActivity(new Intent(MainActivity.this, ProfileActivity.class));
        } else if (id == R.id.btnTemplate) {
            startActivity(new Intent(MainActivity.this, TemplateActivity.class));
        } else if (id == R.id.btnBlank) {
            Intent intent = new Intent(MainActivity.this, TemplateEditorActivity.class);
            intent.putExtra("ISBLANK", true);
            startActivity(intent);
        } else if (id == R.id.btnDownloads) {
            startActivity(new Intent(MainActivity.this, ListPDFActivity.class));
        }
    }

    /**
     * Stand-in for the interstitial ad shown before leaving a screen: no ad service is used, so no
     * ad is shown and the listener goes on at once.
     */
    public static void BackPressedAd(adBackScreenListener listener) {
        listener.BackScreen();
    }

    /**
     * Stand-in for the interstitial ad, as above; the activity would host the ad.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener listener) {
        listener.BackScreen();
    }
}
