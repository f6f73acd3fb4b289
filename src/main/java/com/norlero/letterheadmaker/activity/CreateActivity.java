/*
 * Shows letterhead templates in a horizontal carousel. Tapping a template opens a dialog listing
 * the profiles stored in the database, and picking one starts DisplayActivity with the template
 * position and that profile. The activity is the template adapter's click listener. onClick stores
 * the tapped template position in pos before opening the dialog, and the profile listener reads
 * pos later, so that order is needed.
 */
package com.norlero.letterheadmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.chahinem.pageindicator.PageIndicator;
import com.norlero.letterheadmaker.Interface.ItemClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.adapter.ListAdapter;
import com.norlero.letterheadmaker.adapter.TemplateAdapter;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class CreateActivity extends AppCompatActivity implements ItemClickListener {

    PageIndicator pageIndicator;

    RecyclerView rvList;
    ArrayList<String> templateList;
    DatabaseHelper myDB;
    TemplateAdapter templateAdapter;
    List<Employee> employeeArrayList;
    ArrayList<Employee> employeeArray;
    /**
     * Template position from the last carousel tap, read when a profile is chosen.
     */
    int pos;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.create));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        templateList = new ArrayList<>();
        rvList = findViewById(R.id.rvList);
        pageIndicator = findViewById(R.id.pageIndicator);

        //Database initialization
        myDB = new DatabaseHelper(this);


        templateList = AppConstants.getSampleImage();
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL);
        // Allows at most two items on each side of the centred template.
        carouselLayoutManager.setMaxVisibleItems(2);

        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        rvList.setLayoutManager(carouselLayoutManager);
        rvList.setHasFixedSize(true);

        // Passing this as the listener routes template taps to onClick below.
        templateAdapter = new TemplateAdapter(this, templateList, this);
        rvList.setAdapter(templateAdapter);
        // Snaps the nearest template to the centre when scrolling stops.
        rvList.addOnScrollListener(new CenterScrollListener());

        // The indicator follows rvList's scroll position.
        pageIndicator.attachTo(rvList);
    }

    @Override
    public void onClick(View v, int pos) {
        this.pos = pos;
        //Open dialog with profile list
        openDialog();
    }


    public void openDialog() {
        // Reloaded on every tap so that profiles created since the last dialog appear.
        employeeArrayList = myDB.getAllData();

        // With no stored profile there is nothing to pick, so only a toast is shown and no dialog
        // opens.
        if (employeeArrayList.isEmpty()) {
            Toast.makeText(this, "Please create at list one profile.", Toast.LENGTH_SHORT).show();
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_select_profile);
            // Full width, with the height fixed at 600 pixels.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 600);
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));

            RecyclerView profileList = dialog.findViewById(R.id.rvList);
            profileList.setLayoutManager(new LinearLayoutManager(CreateActivity.this));
            profileList.setAdapter(new ListAdapter(CreateActivity.this, employeeArrayList, new ItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // The tapped row is matched back to the database by its timestamp, and the
                    // returned list travels in the intent.
                    employeeArray = myDB.getProfile(employeeArrayList.get(position).getTimeStamp());
                    dialog.cancel();

                    Intent i = new Intent(CreateActivity.this, DisplayActivity.class);
                    // This is the template position stored in pos, not the row tapped in the
                    // dialog.
                    i.putExtra("Position", pos);
                    i.putParcelableArrayListExtra("Profile", employeeArray);
                    startActivity(i);
                }
            }));
            dialog.show();
        }

    }

    /**
     * Defers to the default behaviour, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
