/*
 * Lists the files in the app's external storage folder and opens a chosen one in an outside PDF
 * viewer. getPDFFile scans the folder on a background thread, shows a progress bar while it works,
 * and then shows either the empty layout or the list sorted newest first. The sorted fileList is
 * both the adapter's data and the lookup used by onClick, so a tapped row's position maps straight
 * to its file. Leaving the screen goes through MainActivity.BackPressedAd, and finish runs only
 * from its callback.
 */
package com.norlero.letterheadmaker.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.Interface.ItemClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.adapter.PDFAdapter;
import com.norlero.letterheadmaker.model.PDFModel;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.FileSize;
import com.norlero.letterheadmaker.utils.adBackScreenListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * <h1>ListPDFActivity.java</h1>
 * This activity is showing the name, size and last modified date
 * of the downloaded PDF files
 * <p>
 */
public class ListPDFActivity extends AppCompatActivity implements ItemClickListener {
    Toolbar toolbar;
    RecyclerView rvPDFList;
    ProgressBar progress;
    TextView txtNoPDF;
    ArrayList<PDFModel> fileList;
    LinearLayout llNoPDF;
    PDFAdapter pdfAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listpdf);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.downloads));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        progress = findViewById(R.id.progress);
        txtNoPDF = findViewById(R.id.txtNoPDF);
        llNoPDF = findViewById(R.id.llNoPDF);
        fileList = new ArrayList<PDFModel>();
        rvPDFList = findViewById(R.id.rvPDFList);
        rvPDFList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getPDFFile();
    }

    @SuppressLint("StaticFieldLeak")
    private void getPDFFile() {
        AsyncTask<Void, Void, Void> codeTask = new AsyncTask<Void, Void, Void>() {
            // Shared between doInBackground, which fills it, and onPostExecute, which decides
            // between the empty state and the list.
            File[] files;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress.setVisibility(View.VISIBLE);
                rvPDFList.setVisibility(View.GONE);
                llNoPDF.setVisibility(View.GONE);
            }

            @Override
            protected Void doInBackground(Void... params) {
                String dirPath = Environment.getExternalStorageDirectory().toString()+"/"+AppConstants.folderName;
                File directory = new File(dirPath);
                // listFiles returns null when the folder does not exist or cannot be read. That
                // case adds nothing and shows the empty layout.
                files = directory.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Every entry is added, with no filter on extension. Each model holds the
                        // name, full path, last-modified time in milliseconds and a formatted
                        // size.
                        fileList.add(new PDFModel(files[i].getName(), dirPath + "/" + files[i].getName(),files[i].lastModified(),FileSize.getFileSize(files[i].length())));
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progress.setVisibility(View.GONE);
                if (files == null || files.length <= 0) {
                    llNoPDF.setVisibility(View.VISIBLE);
                } else {
                    rvPDFList.setVisibility(View.VISIBLE);
                    setAdapter();
                }
            }
        };
        codeTask.execute();
    }
    private void setAdapter() {
        // With times 100 and 200, compare returns 1 for (100, 200), so the file modified at 200
        // comes first.
        Collections.sort(fileList, new Comparator<PDFModel>() {
            @Override
            public int compare(PDFModel obj1, PDFModel obj2) {
                // Newest first
                if (obj2.getLongDateAndTime() > obj1.getLongDateAndTime()) {
                    return 1;
                } else if (obj2.getLongDateAndTime() < obj1.getLongDateAndTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        pdfAdapter = new PDFAdapter(ListPDFActivity.this, fileList, this);
        rvPDFList.setAdapter(pdfAdapter);
    }
    public void openFile(String pdfFile) {
        File file = new File(pdfFile);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Lets the chosen viewer read the content Uri without having storage permission itself.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri fileUri = FileProvider.getUriForFile(
                    this, "com.norlero.letterheadmaker.provider", file);
            pdfIntent.setDataAndType(fileUri, "application/pdf");
        } else {
            pdfIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
        }
        Intent intent = Intent.createChooser(pdfIntent, "Open File");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ListPDFActivity.this, "", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onClick(View view, int position) {
        // The position indexes the same sorted list that was handed to the adapter.
        openFile(fileList.get(position).getFile());
    }

    @Override
    public void onBackPressed() {
        // finish runs only when BackPressedAd calls BackScreen, so without that callback the
        // screen stays open.
        MainActivity.BackPressedAd(new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });

    }
}
