/*
 * Follows a letter body from DisplayActivity through WriteLetterActivity into
 * TemplateEditorActivity and back. The shared state is AppPref's current-selected value: each
 * choice in WriteLetterActivity rewrites it, and the editor's generate stores the edited body
 * there too. The choose helper builds a fresh WriteLetterActivity from the same request each time,
 * so the four choices affect one another only through that stored value. The result chain is then
 * handed back to DisplayActivity by hand.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import jp.wasabeef.richeditor.RichEditor;

/** Writing the letter: DisplayActivity -> WriteLetterActivity -> editor, and the body back into the letterhead. */
@RunWith(RobolectricTestRunner.class)
public class WriteLetterTest {
    /**
     * Set by choose to the last WriteLetterActivity built; its result code and intent are passed
     * on to DisplayActivity at the end.
     */
    private WriteLetterActivity write;

    /** Opens WriteLetterActivity, taps view id; it must open the editor and close. */
    private Intent choose(Intent from, int id) {
        // Each call builds a new activity from the given intent, so earlier choices leave nothing
        // behind but AppPref.
        write = Robolectric.buildActivity(WriteLetterActivity.class, from).setup().get();
        write.findViewById(id).performClick();
        assertTrue(write.isFinishing());
        Intent started = shadowOf(write).getNextStartedActivity();
        assertEquals(TemplateEditorActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void chosenBodyGoesThroughEditorIntoLetterhead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the stored body that DisplayActivity shows and forwards as BodyText.
        AppPref.setCurrentSelected(app, "<p>Old body</p>");
        DisplayActivity display = ShowLetterheadTest.open(0,
                ShowLetterheadTest.profile("logo01.png", true, "", "", "", ""));
        ShowLetterheadTest.html(display, "Old body");
        display.findViewById(R.id.llWrite).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(display).getNextStartedActivityForResult();
        assertEquals(WriteLetterActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The request code is AppConstants.WRITE_LETTER, the same value that WriteLetterActivity
        // later sets as its result code.
        assertEquals(AppConstants.WRITE_LETTER, asked.requestCode);
        assertEquals("<p>Old body</p>", asked.intent.getStringExtra("BodyText"));

        // The current body, a blank letter, then two of the nine bodies.
        assertEquals("<p>Old body</p>", choose(asked.intent, R.id.llEdit).getStringExtra("BodyText"));
        assertEquals("<p>Old body</p>", AppPref.getCurrentSelected(app));
        // A blank letter sends no extras at all and clears the stored body to an empty string.
        assertNull(choose(asked.intent, R.id.llWrite).getExtras());
        assertEquals("", AppPref.getCurrentSelected(app));
        // The sample bodies come from WriteLetterActivity's static builders; choosing one stores
        // it and sends it as DefaultTemplates rather than BodyText.
        String appraisal = WriteLetterActivity.employeePerformanceAppraisal();
        assertEquals(appraisal, choose(asked.intent, R.id.txtPerformance).getStringExtra("DefaultTemplates"));
        assertEquals(appraisal, AppPref.getCurrentSelected(app));
        String invoice = WriteLetterActivity.invoiceen();
        Intent toEditor = choose(asked.intent, R.id.txtInvoice);
        assertEquals(invoice, toEditor.getStringExtra("DefaultTemplates"));
        assertEquals(invoice, AppPref.getCurrentSelected(app));
        assertEquals(AppConstants.WRITE_LETTER, shadowOf(write).getResultCode());

        // The editor (default mode) opens with the stored body; generate hands back the edited one.
        TemplateEditorActivity editor = Robolectric.buildActivity(TemplateEditorActivity.class, toEditor).setup().get();
        RichEditor body = editor.findViewById(R.id.editor);
        assertEquals(invoice, body.getHtml());
        String edited = "<p>Invoice 42 is paid.</p>";
        body.setHtml(edited);
        editor.findViewById(R.id.btnGenerate).performClick();
        // Besides the Body extra returned with RESULT_OK, the edited body replaces the stored one,
        // and the editor finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(edited, shadowOf(editor).getResultIntent().getStringExtra("Body"));
        assertEquals(edited, AppPref.getCurrentSelected(app));
        assertTrue(editor.isFinishing());

        // WriteLetterActivity's result reaches DisplayActivity when it resumes, after the editor closed.
        shadowOf(display).receiveResult(asked.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        // The letterhead must now show the edited body wrapped in a div with class content.
        ShowLetterheadTest.html(display, "<div class=\"content\">" + edited + "</div>");
    }
}
