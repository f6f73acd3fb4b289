/*
 * Runs an Android screen where the user edits a letter's HTML in a rich-text WebView editor, adds
 * a hand-drawn signature, and exports the result as an A4 PDF, a JPEG in DCIM, or a system print
 * job. Init reads intent extras that pick one of three modes: a blank letter, a template from
 * assets, or the HTML held in AppPref. createPdf then loads the starting HTML and wires the
 * generate button for that mode. Both export paths check storage permissions only on older API
 * levels, and onRequestPermissionsResult resumes the export chosen by the shared isPdf flag. The
 * "#bodycontent" placeholder is stripped before signing, image saving and printing, and
 * "#Signature" is replaced by the signature image.
 */
package com.norlero.letterheadmaker.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.databinding.ActivityTemplateEditorBinding;
import com.norlero.letterheadmaker.databinding.AddSignatureDialogBinding;
import com.norlero.letterheadmaker.databinding.DialogInfoBinding;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.AppPref;
import com.norlero.letterheadmaker.utils.CaptureSignatureView;
import com.norlero.letterheadmaker.utils.adBackScreenListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pub.devrel.easypermissions.EasyPermissions;

public class TemplateEditorActivity extends AppCompatActivity {

    ActivityTemplateEditorBinding binding;
    String lastFontName = "";
    /**
     * Holds the file name, not the path, of the most recent signature image written by
     * openSignatureDialog.
     */
    String signatureImage = "";
    DialogInfoBinding infoBinding;
    AddSignatureDialogBinding signatureBinding;
    Dialog dialogInfo, dialogSignature;
    DatabaseHelper db;
    /**
     * userInter stays false until the first touch or key event. isEdit comes from the "isEdit"
     * intent extra.
     */
    boolean userInter = false, isEdit = false;
    /**
     * Set by the text-change listener, but only once userInter is true, so HTML loaded by the code
     * at startup does not count as a user edit.
     */
    boolean isChange;
    /**
     * Shared stream field, reopened for each signature file written in the OK handler of
     * openSignatureDialog.
     */
    OutputStream fOut = null;
    /**
     * Android calls this before dispatching any touch, key or trackball event to the activity. The
     * flag it sets gates changesInEditor, so text changes fired before any input are ignored.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        userInter = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This makes the WebView draw its whole document rather than only the visible part. The
        // full-content draws in screenshot, loadBitmapFromView and saveImages depend on it, and it
        // must come before the layout creates the editor WebView.
        WebView.enableSlowWholeDocumentDraw();
        // The binding has to exist before setToolbar and Init run, because both read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template_editor);
        setToolbar();
        Init();
    }

    /**
     * Reads the mode flags from the intent and prepares the editor, then loads content and wires
     * the controls. isFromTempList and isBlank must be read before createPdf, because createPdf
     * branches on them to decide what HTML to load and what the generate button does.
     */
    private void Init() {
        db = new DatabaseHelper(this);
        dialogInfo = new Dialog(this);
        dialogSignature = new Dialog(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        binding.editor.setPadding(10, 10, 10, 10);

        isFromTempList = getIntent().getBooleanExtra("ISFROMTEMPL", false);
        isBlank = getIntent().getBooleanExtra("ISBLANK", false);
        binding.editor.getSettings().setAllowFileAccess(true);
        binding.editor.getSettings().setJavaScriptEnabled(true);
        binding.editor.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // createPdf loads the starting HTML, so the change listener registered afterwards sees
        // those updates only while userInter is still false.
        createPdf();
        setUpEditor();
        changesInEditor();

    }

    /**
     * Clears the title and sends the toolbar's navigation button through the normal back handling.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void changesInEditor() {
        binding.editor.setOnTextChangeListener((text) -> {
            if (userInter)
                isChange = true;
        });
    }

    /**
     * Each call inflates a fresh dialog layout and adds a new CaptureSignatureView to it, so
     * strokes from an earlier dialog never carry over. On OK, an empty editor only shows a hint
     * Snackbar whose INFO action opens the info dialog. Otherwise the "#bodycontent" placeholder
     * is removed, and the drawn bitmap is saved to the media directory and put in place of
     * "#Signature".
     */
    private void openSignatureDialog() {
        signatureBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.add_signature_dialog, null, false);
        dialogSignature.setContentView(signatureBinding.getRoot());
        dialogSignature.setCancelable(true);
        dialogSignature.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogSignature.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogSignature.show();
        CaptureSignatureView mSig = new CaptureSignatureView(this, null);
        signatureBinding.signatureView.addView(mSig, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        signatureBinding.clear.setOnClickListener(view -> mSig.ClearCanvas());
        signatureBinding.cancel.setOnClickListener(view -> dialogSignature.dismiss());
        signatureBinding.ok.setOnClickListener(view -> {
            dialogSignature.dismiss();
            // TextUtils.isEmpty treats both null and "" as empty, so neither case reaches the
            // replace calls below.
            if (TextUtils.isEmpty(binding.editor.getHtml())) {
                Snackbar.make(binding.rels, "Refer How to add signature?", Snackbar.LENGTH_LONG)
                        .setAction(Html.fromHtml("<font color=\"#ffff00\">INFO</font>"), new MyDialogSignature())
                        .show();
            } else {
                binding.editor.setHtml(binding.editor.getHtml().replace("#bodycontent", ""));
                // Only this exact path prefix counts as an existing signature. The test is a plain
                // substring match on the current HTML.
                if (binding.editor.getHtml().contains("file:////data/user/0/com.example.businesslettertemplates/databases/Signature/")) {
                    Snackbar.make(binding.rels, "Signature Already, Remove and Add New", Snackbar.LENGTH_LONG).show();
                } else {
                    Bitmap b = mSig.getBitmap();
                    // The file name is the current time in milliseconds, so two signatures saved
                    // in the same millisecond would share a name.
                    File image = new File(AppConstants.getMediaDir(TemplateEditorActivity.this), System.currentTimeMillis() + ".jpg");
                    try {
                        fOut = new FileOutputStream(image);
                        // The bitmap is written in PNG format at quality 100, whatever the file
                        // extension is. Write failures are only logged, and the code below still
                        // inserts the image tag.
                        b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String html = binding.editor.getHtml();
                    String uri = "file:///" + image.getAbsolutePath();
                    signatureImage = image.getName();
                    // String.replace swaps every "#Signature" occurrence. If the template has
                    // none, the HTML is unchanged and the image is not shown.
                    String theHtml = html.replace("#Signature", "<img src='" + uri + "' width='50%'>");
                    binding.editor.setHtml(theHtml);
                    // The test is case-sensitive. The text "signature" in lower case must appear
                    // somewhere in the result, for example in the image path, or the hint Snackbar
                    // is shown.
                    if (!theHtml.contains("signature")) {
                        Snackbar.make(binding.rels, "Refer How to add signature?", Snackbar.LENGTH_LONG)
                                .setAction(Html.fromHtml("<font color=\"#ffff00\">INFO</font>"), new MyDialogSignature())
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Binds each formatting button found by id in the activity layout to one editor command.
     * Headings 1 to 6 map directly to setHeading levels. The two color buttons open the same
     * picker, with true for text color and false for background color.
     */
    private void setUpEditor() {
        findViewById(R.id.action_signature).setOnClickListener(v -> openSignatureDialog());
        findViewById(R.id.action_undo).setOnClickListener(v -> binding.editor.undo());

        findViewById(R.id.action_redo).setOnClickListener(v -> binding.editor.redo());

        findViewById(R.id.action_bold).setOnClickListener(v -> binding.editor.setBold());

        findViewById(R.id.action_italic).setOnClickListener(v -> binding.editor.setItalic());

        findViewById(R.id.action_subscript).setOnClickListener(v -> binding.editor.setSubscript());

        findViewById(R.id.action_superscript).setOnClickListener(v -> binding.editor.setSuperscript());

        findViewById(R.id.action_strikethrough).setOnClickListener(v -> binding.editor.setStrikeThrough());

        findViewById(R.id.action_underline).setOnClickListener(v -> binding.editor.setUnderline());

        findViewById(R.id.action_heading1).setOnClickListener(v -> binding.editor.setHeading(1));

        findViewById(R.id.action_heading2).setOnClickListener(v -> binding.editor.setHeading(2));

        findViewById(R.id.action_heading3).setOnClickListener(v -> binding.editor.setHeading(3));

        findViewById(R.id.action_heading4).setOnClickListener(v -> binding.editor.setHeading(4));

        findViewById(R.id.action_heading5).setOnClickListener(v -> binding.editor.setHeading(5));

        findViewById(R.id.action_heading6).setOnClickListener(v -> binding.editor.setHeading(6));

        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                colorPickerDialog(true);
            }
        });

        findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                colorPickerDialog(false);
            }
        });

        findViewById(R.id.action_indent).setOnClickListener(v -> binding.editor.setIndent());

        findViewById(R.id.action_outdent).setOnClickListener(v -> binding.editor.setOutdent());

        findViewById(R.id.action_align_left).setOnClickListener(v -> binding.editor.setAlignLeft());

        findViewById(R.id.action_align_center).setOnClickListener(v -> binding.editor.setAlignCenter());

        findViewById(R.id.action_align_right).setOnClickListener(v -> binding.editor.setAlignRight());

        findViewById(R.id.action_blockquote).setOnClickListener(v -> binding.editor.setBlockquote());


        findViewById(R.id.action_insert_bullets).setOnClickListener(v -> binding.editor.setBullets());

        findViewById(R.id.action_insert_numbers).setOnClickListener(v -> binding.editor.setNumbers());

    }

    /**
     * Asset file name, read from the "HTMLPATH" extra. It is looked up under "custom/" in
     * template-list mode.
     */
    String htmlPath;

    /**
     * Chooses one of three modes. In blank mode the generate button exports a PDF when the editor
     * is not empty. Without ISFROMTEMPL, the HTML stored in AppPref is loaded, and the button
     * returns it to the caller; if nothing is stored, no listener is attached here. In
     * template-list mode the label changes and the asset HTML is loaded before the PDF button is
     * wired.
     */
    private void createPdf() {
        if (isBlank) {
            binding.btnGenerate.setOnClickListener(v -> {
                // isPdf is set before the permission check so that, if a grant result for request
                // code 100 arrives, onRequestPermissionsResult resumes with a PDF rather than an
                // image.
                isPdf = true;
                if (!TextUtils.isEmpty(binding.editor.getHtml())) {
                    requestPDFPermission();
                } else {
                    Toast.makeText(TemplateEditorActivity.this, "not saved empty", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (!isFromTempList) {
            if (AppPref.getCurrentSelected(this) != null) {
                binding.editor.setHtml(AppPref.getCurrentSelected(this));
                binding.btnGenerate.setOnClickListener(v -> {
                    final Intent intent = new Intent();
                    intent.putExtra("Body", binding.editor.getHtml());
                    // The edited HTML is stored back into AppPref so it is there the next time
                    // this mode opens. It is also returned in the "Body" extra.
                    AppPref.setCurrentSelected(TemplateEditorActivity.this, binding.editor.getHtml());
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }
        } else {
            binding.txtGenerated.setText(R.string.savepdf);
            htmlPath = getIntent().getStringExtra("HTMLPATH");
            binding.editor.setHtml(AppConstants.readFileFromAssest(getApplicationContext(), "custom/" + htmlPath));
            binding.btnGenerate.setOnClickListener(v -> {
                isPdf = true;
                // Unlike the blank branch, this calls isEmpty directly on the returned HTML, so it
                // depends on getHtml returning a non-null value.
                if (!binding.editor.getHtml().isEmpty()) {
                    requestPDFPermission();
                } else {
                    Toast.makeText(TemplateEditorActivity.this, "not saved empty", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * isPdf picks which export onRequestPermissionsResult resumes. isFromTempList and isBlank are
     * the mode flags read from the intent in Init.
     */
    boolean isPdf = false, isFromFragment, isFromTempList, isBlank;

    /**
     * Both storage permissions, requested together with code 100 by requestPermission and again on
     * a retry in onRequestPermissionsResult.
     */
    String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private int WRITE = 129, READ = 123;

    private boolean hasWritePermission() {
        return EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private boolean hasReadPermission() {
        return EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * fileName is reassigned on every PDF export as repoTitle plus "_" plus the current
     * milliseconds plus ".pdf".
     */
    String fileName = null, repoTitle = "Letter";
    String path = "";
    File dir;

    /**
     * Up to Android Q (API 29) both storage permissions are required before exporting. Above Q the
     * PDF is written without asking. The request code 129 is not handled in
     * onRequestPermissionsResult, so after a grant the export happens only on a later tap.
     */
    public void requestPDFPermission() {
        SplashActivity.isRated = true;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasWritePermission() && hasReadPermission()) {
                createWebPrintJob(binding.editor);
                // createWebPrintJob assigns fileName, so this call must come after it to refer to
                // the file just started. The gallery refresh runs right away, not when the delayed
                // completion callback fires.
                AppConstants.refreshGallery(AppConstants.getPublicPDFRootPath() + "/" + fileName, this);
            } else {
                // Both permissions go in one request, since a second request made while one is
                // pending is dropped.
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), WRITE, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            }
        } else {
            createWebPrintJob(binding.editor);
            AppConstants.refreshGallery(AppConstants.getPublicPDFRootPath() + "/" + fileName, this);
        }
    }

    /**
     * Image export path. The placeholder is stripped first so it does not show in the picture. Up
     * to API 28 (P) both storage permissions must be granted, or they are requested with code 100.
     * From API 29 on, the image is saved without asking. This threshold is one level lower than
     * the Q check used for PDF export.
     */
    public void requestPermission() {
        binding.editor.setHtml(binding.editor.getHtml().replace("#bodycontent", ""));
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
                requestPermissions(PERMISSIONS,
                        100);
            } else {
                saveImages();
            }
        } else {
            saveImages();
        }
    }

    /**
     * Kept in a field so the OK listener can dismiss the dialog that builder.show() returned.
     */
    AlertDialog mDialog;

    /**
     * Shows a non-cancelable notice asking the user to enable the permission in settings. Its only
     * button closes it.
     */
    private void showAlert(int permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }

        });
        mDialog = builder.show();
    }

    /**
     * Only request code 100 is handled. A denial where shouldShowRequestPermissionRationale is
     * false means the user chose not to be asked again, so the settings alert is shown and the
     * loop stops. Any other denial asks again at once. When everything is granted, the export
     * named by isPdf runs. For example, results [DENIED, DENIED] with a rationale available for
     * both give flag 1 and a new request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // 0 = all granted, 1 = denied but can ask again, 2 = permanently denied
            int flag = 0;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        showAlert(100);
                        flag = 2;
                        break;
                    }
                    // The loop keeps going after this assignment, so a later permanent denial
                    // still overrides it with 2.
                    flag = 1;
                }
            }
            if (flag == 1) {
                ActivityCompat.requestPermissions(this, PERMISSIONS,
                        100);
            } else if (flag == 0) {
                if (isPdf) createWebPrintJob(binding.editor);
                else saveImages();
            }
        }
    }

    /**
     * Draws the whole WebView document into a bitmap sized to the current width and the scaled
     * content height. Adding 0.5 before the int cast rounds to the nearest pixel; for example, a
     * content height of 333 at scale 2.625 gives 874.125 + 0.5, which is cut to 874. Any exception
     * is logged and null is returned.
     */
    public static Bitmap screenshot(WebView webView) {
        try {
            float scale = webView.getScale();
            int height = (int) (webView.getContentHeight() * scale + 0.5);
            Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas webViewImage = new Canvas(bitmap);
            webView.draw(webViewImage);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Measures the WebView without size limits, lays it out at that measured size, and draws it
     * into a bitmap of the same size. The bitmap then goes to saveImage.
     */
    public void loadBitmapFromView(WebView v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        saveImage(returnedBitmap);
    }

    /**
     * The null and isShowing checks cover a dismiss before any dialog was shown or a second
     * dismiss. Other exceptions, for example from a window that is already gone, are only logged.
     */
    private void dismissProgressDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaced by a new ProgressDialog on each showProgressDialog call. Only the latest one can be
     * dismissed through this field.
     */
    ProgressDialog dialog;
    String defaultDialogMessage = "Please wait ...";

    /**
     * The dialog cannot be cancelled by the user, so it stays on screen until
     * dismissProgressDialog runs.
     */
    private void showProgressDialog() {
        dialog = new ProgressDialog(this);
        try {
            dialog.setMessage(defaultDialogMessage);
            dialog.setCancelable(false);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a progress dialog and builds a name such as "Letter_<millis>.pdf". It then prints the
     * WebView through PdfPrint as A4 at 600 dpi with no margins. Up to API 28 the file goes into
     * AppConstants.folderName under external storage; later levels pass a URI from
     * PdfPrint.getFileUri. One second later, MainActivity.BackPressedAd runs, and its callback
     * closes the progress dialog, shows a toast and calls openReportList.
     */
    public void createWebPrintJob(WebView webView) {
        showProgressDialog();
        fileName = repoTitle + "_" + System.currentTimeMillis() + ".pdf";
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrint print = new PdfPrint(attributes);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConstants.folderName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                path = dir.getAbsolutePath();
                // path records the folder of the PDF written in this branch. The URI branch leaves
                // it unchanged.
                print.print(webView.createPrintDocumentAdapter(jobName), dir, fileName);
            } else {
                Uri uri = PdfPrint.getFileUri(fileName);
                print.print(this, webView.createPrintDocumentAdapter(jobName), uri, webView);
            }
            // The one-second delay is fixed; nothing here waits for the print adapter to report
            // that writing is done.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.BackPressedAd(TemplateEditorActivity.this, new adBackScreenListener() {
                        @Override
                        public void BackScreen() {
                            dismissProgressDialog();
                            SplashActivity.isRated = true;
                            // This uses >= Q while the storage choice above uses <= P, so API 29
                            // writes through the URI branch and shows the "Download/" message.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Toast.makeText(TemplateEditorActivity.this, "Saved Successfully at Download/" + AppConstants.folderName, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TemplateEditorActivity.this, "Saved Successfully at " + AppConstants.folderName, Toast.LENGTH_SHORT).show();
                            }
                            openReportList();
                        }
                    });
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Does the same capture as loadBitmapFromView, but for the editor and after a 200 ms delay on
     * the main thread. That delay puts it after the setHtml call made in requestPermission.
     */
    private void saveImages() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.editor.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
                // The view is laid out at its measured size, the same as the bitmap's.
                binding.editor.layout(0, 0, binding.editor.getMeasuredWidth(), binding.editor.getMeasuredHeight());
                Bitmap returnedBitmap = Bitmap.createBitmap(binding.editor.getMeasuredWidth(), binding.editor.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(returnedBitmap);
                binding.editor.draw(c);
                saveImage(returnedBitmap);
            }
        }, 200);
    }

    /**
     * Writes the bitmap as JPEG at quality 85, named after the current milliseconds. From API 29
     * it is inserted through MediaStore under DCIM/<folderName>/. Earlier levels write a file
     * straight into the public DCIM folder, which is created if missing. Errors are only logged,
     * and the success Snackbar is shown in every case.
     */
    private void saveImage(Bitmap returnedBitmap) {
        String name = System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + AppConstants.folderName + "/");
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // With IS_PENDING at 0, the entry is visible to other apps as soon as it is
                // inserted, before the bytes are written.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentValues.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "/" + AppConstants.folderName);
                Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
                Log.i("saveImageAndGetURI", "saveImageAndGetURI: " + uri);
                // If insert returned null, the exception this throws is caught below and only
                // logged.
                OutputStream stream = resolver.openOutputStream(uri);
                returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            File SD_CARD_ROOT = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppConstants.folderName);
            if (!SD_CARD_ROOT.exists()) SD_CARD_ROOT.mkdirs();
            File dest = new File(SD_CARD_ROOT, name);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(dest);
                returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SplashActivity.isRated = true;
        Snackbar.make(binding.linMain, "Image Saved at DCIM/Letter Template", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Only template-list mode returns a result, a "boolean" extra set to true, and closes the
     * screen. The other modes stay open after a PDF export.
     */
    private void openReportList() {
        if (isFromTempList) {
            Intent intent = new Intent();
            intent.putExtra("boolean", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Creates a MediaStore Files record with the given name, the PDF MIME type and a relative
     * path, then opens and closes an output stream to check that it can be written. It returns the
     * URI of the still-empty entry. If the insert returns null or no stream can be opened, an
     * IOException is thrown, and any record already created is deleted first.
     */
    private Uri savePDF28Above(Context context, String filename, String destinationPath) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, destinationPath);
        ContentResolver resolver = context.getContentResolver();
        OutputStream stream = null;
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            Log.e("Custom11", uri + "");
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            stream = resolver.openOutputStream(uri);

            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }

        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }

        return uri;
    }

    /**
     * The pdf item is hidden in onCreateOptionsMenu and does nothing here. The image item clears
     * isPdf so that a permission grant resumes an image save. The info dialog opens only if it is
     * not already showing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.pdf:
                break;
            case R.id.image:
                isPdf = false;
                requestPermission();
                break;
            case R.id.info:
                if (!dialogInfo.isShowing()) openInfoDialog();
                break;
            case R.id.print:
                createWebPagePrint();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a color wheel, circle-shaped for text color and flower-shaped for the background, with
     * density 12. Only the YES button applies the color. Selecting a color and pressing NO both do
     * nothing.
     */
    private void colorPickerDialog(boolean isTextColor) {
        ColorPickerView.WHEEL_TYPE type;
        if (isTextColor) {
            type = ColorPickerView.WHEEL_TYPE.CIRCLE;
        } else {
            type = ColorPickerView.WHEEL_TYPE.FLOWER;
        }
        ColorPickerDialogBuilder
                .with(TemplateEditorActivity.this)
                .setTitle("Choose Color")
                .wheelType(type)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {

                })
                .setPositiveButton("YES", (dialog, selectedColor, allColors) -> {
                    if (isTextColor) binding.editor.setTextColor(selectedColor);
                    else binding.editor.setTextBackgroundColor(selectedColor);
                })
                .setNegativeButton("NO", (dialog, which) -> {

                })
                .build()
                .show();
    }

    /**
     * Inflates add_menu, sets icons for the image and print items, and hides the pdf item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        menu.findItem(R.id.image).setIcon(R.drawable.gallaery);
        menu.findItem(R.id.print).setIcon(R.drawable.print);
        menu.findItem(R.id.pdf).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hands the editor to the system print dialog as an A4 job named "LetterSample_" followed by
     * the formatted current time. Unlike the PDF export, no margins or resolution are set, so the
     * print dialog's own defaults apply.
     */
    public void createWebPagePrint() {
        binding.editor.setHtml(binding.editor.getHtml().replace("#bodycontent", ""));
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        String jobName = "LetterSample_" + AppConstants.dateFormat.format(System.currentTimeMillis());
        PrintDocumentAdapter printAdapter = binding.editor.createPrintDocumentAdapter(jobName);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        printManager.print(jobName, printAdapter, builder.build());
    }

    /**
     * Each call inflates a new layout and replaces the dialog's content. The cancel image closes
     * the dialog.
     */
    private void openInfoDialog() {
        infoBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info, null, false);
        dialogInfo.setContentView(infoBinding.getRoot());
        dialogInfo.setCancelable(true);
        dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogInfo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogInfo.show();
        infoBinding.imgCancel.setOnClickListener(view -> dialogInfo.dismiss());
    }

    /**
     * Used as the INFO action of the signature hint Snackbars. As an inner class it can call the
     * enclosing activity's openInfoDialog.
     */
    public class MyDialogSignature implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            openInfoDialog();
        }
    }
}
