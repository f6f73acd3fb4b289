/*
 * Offers three ways to start a letter (reopen a given body, start blank, or use a built-in
 * template) and hands the choice to TemplateEditorActivity. The template texts come from static
 * native methods, which can be called only after the class's static block has loaded the
 * "native-lib" library. onCreate binds the toolbar and the rows, reads the optional BodyText extra
 * into bodyText, and attaches one click handler per choice. Before starting the editor, each
 * handler passes the chosen text to AppPref.setCurrentSelected. The text therefore reaches the
 * editor both through this call and, except for the blank choice, through an intent extra.
 */
package com.norlero.letterheadmaker.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.AppPref;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Screen for choosing how to start a letter: reopen the passed-in body, start blank, or pick one
 * of nine built-in templates. Every path opens TemplateEditorActivity and finishes this screen, so Back
 * from the editor skips it.
 */
public class WriteLetterActivity extends AppCompatActivity {
    static {
        // Runs once, when the class is initialized and before any instance is created, so the
        // native methods below are linked before any click handler can call them. If the library
        // cannot be loaded, class initialization fails with an UnsatisfiedLinkError and the
        // activity never opens.
        System.loadLibrary("native-lib");
    }
    LinearLayout llEdit, llWrite;
    Toolbar toolbar;
    TextView txtInvoice, txtProposal, txtInquiry, txtAppointment, txtContract, txtBid, txtOffer, txtThank, txtPerformance;
    /**
     * Stays null unless the launching intent carries a BodyText extra. The edit handler passes it
     * on unchanged, so null can reach both the intent and AppPref.
     */
    String bodyText;
    String html;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_letter);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.write_letter));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtInvoice = findViewById(R.id.txtInvoice);
        txtProposal = findViewById(R.id.txtProposal);
        txtInquiry = findViewById(R.id.txtInquiry);
        txtAppointment = findViewById(R.id.txtAppointment);
        txtContract = findViewById(R.id.txtContract);
        txtBid = findViewById(R.id.txtBid);
        txtOffer = findViewById(R.id.txtOffer);
        txtThank = findViewById(R.id.txtThank);
        txtPerformance = findViewById(R.id.txtPerformance);

        llEdit = findViewById(R.id.llEdit);
        llWrite = findViewById(R.id.llWrite);


        // Each level guards the next. getIntent() and getExtras() may both be null, and the key is
        // read only when a value is present. Bundle.getString returns null when the value is not a
        // String.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().get("BodyText") != null) {
                    bodyText = getIntent().getExtras().getString("BodyText");
                }
            }
        }

        // The edit choice forwards the received body under the same BodyText key it was read from,
        // so the editor receives the text exactly as it came in.
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("BodyText", bodyText);
                // Stores the same body as the current selection, alongside the intent extra.
                AppPref.setCurrentSelected(WriteLetterActivity.this, bodyText);
                startActivity(intent);
                finish();
            }
        });
        // The blank choice sends no extra at all. The editor gets neither BodyText nor
        // DefaultTemplates, and the current selection is set to the empty string.
        llWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPref.setCurrentSelected(WriteLetterActivity.this, "");
                startActivity(new Intent(WriteLetterActivity.this, TemplateEditorActivity.class));
                finish();
            }
        });


        // Each of the nine template rows follows the same sequence. A native method builds the
        // text and puts it under DefaultTemplates, then the same method is called again for the
        // AppPref value. setResult is then called, and the editor is started before this screen
        // finishes.
        txtInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);

                // DefaultTemplates is a different key from the BodyText key used by the edit
                // choice.
                intent.putExtra("DefaultTemplates", invoiceen());


                AppPref.setCurrentSelected(WriteLetterActivity.this, invoiceen());
                // Sets the result code to AppConstants.WRITE_LETTER with the editor intent as
                // data. A caller receives it only if it started this screen for a result, and only
                // once finish() has run.
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });

        // Same sequence as the invoice row, using businessProposal() for both the extra and the
        // stored selection.
        txtProposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", businessProposal());


                AppPref.setCurrentSelected(WriteLetterActivity.this, businessProposal());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });

        // Same sequence, using businessInquiry().
        txtInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", businessInquiry());


                AppPref.setCurrentSelected(WriteLetterActivity.this, businessInquiry());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();

            }
        });

        // Same sequence, using appointmentLetter().
        txtAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", appointmentLetter());


                AppPref.setCurrentSelected(WriteLetterActivity.this, appointmentLetter());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();

            }
        });

        // Same sequence, using contractCancellation().
        txtContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", contractCancellation());


                AppPref.setCurrentSelected(WriteLetterActivity.this, contractCancellation());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });

        // Same sequence, using bidProposal().
        txtBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);

                intent.putExtra("DefaultTemplates", bidProposal());


                AppPref.setCurrentSelected(WriteLetterActivity.this, bidProposal());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });

        // Same sequence, using contractOffer().
        txtOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", contractOffer());

                AppPref.setCurrentSelected(WriteLetterActivity.this, contractOffer());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });

        // Same sequence, using businessThankyou().
        txtThank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", businessThankyou());

                AppPref.setCurrentSelected(WriteLetterActivity.this, businessThankyou());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });

        // Same sequence, using employeePerformanceAppraisal().
        txtPerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteLetterActivity.this, TemplateEditorActivity.class);
                intent.putExtra("DefaultTemplates", employeePerformanceAppraisal());

                AppPref.setCurrentSelected(WriteLetterActivity.this, employeePerformanceAppraisal());
                setResult(AppConstants.WRITE_LETTER, intent);
                startActivity(intent);
                finish();
            }
        });


    }

    private String convertToHtmlString(String filename) {
        AssetManager am = getAssets();
        StringBuilder builder = new StringBuilder();
        InputStream stream = null;
        try {
            stream = am.open("templates/" + filename + ".html");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(stream, StandardCharsets.UTF_8)
        );
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * The nine template methods are static, so the handlers call them without an instance. Their
     * bodies are bound through JNI to the library loaded in the static block, and each returns the
     * String used as the editor's starting text.
     */
    public native static String invoiceen();

    public native static String appointmentLetter();

    public native static String bidProposal();

    public native static String contractCancellation();

    public native static String contractOffer();

    public native static String employeePerformanceAppraisal();

    public native static String businessInquiry();

    public native static String businessProposal();

    public native static String businessThankyou();

    /**
     * Only delegates to the default behaviour. The toolbar's navigation icon calls this method, so
     * the icon and the system Back key close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
