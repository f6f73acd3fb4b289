/*
 * Checks that ViewPDFActivity hands its WebView the path of the entry chosen by the Position extra
 * from the ListPDF list, and that without both extras nothing is loaded.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.PDFModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Viewing a downloads entry: the picked entry's file is loaded; without both extras nothing is. */
@RunWith(RobolectricTestRunner.class)
public class ViewPDFActivityTest {

    static WebView open(Intent intent) {
        return Robolectric.buildActivity(ViewPDFActivity.class, intent).setup().get().findViewById(R.id.webView);
    }

    @Test
    public void loadsPickedEntryBlankWithoutExtras() {
        ArrayList<PDFModel> list = new ArrayList<>();
        list.add(new PDFModel("a.pdf", "/x/a.pdf", 1L, "1 B"));
        list.add(new PDFModel("b.pdf", "/x/b.pdf", 2L, "2 B"));
        Intent intent = new Intent().putParcelableArrayListExtra("ListPDF", list).putExtra("Position", 1);
        // The path itself arrives as the data of loadDataWithBaseURL; Position 1 picks the second
        // entry, /x/b.pdf.
        assertEquals("/x/b.pdf", shadowOf(open(intent)).getLastLoadDataWithBaseURL().data);

        // With neither extra, and then with only Position, loadDataWithBaseURL is never called.
        assertNull(shadowOf(open(new Intent())).getLastLoadDataWithBaseURL());
        assertNull(shadowOf(open(new Intent().putExtra("Position", 0))).getLastLoadDataWithBaseURL());
    }
}
