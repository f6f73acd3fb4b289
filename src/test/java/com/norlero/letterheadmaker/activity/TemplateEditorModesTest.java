/*
 * Drives TemplateEditorActivity under Robolectric in two of its modes, chosen by a boolean extra
 * (ISFROMTEMPL for a stored template, ISBLANK for an empty letter) together with the HTMLPATH
 * extra. The template test compares the editor's HTML with the matching file under the custom
 * assets folder, then shows that generating leaves the progress dialog up, and that a missing
 * template is refused. The blank-letter test feeds text in through the editor's callback URL and
 * checks the chosen PDF name and destination. It then writes that file through PdfPrint with a
 * hand-made adapter. The menu test covers saving an image to MediaStore, the info dialog and
 * printing.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.provider.MediaStore;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Template;
import com.norlero.letterheadmaker.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import jp.wasabeef.richeditor.RichEditor;

/** The template editor on a sample template or a blank letter: generate PDF; menu image, info, print. */
@RunWith(RobolectricTestRunner.class)
public class TemplateEditorModesTest {
    /**
     * Robolectric's application, used for intents, the database and the assets.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the given mode flag to true and HTMLPATH to path (null for a blank letter); setup()
     * takes the activity through create, start and resume, so its views are ready to click.
     */
    private TemplateEditorActivity open(String flag, String path) {
        Intent i = new Intent(app, TemplateEditorActivity.class).putExtra(flag, true).putExtra("HTMLPATH", path);
        return Robolectric.buildActivity(TemplateEditorActivity.class, i).setup().get();
    }

    @Test
    public void templateLoadsAssetAndSaveNeverReturns() throws Exception {
        // Templates come from the app's database, so the test needs at least one; with exactly
        // one, the loop below checks it twice.
        List<Template> templates = new DatabaseHelper(app).getAllTemplateData();
        TemplateEditorActivity a = null;
        // Only the first and last templates are opened, and a ends as the activity for the last
        // one, which the generate step below uses.
        for (Template t : new Template[]{templates.get(0), templates.get(templates.size() - 1)}) {
            a = open("ISFROMTEMPL", t.getPath());
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one string; an empty asset would make next() throw instead.
            Scanner asset = new Scanner(app.getAssets().open("custom/" + t.getPath()), "UTF-8");
            assertEquals(asset.useDelimiter("\\A").next(), ((RichEditor) a.findViewById(R.id.editor)).getHtml());
        }
        a.findViewById(R.id.btnGenerate).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Under Robolectric WebView.createPrintDocumentAdapter is null: PdfPrint throws before the
        // 1 s handler is posted, so RESULT_OK/"boolean" never comes and the dialog stays up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a.isFinishing());
        assertTrue(progress.isShowing());

        // A template path that is not there leaves the letter empty: nothing is saved.
        TemplateEditorActivity missing = open("ISFROMTEMPL", "nope.html");
        missing.findViewById(R.id.btnGenerate).performClick();
        assertEquals("not saved empty", ShadowToast.getTextOfLatestToast());
        // fileName stays null, so the empty check comes before any PDF name is chosen.
        assertNull(missing.fileName);
    }

    @Test
    public void blankLetterGenerateWritesPdf() throws Exception {
        // Blank mode with no HTMLPATH: the editor starts empty, so the first generate is refused.
        TemplateEditorActivity a = open("ISBLANK", null);
        RichEditor editor = a.findViewById(R.id.editor);
        a.findViewById(R.id.btnGenerate).performClick();
        assertEquals("not saved empty", ShadowToast.getTextOfLatestToast());

        // Typing reaches the app through the editor's callback Url.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://%3Cp%3EHello%3C%2Fp%3E");
        // The percent-encoded part of that URL decodes to <p>Hello</p>, which the editor now
        // reports as its HTML.
        assertEquals("<p>Hello</p>", editor.getHtml());
        a.findViewById(R.id.btnGenerate).performClick();
        // SDK 35 is above Q: no storage permission is asked.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The name doubles as the failure message; it must be Letter_, then only digits, then
        // .pdf, as in Letter_123.pdf.
        assertTrue(a.fileName, a.fileName.matches("Letter_\\d+\\.pdf"));
        // Expected location: the public Downloads folder, then AppConstants.folderName, then the
        // chosen name; the media scanner must already have been given this path.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                AppConstants.folderName + "/" + a.fileName);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(pdf.getPath()));

        // The adapter is null here (see above); PdfPrint with a real one writes that file.
        PrintDocumentAdapter adapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes o, PrintAttributes n, CancellationSignal c, LayoutResultCallback cb, Bundle b) {
                cb.onLayoutFinished(new PrintDocumentInfo.Builder("x").build(), true);
            }

            @Override
            public void onWrite(PageRange[] p, ParcelFileDescriptor fd, CancellationSignal c, WriteResultCallback cb) {
                try {
                    new FileOutputStream(fd.getFileDescriptor()).write("%PDF-1.4".getBytes());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                cb.onWriteFinished(p);
            }
        };
        // With a working adapter, PdfPrint writes to the Uri built for the chosen name, so the
        // header bytes can be read back from the Downloads file above.
        new PdfPrint(new PrintAttributes.Builder().build()).print(a, adapter, PdfPrint.getFileUri(a.fileName), null);
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(pdf.toPath())));
    }

    @Test
    public void menuImageInfoPrint() throws Exception {
        TemplateEditorActivity a = open("ISBLANK", null);
        RichEditor editor = a.findViewById(R.id.editor);
        // The #bodycontent marker is appended; the image action is expected to drop it, leaving
        // <p>Hi</p>.
        editor.setHtml("<p>Hi</p>#bodycontent");
        shadowOf(a).clickMenuItem(R.id.image);
        assertEquals("<p>Hi</p>", editor.getHtml());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // picture after 200 ms
        // SDK 35: a JPEG row in MediaStore under DCIM/<folderName>.
        Uri images = MediaStore.Images.Media.getContentUri("external");
        // Columns come back in this order, so index 0 is the row id, 1 the relative path and 2 the
        // MIME type.
        Cursor c = a.getContentResolver().query(images, new String[]{"_id", MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.MIME_TYPE}, null, null, null);
        // The first row is taken as the saved picture, so no earlier image may be in the store
        // during this test.
        assertTrue(c.moveToFirst());
        assertEquals("DCIM/" + AppConstants.folderName + "/", c.getString(1));
        assertEquals("image/jpeg", c.getString(2));
        InputStream in = a.getContentResolver().openInputStream(ContentUris.withAppendedId(images, c.getLong(0)));
        // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so real JPEG bytes were
        // written, not just a row.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        // The confirmation is found through TemplateEditorBodyTest.withText, with the folder
        // written out literally in the expected text.
        assertNotNull(TemplateEditorBodyTest.withText(a, "Image Saved at DCIM/Letter Template"));

        shadowOf(a).clickMenuItem(R.id.info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // Tapping imgCancel inside the dialog must dismiss it.
        info.findViewById(R.id.imgCancel).performClick();
        assertFalse(info.isShowing());

        // Print reaches PrintManager, which has no print feature here (and the adapter would be null).
        editor.setHtml("<p>Hi</p>#bodycontent");
        shadowOf(a).clickMenuItem(R.id.print);
        assertEquals("<p>Hi</p>", editor.getHtml());
        // The first log entry under the PrintManager tag must report printing as unavailable, and
        // the activity must stay open afterwards.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").get(0).msg.contains("print not available"));
        assertFalse(a.isFinishing());
    }
}
