/*
 * Covers the PDF download path of DisplayActivity. A tap on llDownload asks for both storage
 * permissions until they are granted, then makes the app folder and shows a progress dialog while
 * a print job runs; onRequestPermissionsResult either shows a settings alert, asks again, or
 * starts that job. Because Robolectric's WebView gives no print adapter, PdfPrint itself is driven
 * with a hand-made PrintDocumentAdapter, writing both to a folder and to a Uri from getFileUri.
 */
package com.norlero.letterheadmaker.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** Downloading the letterhead as PDF: storage permission flow, PdfPrint writing the file, the downloads list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPdfTest {
    /**
     * Order matters: assertArrayEquals compares the requested permissions in exactly this order.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Shows template 0 through ShowLetterheadTest's helpers with one profile built by them.
     */
    private static DisplayActivity open() {
        return ShowLetterheadTest.open(0, ShowLetterheadTest.profile("logo01.png", true, "", "", "", ""));
    }

    /**
     * getLastRequestedPermission holds only the latest request, so this checks the most recent
     * ask.
     */
    private static void assertAskedStorage(DisplayActivity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(DisplayActivity.REQUEST, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);
    }

    @Test
    public void downloadAsksForStorageThenStartsPrintJob() {
        DisplayActivity a = open();
        a.findViewById(R.id.llDownload).performClick();
        // Without the permissions the first tap only asks; no progress dialog appears.
        assertAskedStorage(a);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(a).clearNextStartedActivities(); // the system's permission screen

        // Granting on the application shadow makes the activity's next permission check succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        a.findViewById(R.id.llDownload).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The downloads folder is created under external storage as the print job starts.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        assertTrue(folder.isDirectory());

        // No renderer here: createPrintDocumentAdapter gives null, pdfPrint.print throws inside
        // createWebPrintJob's try, so the delayed "Download completed" and the list are never posted
        // and the progress dialog stays up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(progress.isShowing());
        assertEquals(0, folder.list().length);

        // The downloads menu item opens the list of saved PDFs.
        shadowOf(a).clickMenuItem(R.id.downloads);
        assertEquals(ListPDFActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionResults() {
        DisplayActivity a = open();
        int[] denied = {PERMISSION_DENIED, PERMISSION_DENIED};
        // Denied with "never ask again" (no rationale): the settings alert, no new request.
        a.onRequestPermissionsResult(DisplayActivity.REQUEST, STORAGE, denied);
        // The alert is an AppCompat AlertDialog that cannot be cancelled and whose message starts
        // with the permission text.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertFalse(shadowOf(alert).isCancelable());
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString()
                .startsWith("This application requires permission."));
        assertNull(shadowOf(a).getLastRequestedPermission());
        // The positive button dismisses the alert once the main looper has run the queued work.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        // Denied while a rationale may be shown: asks for both again.
        for (String p : STORAGE) {
            shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        a.onRequestPermissionsResult(DisplayActivity.REQUEST, STORAGE, denied);
        assertAskedStorage(a);
        // The second denial created no further dialog; the latest is still the first alert.
        assertSame(alert, ShadowDialog.getLatestDialog());

        // All granted: the print job starts.
        a.onRequestPermissionsResult(DisplayActivity.REQUEST, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /**
     * Under Robolectric WebView.createPrintDocumentAdapter is null (no renderer), so the app's
     * PdfPrint is tested with an adapter that writes known bytes.
     */
    @Test
    public void pdfPrintWritesTheAdaptersPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A4 at 600 dpi with no margins; the adapter below fails the test if onLayout receives any
        // other media size.
        PdfPrint pdf = new PdfPrint(new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build());
        // The test never creates dir, so the first print call must make the folders itself.
        File dir = new File(app.getCacheDir(), "new/" + AppConstants.folderName);
        pdf.print(adapter("%PDF-1.4 first, longer"), dir, "Letter_Head_1.pdf");
        // Printing to the same name twice: the second content (15 characters) is shorter than the
        // first (22), so equal contents show the file was cut to the new length, not overwritten
        // in place.
        pdf.print(adapter("%PDF-1.4 second"), dir, "Letter_Head_1.pdf");
        assertEquals("%PDF-1.4 second", new String(Files.readAllBytes(new File(dir, "Letter_Head_1.pdf").toPath())));

        // getFileUri takes only a name and points into the public PDF root from AppConstants.
        Uri uri = PdfPrint.getFileUri("Letter_Head_2.pdf");
        File inPublic = new File(AppConstants.getPublicPDFRootPath(), "Letter_Head_2.pdf");
        assertEquals(inPublic.getPath(), uri.getPath());
        // This overload writes through the Uri instead of a folder and name; its last argument is
        // null here.
        pdf.print(app, adapter("%PDF-1.4 third"), uri, null);
        assertEquals("%PDF-1.4 third", new String(Files.readAllBytes(inPublic.toPath())));
    }

    /**
     * Reports a finished layout with changed set to true, then writes the given text as the whole
     * document and reports the requested pages as written.
     */
    private static PrintDocumentAdapter adapter(String content) {
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal,
                                 LayoutResultCallback callback, Bundle extras) {
                assertEquals(PrintAttributes.MediaSize.ISO_A4, attributes.getMediaSize());
                callback.onLayoutFinished(new PrintDocumentInfo.Builder("letter").build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor fd, CancellationSignal signal,
                                WriteResultCallback callback) {
                try (FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
                    out.write(content.getBytes());
                } catch (IOException e) {
                    // A write failure is reported with the exception's text and ends onWrite, so
                    // onWriteFinished is not called after it.
                    callback.onWriteFailed(e.toString());
                    return;
                }
                callback.onWriteFinished(pages);
            }
        };
    }
}
