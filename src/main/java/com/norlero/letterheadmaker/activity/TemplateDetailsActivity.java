/*
 * Shows the templates of one name group, received as the "TemplateList" parcelable extra and
 * titled by the "data" extra, and loads a banner ad. Tapping a row opens the editor for that
 * template's HTML path. When the editor returns OK with a true "boolean" extra, this screen
 * returns the same flag as its own OK result and finishes, so the screen that opened it can close
 * too.
 */
package com.norlero.letterheadmaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlero.letterheadmaker.Interface.LetterClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.adapter.LetterTemplateAdapter;
import com.norlero.letterheadmaker.databinding.ActivityTemplateDetailsBinding;
import com.norlero.letterheadmaker.model.Template;
import com.norlero.letterheadmaker.utils.AdConstants;
import com.norlero.letterheadmaker.utils.BetterActivityResult;

import java.util.ArrayList;
import java.util.List;

public class TemplateDetailsActivity extends AppCompatActivity implements LetterClickListener {

    ActivityTemplateDetailsBinding binding;
    String title;
    List<Template> templateArrayList;
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before onCreate.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    LetterTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template_details);
        setToolbar();

        templateArrayList = new ArrayList<>();
        // The list is copied into templateArrayList, and the adapter holds that copy.
        List<Template> list = getIntent().getParcelableArrayListExtra("TemplateList");
        title = getIntent().getStringExtra("data");

        // Uses the banner container, shimmer and banner views from this screen's layout.
        AdConstants.loadBannerAd(this,binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);

        binding.tools.txtTitle.setText(title);
        templateArrayList.addAll(list);

        setRecycler();
    }

    private void setToolbar() {
        setSupportActionBar(binding.tools.toolbar);
        getSupportActionBar().setTitle("");

        binding.tools.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void setRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        // Passing false makes rows show only the template type, with no header or image.
        adapter = new LetterTemplateAdapter(TemplateDetailsActivity.this, templateArrayList, false, this);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onLetterClick(Template template) {
        Intent intent = new Intent(TemplateDetailsActivity.this, TemplateEditorActivity.class);
        intent.putExtra("HTMLPATH", template.getPath());
        // Tells the editor it was opened from a template.
        intent.putExtra("ISFROMTEMPL", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Only a true flag is passed back; any other OK result leaves this screen open.
                boolean b = result.getData().getBooleanExtra("boolean", false);
                if (b) {
                    Intent in = new Intent();
                    in.putExtra("boolean", b);
                    setResult(RESULT_OK, in);
                    finish();
                }
            }
        });

    }
}
