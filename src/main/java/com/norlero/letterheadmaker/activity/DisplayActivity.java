/*
 * Shows a letterhead built from one of twenty HTML templates returned by native methods, filled
 * with the first profile from the launch intent, its logo path and the current body text. onCreate
 * reads the profile list and template position, and loadUrl sets up the WebView before
 * replaceStringHtmlAndLoad fills the template on a background thread and loads it. Body text is
 * shared through AppPref: the edit and write buttons store it before opening their screens, and on
 * return the page is filled again from the stored value. Download checks storage permissions, then
 * prints the WebView to an A4 PDF under the app's external folder.
 */
package com.norlero.letterheadmaker.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.AppPref;
import com.norlero.letterheadmaker.utils.adBackScreenListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class DisplayActivity extends AppCompatActivity {
    WebView webView;
    private ProgressDialog dialog;
    /**
     * Output folder for PDFs, set again on every print job.
     */
    private File dir;
    /**
     * Prefix of each saved PDF name, followed by an underscore and a timestamp.
     */
    private String repoTitle = "Letter_Head";
    /**
     * Storage permissions that are checked before printing and requested together when any is
     * missing.
     */
    private String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code used when asking for PERMISSIONS and matched in onRequestPermissionsResult.
     */
    public static final int REQUEST = 100;
    private String fileName = null;
    Toolbar toolbar;
    LinearLayout llProfile, llEdit, llWrite, llDownload;
    List<Employee> employeeArrayList;
    private AlertDialog mDialog;

    static {
        // Must load before any tN method is called, because those methods are implemented in this
        // library.
        System.loadLibrary("native-lib");
    }

    /**
     * Each tN method returns the HTML used as a template, and getHtml maps positions 0 to 19 onto
     * t01 to t20.
     */
    public static native String t01();
    public static native String t02();
    public static native String t03();
    public static native String t04();
    public static native String t05();
    public static native String t06();
    public static native String t07();
    public static native String t08();
    public static native String t09();
    public static native String t10();

    public static native String t11();
    public static native String t12();
    public static native String t13();
    public static native String t14();
    public static native String t15();
    public static native String t16();
    public static native String t17();
    public static native String t18();
    public static native String t19();
    public static native String t20();

    private File fileToSave;
    private String defaultDialogMessage = "Please wait ...";
    /**
     * Stays -1 when the intent lacks "Position", which getHtml then treats as its default case and
     * serves t01.
     */
    int position = -1;
    String pos;
    /**
     * Letter body text. It is refreshed from AppPref before each fill and replaces the
     * "#bodycontent" placeholder.
     */
    String htmlBodyString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.app_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.webView);
        llProfile = findViewById(R.id.llProfile);
        llEdit = findViewById(R.id.llEdit);
        llWrite = findViewById(R.id.llWrite);
        llDownload = findViewById(R.id.llDownload);

        // Both "Profile" and "Position" extras must be present. Otherwise position stays -1 and
        // employeeArrayList stays null, so fillDataToTemplate fails on the list and returns null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("Profile") != null) {
                if (getIntent().getExtras().get("Position") != null) {
                    position = getIntent().getExtras().getInt("Position");
                    employeeArrayList = getIntent().getExtras().getParcelableArrayList("Profile");
                }
            }
        }
        // Loads the filled template right away, before any button can change the body text.
        loadUrl();
        llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DisplayActivity.this, ProfileActivity.class));
                // Finishes this screen, so it is not left on the back stack under the profile
                // screen.
                finish();
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DisplayActivity.this, TemplateEditorActivity.class);
                intent.putExtra("BodyText", htmlBodyString);
                // Stores the body in AppPref so onActivityResult and fillDataToTemplate can read
                // back whatever the editor saved there.
                AppPref.setCurrentSelected(DisplayActivity.this,htmlBodyString);
                startActivityForResult(intent, AppConstants.WRITE_LETTER);
            }
        });

        llWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DisplayActivity.this, WriteLetterActivity.class);
                intent.putExtra("BodyText", htmlBodyString);
                AppPref.setCurrentSelected(DisplayActivity.this,htmlBodyString);
                // Uses the same request code as the edit button, so returning from either screen
                // triggers the same reload.
                startActivityForResult(intent, AppConstants.WRITE_LETTER);
            }
        });
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled editor still reloads the page from whatever
        // AppPref holds.
        if (requestCode == AppConstants.WRITE_LETTER) {
            if (AppPref.getCurrentSelected(this) !=null){
                htmlBodyString = AppPref.getCurrentSelected(this);
            }
                replaceStringHtmlAndLoad();
        }
    }
    public void requestPermission() {
        // Before Android M, permissions are granted at install time, so printing starts without a
        // runtime request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createWebPrintJob(webView);
        } else {
            if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
                // The result comes back in onRequestPermissionsResult, which starts printing only
                // if every permission was granted.
                requestPermissions(PERMISSIONS, REQUEST);
            }
            else {
                createWebPrintJob(webView);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST:
                // 0 = all granted, 1 = denied but may ask again, 2 = denied permanently
                int shouldShowRational = 0;
                // Stops at the first permission denied for good. For example, READ granted and
                // WRITE denied with rationale available ends at 1 and asks again, while WRITE
                // denied with "never ask again" ends at 2 and shows only the alert.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        final boolean showRationale;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            showRationale = false;
                        } else {
                            showRationale = shouldShowRequestPermissionRationale(permission);
                        }
                        if (!showRationale) {
                            //user checked never again check box.
                            showAlert(REQUEST);
                            shouldShowRational = 2;
                            break;
                        } else {
                            shouldShowRational = 1;
                        }
                    }
                }
                if (shouldShowRational == 1)
                    ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST);
                else if (shouldShowRational == 0)
                    createWebPrintJob(webView);
                // When the state is 2, nothing else happens after the alert, so no PDF is made.
                return;
            default:
                break;
        }
    }

    private void showAlert(final int permission_code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = "This application requires permission. Please " +
                "ensure that this is enabled in settings, then " +
                "press the back button to continue";
        builder.setMessage(message);
        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });
        // Kept in mDialog because the OK listener dismisses it through this field.
        mDialog = builder.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void loadUrl() {
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Turns off the WebView application cache so the freshly filled template HTML is what
            // gets shown.
            webSettings.setAppCacheEnabled(false);
            replaceStringHtmlAndLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any position outside 0 to 19, including the -1 default, falls through to t01.
     */
    public String getHtml(int position) {
        String htmlString = "";
        switch (position) {
            case 0:
                htmlString = t01();
                break;
            case 1:
                htmlString = t02();
                break;
            case 2:
                htmlString = t03();
                break;
            case 3:
                htmlString = t04();
                break;
            case 4:
                htmlString = t05();
                break;
            case 5:
                htmlString = t06();
                break;
            case 6:
                htmlString = t07();
                break;
            case 7:
                htmlString = t08();
                break;
            case 8:
                htmlString = t09();
                break;
            case 9:
                htmlString = t10();
                break;
            case 10:
                htmlString = t11();
                break;

            case 11:
                htmlString = t12();
                break;

            case 12:
                htmlString = t13();
                break;

            case 13:
                htmlString = t14();
                break;

            case 14:
                htmlString = t15();
                break;

            case 15:
                htmlString = t16();
                break;

            case 16:
                htmlString = t17();
                break;

            case 17:
                htmlString = t18();
                break;

            case 18:
                htmlString = t19();
                break;
            case 19:
                htmlString = t20();
                break;
            default:
                htmlString = t01();
        }
        return htmlString;
    }

    @SuppressLint("StaticFieldLeak")
    private void replaceStringHtmlAndLoad() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(Void... params) {
                // Runs off the main thread. A null result from fillDataToTemplate is passed on
                // as-is to onPostExecute.
                return fillDataToTemplate(position, getHtml(position));
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                // The asset base URL makes relative paths in the template, such as the logo path
                // under assets, resolve against the app's bundled assets.
                webView.loadDataWithBaseURL("file:///android_asset/", response, "text/html", "UTF-8", null);
            }
        }.execute();
    }

    private void showProgressDialog() {
        // A new dialog replaces the field on each call, so dismissProgressDialog only closes the
        // most recent one.
        dialog = new ProgressDialog(this);
        try {
            if (dialog != null) {
                dialog.setMessage(defaultDialogMessage);
                dialog.setCancelable(false);
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View arg0, int intKey, KeyEvent event) {
            if ((event.getAction() == KeyEvent.ACTION_DOWN)) {

                switch (intKey) {
                    // Back Button
                    case KeyEvent.KEYCODE_BACK:
                        WebView wvLecture = (WebView) arg0;
                        if (wvLecture.canGoBack()) {
                            wvLecture.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    }

    private String convertToHtmlString(String type) {
        AssetManager mg = getAssets();
        StringBuilder buf = new StringBuilder();
        InputStream stream = null;
        try {
            stream = mg.open(type + ".html");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        String str;
        try {
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    public String fillDataToTemplate(int position, String templateHtmlString) {
        try {
            // Only the first profile in the list is used. A null or empty list throws, and the
            // catch below returns null.
            Employee user = employeeArrayList.get(0);
            if (user.isFromAssest()) {
                if (user.getImageName().trim().length() > 0) {
                    // Replaces every "logo.png" reference with the profile's logo path, under the
                    // assets logo folder or under the app media directory. A blank image name
                    // keeps the template's own logo reference.
                    templateHtmlString = replaceHtmlString(templateHtmlString, "logo.png", AppConstants.ASSEST_PATH + "logo/" + user.getImageName());
                }
            } else {
                if (user.getImageName().trim().length() > 0) {
                    templateHtmlString = replaceHtmlString(templateHtmlString, "logo.png", AppConstants.getMediaDir(getApplicationContext()) + "/" + user.getImageName());
                }
            }


            // Reads AppPref again here so the body reflects the latest saved text, even when this
            // runs on the background thread.
            if (AppPref.getCurrentSelected(this) !=null){
                htmlBodyString = AppPref.getCurrentSelected(this);
            }
            templateHtmlString = replaceHtmlString(templateHtmlString, "#bodycontent", htmlBodyString);
            templateHtmlString = replaceHtmlString(templateHtmlString, "#companyName", user.getCompanyName());
            templateHtmlString = replaceHtmlString(templateHtmlString, "#address", user.getCompanyAddress());
            // The comma is added only when the second phone is non-blank. For example, "111" and
            // "" give "111", while "111" and "222" give "111, 222".
            templateHtmlString = replaceHtmlString(templateHtmlString, "#phoneno", user.getCompanyPhone1() + (user.getCompanyPhone2().trim().length() > 0 ? ", " : "") + user.getCompanyPhone2());
            templateHtmlString = replaceHtmlString(templateHtmlString, "#email", user.getCompanyEmail());
            templateHtmlString = replaceHtmlString(templateHtmlString, "#designation", user.getDesignation());
            // An empty value would leave "#website" unreplaced, because replaceHtmlString skips
            // empty replacements. So a blank website instead hides the element whose id attribute
            // is "website" with an inline display:none style.
            if (user.getCompanyWebsite().trim().length() == 0) {
                templateHtmlString = replaceHtmlString(templateHtmlString, "id=\"website\"", "id=\"website\" style=\"display:none\"");
            } else {
                templateHtmlString = replaceHtmlString(templateHtmlString, "#website", user.getCompanyWebsite());
            }
            if (user.getCompanyFax().trim().length() == 0) {
                templateHtmlString = replaceHtmlString(templateHtmlString, "id=\"faxno\"", "id=\"faxno\" style=\"display:none\"");
            } else {
                templateHtmlString = replaceHtmlString(templateHtmlString, "#faxno", user.getCompanyFax());
            }
            if (user.getCompanyTax().trim().length() == 0) {
                templateHtmlString = replaceHtmlString(templateHtmlString, "id=\"taxno\"", "id=\"taxno\" style=\"display:none\"");
            } else {
                templateHtmlString = replaceHtmlString(templateHtmlString, "#taxno", user.getCompanyTax());
            }
            // Only matters when the body was null or empty, since the earlier replace then did
            // nothing. In that case the placeholder is turned into spaces so it does not show as
            // text.
            templateHtmlString = replaceHtmlString(templateHtmlString, "#bodycontent", "   ");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return templateHtmlString;

    }

    private String replaceHtmlString(String htmlText, String replaceWord, String replaceWith) {
        // A null or empty search word or replacement returns the text unchanged, and otherwise
        // String.replace swaps every occurrence.
        if (replaceWord == null || replaceWord.length() == 0 || replaceWith == null || replaceWith.length() == 0) {
            return htmlText;
        }
        return htmlText.replace(replaceWord, replaceWith);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void createWebPrintJob(WebView webView) {
        showProgressDialog();
        try {
            String jobName = getString(R.string.app_name) + " Document";
            // The page is ISO A4 at 600 by 600 dpi with no minimum margins, so the page layout
            // alone decides the borders.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrint pdfPrint = new PdfPrint(attributes);
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConstants.folderName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Names look like Letter_Head_ followed by the timestamp and .pdf, so files from
            // separate downloads get different names whenever the timestamps differ.
            fileName = repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".pdf";
            pdfPrint.print(webView.createPrintDocumentAdapter(jobName), dir, fileName);
            // After a fixed one-second delay, the ad callback dismisses the progress dialog, shows
            // the toast and opens the downloads list. Those steps run only when BackPressedAd
            // invokes the callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.BackPressedAd(new adBackScreenListener() {
                        @Override
                        public void BackScreen() {
                            dismissProgressDialog();
                            Toast.makeText(DisplayActivity.this, "Download completed", Toast.LENGTH_SHORT).show();
                            openReportList();
                        }
                    });


                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openReportList() {
        startActivity(new Intent(DisplayActivity.this, ListPDFActivity.class));
    }

    private class MyCustomizedWebClient extends WebViewClient {

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {

        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            createWebPrintJob(view);
            super.onPageFinished(view, url);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.downloads_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The downloads item opens the PDF list, and the event is still passed to the superclass.
        if (item.getItemId() == R.id.downloads)
            startActivity(new Intent(DisplayActivity.this, ListPDFActivity.class));
        return super.onOptionsItemSelected(item);
    }
}
