/*
 * Tests the sample-letter screens under Robolectric. TemplateActivity loads its list off the main
 * thread, shows letter names with a first-letter header, and filters by type through its
 * SearchView. Tapping a name opens TemplateDetailsActivity with its types; tapping a type opens
 * TemplateEditorActivity. An editor result with "boolean" true, meaning a PDF was saved, closes
 * the details screen with RESULT_OK and that extra, which in turn closes the list. The static
 * helpers wait for the adapter, lay out the list, read a row's text and tap a row to capture the
 * Intent it starts.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Sample letters: names with letter headers, search by type, a name's types, closing after a saved PDF. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    /** Waits (at most 5 s) for the list loaded on the io thread, then lays it out. */
    static RecyclerView list(Activity a) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The adapter is set once loading ends, so the main looper is run up to 500 times 10 ms
        // apart before asserting it is there.
        for (int i = 0; i < 500 && rv.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(rv.getAdapter());
        return rv;
    }

    static View row(RecyclerView rv, int pos) {
        // The list is laid out at a fixed size before each lookup so bound holders exist. At 4000
        // pixels tall, all five rows are expected to be laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Intent tap(Activity a, RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        // Each row opens its screen for a result, so the Intent is taken from the
        // started-for-result queue.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void namesWithHeadersSearchByTypeOpensEditor() throws Exception {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        RecyclerView rv = list(activity);
        String[] names = {"Apology Letter", "Complaint Letter", "Invitation Letter",
                "Recommendation Letter", "Resignation Letter"};
        assertEquals(names.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View r = row(rv, i);
            assertEquals(names[i], text(r, R.id.txtName));
            // The header is the name's first character, and it is hidden when it matches the row
            // before. Only index 4, the second name starting with "R", hides it.
            assertEquals(names[i].substring(0, 1), text(r, R.id.txtTitle));
            // Only the second "R" name goes without a header.
            assertEquals(i == 4 ? View.GONE : View.VISIBLE, r.findViewById(R.id.txtTitle).getVisibility());
        }

        SearchView search = activity.findViewById(R.id.searchView);
        search.setQuery("nothing like it", false);
        // A query that matches no type empties the adapter.
        assertEquals(0, rv.getAdapter().getItemCount());
        search.setQuery("EMPLOYEE", false);
        // "EMPLOYEE" matches in any case, and the filtered list holds types, not names: two rows,
        // the second being "Employee".
        assertEquals(2, rv.getAdapter().getItemCount());
        // A tap on a row that has no position yet, before the next layout, does nothing.
        rv.getAdapter().createViewHolder(rv, 0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Employee", text(row(rv, 1), R.id.txtName));

        Intent editor = tap(activity, rv, 1);
        assertEquals(TemplateEditorActivity.class.getName(), editor.getComponent().getClassName());
        // A type row goes straight to the editor with its HTML file name and "ISFROMTEMPL" true,
        // skipping the details screen.
        assertEquals("recommendation_employee.html", editor.getStringExtra("HTMLPATH"));
        assertTrue(editor.getBooleanExtra("ISFROMTEMPL", false));
        // A "boolean" true result from the editor closes the list too.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("boolean", true));
        assertTrue(activity.isFinishing());

        // The screen opened again starts unfiltered: a name opens its types, not the editor.
        TemplateActivity again = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        // Index 0 here is a name row again, so the filter did not carry over to the new screen.
        Intent next = tap(again, list(again), 0);
        assertEquals(TemplateDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nameOpensItsTypesAndSavedPdfClosesBothScreens() throws Exception {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        Intent details = tap(activity, list(activity), 2);
        assertEquals(TemplateDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping a name row passes its name under "data" and its types under "TemplateList".
        // "Invitation Letter" has two.
        assertEquals("Invitation Letter", details.getStringExtra("data"));
        ArrayList<Template> types = details.getParcelableArrayListExtra("TemplateList");
        assertEquals(2, types.size());

        TemplateDetailsActivity detailsActivity =
                Robolectric.buildActivity(TemplateDetailsActivity.class, details).setup().get();
        // The details screen shows the name in its toolbar, and its type rows carry no headers.
        assertEquals("Invitation Letter", text(detailsActivity.findViewById(R.id.tools), R.id.txtTitle));
        RecyclerView rv = detailsActivity.findViewById(R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Business Meeting", text(row(rv, 0), R.id.txtName));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.txtTitle).getVisibility());

        Intent editor = tap(detailsActivity, rv, 1);
        assertEquals("invitation_event.html", editor.getStringExtra("HTMLPATH"));
        assertTrue(editor.getBooleanExtra("ISFROMTEMPL", false));
        // An editor result without "boolean" true keeps the screen open.
        shadowOf(detailsActivity).receiveResult(editor, Activity.RESULT_OK, new Intent());
        assertFalse(detailsActivity.isFinishing());
        editor = tap(detailsActivity, rv, 1);
        shadowOf(detailsActivity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("boolean", true));
        assertTrue(detailsActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detailsActivity).getResultCode());
        Intent back = shadowOf(detailsActivity).getResultIntent();
        assertTrue(back.getBooleanExtra("boolean", false));

        // Backing out of the types keeps the list; the saved PDF closes it.
        shadowOf(activity).receiveResult(details, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, back);
        assertTrue(activity.isFinishing());
    }
}
