/*
 * Drives ProfileDetailActivity under Robolectric by typing into its fields, clicking save or
 * delete and feeding back the logo picker's result, then checks the stored rows, the result the
 * screen sets and the files in the media folder. Each test builds a DatabaseHelper and the media
 * folder from the same application the activity runs in, so rows and files written on either side
 * are the same ones. edit() opens the screen for a stored row, and pickLogo() repeats the round
 * trip through SelectImageGallery. On save, the fields are checked before the logo, and only then
 * is a row written.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The profile detail screen: insert, edit, delete, and the logo file it keeps in the media folder. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The insert test expects getAllData() to be empty after its failed saves, so it depends on
     * each test starting with no rows.
     */
    private final DatabaseHelper db = new DatabaseHelper(app);
    private final File media = AppConstants.getMediaDir(app);

    @Test
    public void insertChecksFieldsAndLogoThenSavesRow() {
        ProfileDetailActivity a = Robolectric.buildActivity(ProfileDetailActivity.class,
                new Intent(app, ProfileDetailActivity.class)).setup().get();
        // The ids and values are parallel arrays. The email is only spaces, so it counts as
        // missing. Designation, phone 2, fax and website are never set, yet the later save gets
        // past the field check, so those fields are not required.
        int[] ids = {R.id.etYourName, R.id.etCompanyName, R.id.etAddress, R.id.etPhone1, R.id.etEmail, R.id.etTax};
        String[] values = {"Ann", "Acme", "1 Road", "111", "  ", "T-9"};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(R.id.btn_save).performClick();
        Dialog missing = ShadowDialog.getLatestDialog();
        assertTrue(missing.isShowing());
        // The dialog is found by its text, read from the whole decor view, because it has no id of
        // its own to match.
        assertTrue(ShadowView.innerText(missing.getWindow().getDecorView()).contains(a.getString(R.string.missing_fields)));
        missing.findViewById(R.id.ok).performClick();
        assertFalse(missing.isShowing());
        // Dismissing the missing-fields dialog writes nothing, so the failed save leaves the table
        // empty.
        assertTrue(db.getAllData().isEmpty());

        ((EditText) a.findViewById(R.id.etEmail)).setText("a@acme.com");
        a.findViewById(R.id.btn_save).performClick();
        // With every field valid, the missing logo is reported by a toast instead of a dialog.
        // This shows that fields are checked before the logo.
        assertEquals("Please select company logo.", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAllData().isEmpty());

        // A bundled logo comes back as its name under "sendImage" with "boolean" true, which is
        // the same result SelectImageGalleryTest checks for a tapped tile.
        pickLogo(a, new Intent().putExtra("sendImage", "logo02.png").putExtra("boolean", true));
        a.findViewById(R.id.btn_save).performClick();
        List<Employee> rows = db.getAllData();
        assertEquals(1, rows.size());
        Employee row = rows.get(0);
        assertEquals("Acme", row.getCompanyName());
        assertEquals("T-9", row.getCompanyTax());
        assertEquals("logo02.png", row.getImageName());
        assertTrue(row.isFromAssest());
        // An insert finishes with result code 111, and the new row travels under "model". The
        // matching timestamp shows it is the row just stored.
        assertEquals(111, shadowOf(a).getResultCode());
        Employee model = shadowOf(a).getResultIntent().getParcelableExtra("model");
        assertEquals(row.getTimeStamp(), model.getTimeStamp());
        assertEquals("a@acme.com", model.getCompanyEmail());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editFillsUpdatesAndDeletesOnlyThatProfile() throws Exception {
        // The rows are inserted with timestamps "1" and "2". The later asserts read getAllData()
        // by index, so they rely on rows coming back in insert order, which puts "2" at index 1.
        db.insertData("1", "Bob", "", "Bolt", "2 Road", "222", "", "", "", "", "b@bolt.com", "logo01.png", true);
        db.insertData("2", "Ann", "CEO", "Acme", "1 Road", "111", "112", "F-1", "", "acme.com", "a@acme.com", "a.jpg", false);
        File logo = new File(media, "a.jpg");
        // Because the second row has fromAssets false, its logo is a file in the media folder,
        // written here so the test can check whether update and delete keep it or remove it.
        Files.write(logo.toPath(), new byte[]{1});

        // The position passed in is echoed back under "positi" by both update and delete, so the
        // caller can find the list item to change.
        ProfileDetailActivity a = edit(db.getAllData().get(1), 1);
        assertEquals("Ann", text(a, R.id.etYourName));
        assertEquals("CEO", text(a, R.id.etDesignation));
        assertEquals("112", text(a, R.id.etPhone2));
        assertEquals("F-1", text(a, R.id.etFax));
        assertEquals("acme.com", text(a, R.id.etWebSite));
        assertEquals("a@acme.com", text(a, R.id.etEmail));
        ((EditText) a.findViewById(R.id.etCompanyName)).setText("Acme Ltd");
        a.findViewById(R.id.btn_save).performClick();
        // An update finishes with 211 and "update" true. "key" keeps the timestamp "2" and carries
        // the new company name, while the stored logo name and its file stay because no new logo
        // was picked.
        assertEquals(211, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getBooleanExtra("update", false));
        assertEquals(1, result.getIntExtra("positi", -1));
        Employee key = result.getParcelableExtra("key");
        assertEquals("2", key.getTimeStamp());
        assertEquals("Acme Ltd", key.getCompanyName());
        List<Employee> rows = db.getAllData();
        assertEquals("Acme Ltd", rows.get(1).getCompanyName());
        assertEquals("a.jpg", rows.get(1).getImageName());
        // The other profile is untouched, which shows the update matched only the edited row.
        assertEquals("Bolt", rows.get(0).getCompanyName());
        assertTrue(logo.exists());

        a = edit(rows.get(1), 1);
        // Removing the shown logo first still leaves the stored file as the one to delete.
        a.findViewById(R.id.ivDelete).performClick();
        a.findViewById(R.id.btn_delete).performClick();
        // Cancel in the confirm dialog deletes nothing: both rows remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(2, db.getAllData().size());
        a.findViewById(R.id.btn_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ShadowView.innerText(ask.getWindow().getDecorView()).contains(a.getString(R.string.delete_message)));
        ask.findViewById(R.id.ok).performClick();
        rows = db.getAllData();
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getTimeStamp());
        // Delete removes only timestamp "2" and its logo file, then finishes with 211 and "update"
        // false so the caller removes the item at "positi".
        assertFalse(logo.exists());
        assertEquals(211, shadowOf(a).getResultCode());
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("update", true));
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("positi", -1));
    }

    @Test
    public void updateWithNewLogoRemovesTheReplacedFile() throws Exception {
        // The starting row has an uploaded logo, old.jpg, which is not from assets and has a real
        // file in the media folder.
        db.insertData("1", "Ann", "", "Acme", "1 Road", "111", "", "", "", "", "a@acme.com", "old.jpg", false);
        File old = new File(media, "old.jpg");
        Files.write(old.toPath(), new byte[]{1});
        // The crop output is written to the cache folder and passed as a file Uri string under
        // "sendPath", the form SelectImageGallery returns for an upload.
        File crop = new File(app.getCacheDir(), "crop.jpg");
        Files.write(crop.toPath(), new byte[]{7, 8, 9});
        Intent upload = new Intent().putExtra("sendPath", Uri.fromFile(crop).toString());

        // An uploaded logo is copied into the media folder and the old file goes.
        ProfileDetailActivity a = edit(db.getAllData().get(0), 0);
        pickLogo(a, upload);
        a.findViewById(R.id.btn_save).performClick();
        Employee row = db.getAllData().get(0);
        File copied = new File(media, row.getImageName());
        assertFalse(row.isFromAssest());
        assertFalse(old.exists());
        // The stored image name points to a media-folder file whose bytes equal the crop output,
        // {7, 8, 9}, so the upload was copied, not referenced in place.
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(copied.toPath()));

        // Upload picked, then a bundled logo: the stored file goes, nothing new is copied.
        a = edit(row, 0);
        // Here the second pickLogo call first clicks ivDelete, because the upload just picked has
        // made the logo area visible.
        pickLogo(a, upload);
        pickLogo(a, new Intent().putExtra("sendImage", "logo03.png").putExtra("boolean", true));
        a.findViewById(R.id.btn_save).performClick();
        row = db.getAllData().get(0);
        assertEquals("logo03.png", row.getImageName());
        assertTrue(row.isFromAssest());
        assertFalse(copied.exists());
        // An empty media folder shows that the earlier copied file was removed and that choosing
        // the upload before the bundled logo left no copy behind.
        assertEquals(0, media.list().length);

        // The logo removed with its delete icon blocks the update.
        a = edit(row, 0);
        a.findViewById(R.id.ivDelete).performClick();
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select company logo.", ShadowToast.getTextOfLatestToast());
        // The failed update keeps the stored logo03.png.
        assertEquals("logo03.png", db.getAllData().get(0).getImageName());
    }

    /**
     * Edit mode is set by "isInsert" false, with the row under "Model" and its list index under
     * "position".
     */
    private ProfileDetailActivity edit(Employee model, int position) {
        Intent intent = new Intent(app, ProfileDetailActivity.class)
                .putExtra("isInsert", false).putExtra("Model", model).putExtra("position", position);
        return Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
    }

    /** Removes the shown logo if any, taps the add-logo area and feeds back the picker's result. */
    private static void pickLogo(ProfileDetailActivity a, Intent data) {
        // The add-logo area is only shown when no logo is shown, so any current logo is removed
        // first, as the next assert checks.
        if (a.findViewById(R.id.rlLogo).getVisibility() == View.VISIBLE) a.findViewById(R.id.ivDelete).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlAdd).getVisibility());
        a.findViewById(R.id.rlAdd).performClick();
        // The picker is started for result with request code 101. The same code is passed back as
        // the result code, matching what SelectImageGallery sets.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectImageGallery.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(101, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, 101, data);
        // After the result is handled, the chosen logo is shown again, so a later pickLogo call
        // knows to delete it first.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlLogo).getVisibility());
    }

    private static String text(ProfileDetailActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
