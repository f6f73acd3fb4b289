/*
 * Loads the profiles once from DatabaseHelper in onCreate and shows them through ProfileAdapter.
 * The add button and a row tap, which the adapter reports through MyInterface.callBack, both start
 * ProfileDetailActivity under the same request code. onActivityResult then changes the in-memory
 * list to match the result and redraws. The database is not read again while this activity is
 * alive.
 */
package com.norlero.letterheadmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.Interface.MyInterface;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.adapter.ProfileAdapter;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Employee;

import java.util.List;

/**
 * Lists the saved profiles. The add button and a row tap open ProfileDetailActivity; its result
 * 111 adds the new profile, and 211 replaces or removes the one at "positi".
 */
public class ProfileActivity extends AppCompatActivity implements MyInterface {
    /**
     * Adding and editing share this one request code, so onActivityResult tells them apart by the
     * result code.
     */
    public static final int REQUEST = 101;
    Toolbar toolbar;
    RecyclerView rvProfile;
    Button btnAdd;
    DatabaseHelper myDB;
    List<Employee> employeeArrayList;
    ProfileAdapter profileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.profile));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvProfile = findViewById(R.id.rvProfile);
        btnAdd = findViewById(R.id.btnAdd);

        myDB = new DatabaseHelper(this);
        // The list is read only here, so later changes reach the screen only through the results
        // handled in onActivityResult.
        employeeArrayList = myDB.getAllData();
        rvProfile.setLayoutManager(new LinearLayoutManager(this));
        profileAdapter = new ProfileAdapter(this, employeeArrayList, this);
        rvProfile.setAdapter(profileAdapter);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends no extras, unlike callBack, which sends isInsert false, the model and its
                // row.
                startActivityForResult(new Intent(ProfileActivity.this, ProfileDetailActivity.class), REQUEST);
            }
        });
    }

    @Override
    public void callBack(Employee myDataModel, int position) {
        Intent intent = new Intent(ProfileActivity.this, ProfileDetailActivity.class);
        intent.putExtra("isInsert", false);
        intent.putExtra("Model", myDataModel);
        // onActivityResult does not use this extra; it reads the row to change from the result's
        // "positi" extra.
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the detail screen gives no data, so the list stays as it is.
        if (requestCode != REQUEST || data == null) {
            return;
        }
        // A new profile arrives under "model" and an edited one under "key". For example,
        // resultCode 211 with positi 2 and update false removes the third row. If positi is
        // missing it defaults to 0, the first row.
        if (resultCode == 111) {
            employeeArrayList.add(data.getParcelableExtra("model"));
        } else if (resultCode == 211) {
            int position = data.getIntExtra("positi", 0);
            if (data.getBooleanExtra("update", false)) {
                employeeArrayList.set(position, data.getParcelableExtra("key"));
            } else {
                employeeArrayList.remove(position);
            }
        }
        // Runs for any result that carries data, including one that changed nothing. The redraw
        // works from employeeArrayList, the list given to the adapter in onCreate.
        profileAdapter.notifyDataSetChanged();
    }
}
