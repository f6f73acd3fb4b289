/*
 * Drives CreateActivity under Robolectric: a tap on a template in the 20-item carousel either
 * shows a toast when the database has no profile or opens a dialog listing the profiles, and
 * picking one starts DisplayActivity with the template position and that single profile.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Employee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Creating a letterhead: template carousel, then a profile from the dialog opens DisplayActivity. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so the list is given
     * an exact 1080 by 1920 size and placed before the holder at position is looked up.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickTemplateThenProfileOpensDisplay() {
        Activity activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        RecyclerView carousel = activity.findViewById(R.id.rvList);
        assertEquals(20, carousel.getAdapter().getItemCount());

        // No profile yet: a toast instead of the dialog.
        row(carousel, 2).performClick();
        assertEquals("Please create at list one profile.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Profiles added later are listed on the next tap.
        DatabaseHelper db = new DatabaseHelper(activity);
        db.insertData("1001", "Ann", "CEO", "Acme", "Street 1", "111", "", "", "", "", "a@acme.com", "logo01.png", true);
        db.insertData("1002", "Bob", "CTO", "Beta", "Road 2", "222", "", "", "", "", "b@beta.com", "logo02.png", true);
        row(carousel, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView profiles = dialog.findViewById(R.id.rvList);
        assertEquals(2, profiles.getAdapter().getItemCount());
        View second = row(profiles, 1);
        // Rows follow insertion order, so position 1 is Bob's profile with company Beta.
        assertEquals("Beta", ((TextView) second.findViewById(R.id.txtCompanyName)).getText().toString());
        second.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        // Position is the carousel row tapped (2), and Profile holds only the chosen profile,
        // recognised by the time stamp passed first to insertData.
        assertEquals(2, started.getIntExtra("Position", -1));
        ArrayList<Employee> profile = started.getParcelableArrayListExtra("Profile");
        assertEquals(1, profile.size());
        assertEquals("1002", profile.get(0).getTimeStamp());
        assertEquals("Bob", profile.get(0).getName());
    }
}
