/*
 * Runs ProfileActivity over two profiles written to the database first, then plays the detail
 * screen's results back into it: result code 111 with "model" appends a profile, 211 with "update"
 * true replaces the row at "positi" with "key", 211 with "update" false removes that row, and a
 * cancel with no data changes nothing. Row taps open ProfileDetailActivity in edit mode, and the
 * add button opens it with no "isInsert" extra.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Employee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The profiles list shows the saved profiles and follows the detail screen's add / edit / delete results. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void listShowsProfilesAndFollowsDetailResults() {
        // Rows are written before the activity is built, so the list sees them on its first load.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertData("1", "Ann", "CEO", "Acme", "1 Road", "111", "", "", "", "", "a@acme.com", "logo01.png", true);
        db.insertData("2", "Bob", "", "Bolt", "2 Road", "222", "", "", "", "", "b@bolt.com", "b.jpg", false);
        ProfileActivity list = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvProfile);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertRow(rv, 0, "Acme", "a@acme.com", "111");
        assertRow(rv, 1, "Bolt", "b@bolt.com", "222");

        // A row tap opens the detail screen in edit mode with that profile and its position.
        rv.getChildAt(1).performClick();
        IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ProfileDetailActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertFalse(edit.intent.getBooleanExtra("isInsert", true));
        // The Model extra is the tapped profile, recognised by its time stamp "2".
        assertEquals("2", ((Employee) edit.intent.getParcelableExtra("Model")).getTimeStamp());
        assertEquals(1, edit.intent.getIntExtra("position", -1));
        // A tap on a row that has no position yet does nothing.
        rv.getAdapter().createViewHolder(rv, 0).itemView.performClick();
        assertNull(shadowOf(list).getNextStartedActivityForResult());

        list.findViewById(R.id.btnAdd).performClick();
        IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ProfileDetailActivity.class.getName(), add.intent.getComponent().getClassName());
        // The add request carries no isInsert extra at all, unlike the edit request's false.
        assertFalse(add.intent.hasExtra("isInsert"));

        // Back from the detail screen gives no data: nothing changes.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, rv.getAdapter().getItemCount());

        Employee added = new Employee();
        added.setCompanyName("Cord");
        added.setCompanyEmail("c@cord.com");
        added.setCompanyPhone1("333");
        // The added profile goes to the end of the list, at position 2.
        shadowOf(list).receiveResult(add.intent, 111, new Intent().putExtra("model", added));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertRow(rv, 2, "Cord", "c@cord.com", "333");

        // The edit request's own Model is reused, renamed, and sent back under "key" with position
        // 1.
        Employee changed = edit.intent.getParcelableExtra("Model");
        changed.setCompanyName("Bolt Ltd");
        shadowOf(list).receiveResult(edit.intent, 211,
                new Intent().putExtra("update", true).putExtra("key", changed).putExtra("positi", 1));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertRow(rv, 1, "Bolt Ltd", "b@bolt.com", "222");

        // Removing position 0 shifts the other rows up: Bolt Ltd to 0 and Cord to 1.
        shadowOf(list).receiveResult(edit.intent, 211, new Intent().putExtra("update", false).putExtra("positi", 0));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertRow(rv, 0, "Bolt Ltd", "b@bolt.com", "222");
        assertRow(rv, 1, "Cord", "c@cord.com", "333");
    }

    private static void assertRow(RecyclerView rv, int position, String company, String email, String phone) {
        // Idling the main looper first lets pending adapter changes be laid out, so the holder
        // found reflects the latest change.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertEquals(company, ((TextView) row.itemView.findViewById(R.id.txtName)).getText().toString());
        assertEquals(email, ((TextView) row.itemView.findViewById(R.id.txtEmail)).getText().toString());
        assertEquals(phone, ((TextView) row.itemView.findViewById(R.id.txtPhone)).getText().toString());
    }
}
