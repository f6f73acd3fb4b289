/*
 * Exercises ListPDFActivity against the app folder on Robolectric's external storage. Helpers make
 * the folder and files of set size and modification time, wait for the background load to hide the
 * progress view, lay out rows, click popup menu items and unwrap chooser intents. The tests check
 * newest-first order, size and date text, opening and sharing through the FileProvider, deleting,
 * and the empty view for a missing or empty folder.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.PDFModel;
import com.norlero.letterheadmaker.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Downloads: the folder's files newest first, the empty view, open, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class ListPDFActivityTest {

    /**
     * mkdirs does nothing when the folder already exists, so any helper can call this repeatedly.
     */
    static File dir() {
        File d = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        d.mkdirs();
        return d;
    }

    static ListPDFActivity open() throws InterruptedException {
        ListPDFActivity a = Robolectric.buildActivity(ListPDFActivity.class).setup().get();
        // The folder is read by an AsyncTask; wait (at most 5 s) for the progress to go.
        for (int i = 0; i < 500 && a.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        return a;
    }

    /**
     * Writes size zero bytes and then sets the modification time, which decides the list order.
     */
    static File file(String name, int size, long time) throws Exception {
        File f = new File(dir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(time);
        return f;
    }

    /** Lays the list out and returns the row at pos. */
    static View row(RecyclerView rv, int pos) {
        // Only the layout pass of TemplateActivityTest.row is needed; the row at pos is looked up
        // afterwards.
        TemplateActivityTest.row(rv, 0);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Opens the row's popup menu and clicks the item with this id. */
    static void menu(View row, int itemId) {
        row.findViewById(R.id.ivMenu).performClick();
        // The popup menu shows its items in a ListView that is the content of the latest popup
        // window; items are found by id, not by place.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        fail("no menu item " + itemId);
    }

    static Intent chosen(ListPDFActivity a, String action) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Both open and share go through a chooser; the wrapped intent must carry the read grant
        // so the receiving app can open the content Uri.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        assertTrue((inner.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return inner;
    }

    static void assertProviderUri(Uri uri, String name) {
        assertEquals("content", uri.getScheme());
        assertEquals("com.norlero.letterheadmaker.provider", uri.getAuthority());
        assertEquals(name, uri.getLastPathSegment());
    }

    @Test
    public void listsNewestFirstOpensSharesAndDeletes() throws Exception {
        // A fixed clock: new.pdf is newest, middle.pdf 100 s older and old.pdf 200 s older, so the
        // expected order does not depend on creation order.
        long now = 1_700_000_000_000L;
        file("old.pdf", 2048, now - 200_000);
        file("new.pdf", 10, now);
        File middle = file("middle.pdf", 1536, now - 100_000);
        ListPDFActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.llNoPDF).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.rvPDFList);
        String[] names = {"new.pdf", "middle.pdf", "old.pdf"};
        // Sizes come from FileSize: 10 stays in bytes, 1536 / 1024 gives 1.5 KB and 2048 / 1024
        // gives 2 KB with no trailing decimal.
        String[] sizes = {"10 B", "1.5 KB", "2 KB"};
        assertEquals(3, rv.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View r = row(rv, i);
            assertEquals(names[i], TemplateActivityTest.text(r, R.id.txtName));
            assertEquals(sizes[i], TemplateActivityTest.text(r, R.id.txtSize));
        }
        // Compared with PDFModel's own formatting of the same time rather than with a fixed
        // string.
        assertEquals(new PDFModel("", "", now - 100_000, "").getDateAndTime(),
                TemplateActivityTest.text(row(rv, 1), R.id.txtDate));

        row(rv, 0).performClick();
        Intent view = chosen(activity, Intent.ACTION_VIEW);
        assertEquals("application/pdf", view.getType());
        assertProviderUri(view.getData(), "new.pdf");

        menu(row(rv, 1), R.id.share);
        assertProviderUri(chosen(activity, Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM), "middle.pdf");

        // Deleting removes the file, shows a toast with the name and shrinks the list, so old.pdf
        // moves up to position 1.
        menu(row(rv, 1), R.id.delete);
        assertFalse(middle.exists());
        assertEquals("file Deleted :middle.pdf", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("old.pdf", TemplateActivityTest.text(row(rv, 1), R.id.txtName));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOrEmptyFolderShowsEmptyView() throws Exception {
        // This open runs before dir() makes the folder in this test; the second open runs with the
        // folder present but empty.
        assertEquals(View.VISIBLE, open().findViewById(R.id.llNoPDF).getVisibility());
        dir();
        ListPDFActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoPDF).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvPDFList).getVisibility());
    }
}
