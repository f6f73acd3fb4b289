package android.print;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;

import com.norlero.letterheadmaker.utils.AppConstants;

import java.io.File;
import java.io.IOException;

/**
 * Saves a PrintDocumentAdapter's pages (e.g. a WebView's) as a PDF file without the print dialog:
 * lays the document out with the given attributes, then writes all pages. It lives in
 * android.print to reach the adapter callbacks.
 */
public class PdfPrint {
    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Writes the document into dir/fileName, creating dir and replacing any file of that name.
     */
    public void print(final PrintDocumentAdapter printAdapter, final File dir, final String fileName) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    dir.mkdirs();
                    writeAllPages(printAdapter, ParcelFileDescriptor.open(new File(dir, fileName),
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                                    | ParcelFileDescriptor.MODE_READ_WRITE));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * A file Uri for fileName in the public PDF folder.
     */
    public static Uri getFileUri(String fileName) {
        return Uri.fromFile(new File(AppConstants.getPublicPDFRootPath(), fileName));
    }

    /**
     * Writes the document through the Uri, opened with the context's ContentResolver.
     */
    public void print(final Context context, final PrintDocumentAdapter printAdapter, final Uri uri, WebView webView) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    writeAllPages(printAdapter, context.getContentResolver().openFileDescriptor(uri, "rw"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    private void writeAllPages(PrintDocumentAdapter printAdapter, final ParcelFileDescriptor fd) {
        printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        close(fd);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(fd);
                    }

                    @Override
                    public void onWriteCancelled() {
                        close(fd);
                    }
                });
    }

    private static void close(ParcelFileDescriptor fd) {
        try {
            fd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
