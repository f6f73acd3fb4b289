/*
 * Shows one PDFModel entry in a WebView with JavaScript enabled, picking it by the "Position"
 * extra from the "ListPDF" parcelable list.
 */
package com.norlero.letterheadmaker.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.PDFModel;

import java.util.List;

public class ViewPDFActivity extends AppCompatActivity {
    WebView webView;
    List<PDFModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Nothing is loaded unless the intent has extras and both keys are present.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().get("Position") != null
                && getIntent().getExtras().get("ListPDF") != null) {
            int position = getIntent().getExtras().getInt("Position");
            list = getIntent().getExtras().getParcelableArrayList("ListPDF");

            String pth = String.valueOf(list.get(position).getFile());
            // The string form of the entry's file is passed as the page content itself, typed
            // text/pdf, with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, pth, "text/pdf", "UTF-8", null);

            Log.d("PathPDF", pth);
        }
    }
}
