/*
 * Tests TemplateEditorActivity's default mode, where the body is read from AppPref, edited in a
 * RichEditor and handed back with "Body" when generated. Formatting buttons and the colour dialogs
 * are checked through the last JavaScript the editor evaluated. The signature dialog saves a
 * drawing to the media folder and puts an image tag in place of "#Signature". find() and
 * withText() locate views such as the colour picker or unnamed message views by walking the view
 * tree.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.Predicate;

import jp.wasabeef.richeditor.RichEditor;

/** Editing the letter body in the template editor's default mode (body from AppPref, handed back). */
@RunWith(RobolectricTestRunner.class)
public class TemplateEditorBodyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TemplateEditorActivity open(String body) {
        // A null body writes nothing, so the screen reads whatever AppPref already holds, which is
        // null in the second test.
        if (body != null) AppPref.setCurrentSelected(app, body);
        return Robolectric.buildActivity(TemplateEditorActivity.class,
                new Intent(app, TemplateEditorActivity.class)).setup().get();
    }

    /**
     * A depth-first walk that checks a view before its children and returns the first match, or
     * null if none matches.
     */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View withText(Activity a, String text) {
        // The text must match exactly. The emptyBodyAndNoBody test uses it to find views it has no
        // id for.
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static String js(RichEditor editor) { // run through evaluateJavascript
        return shadowOf(editor).getLastEvaluatedJavascript();
    }

    private static void pickColour(Activity a, int button, int swatch, int which) {
        a.findViewById(button).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup picker = (ViewGroup) find(d.getWindow().getDecorView(), v -> v instanceof ColorPickerView);
        // Each swatch is a child of the ColorPickerView, so the swatch index is the child index.
        picker.getChildAt(swatch).performClick();
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // dialog buttons answer through a Handler
    }

    @Test
    public void formatColourSignatureAndGenerate() throws Exception {
        String body = "<p>Dear Sir,</p>#bodycontent<p>#Signature</p>";
        TemplateEditorActivity a = open(body);
        RichEditor editor = a.findViewById(R.id.editor);
        // The editor holds the body as given before its page has loaded.
        assertEquals(body, editor.getHtml());

        // The editor runs JS only once its setup page has finished loading.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // its queued setHtml runs
        // The body is sent URL-encoded in UTF-8 inside RE.setHtml.
        assertEquals("javascript:RE.setHtml('" + URLEncoder.encode(body, "UTF-8") + "');", js(editor));
        // buttons and scripts are parallel arrays, and each click evaluates exactly one RE call.
        int[] buttons = {R.id.action_bold, R.id.action_heading2, R.id.action_insert_bullets, R.id.action_align_center};
        String[] scripts = {"setBold()", "setHeading('2')", "setBullets()", "setJustifyCenter()"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals("javascript:RE." + scripts[i] + ";", js(editor));
        }

        // Swatches are hues at 30 degree steps: 4 is green, 8 is blue. NO changes nothing.
        pickColour(a, R.id.action_txt_color, 4, DialogInterface.BUTTON_POSITIVE);
        assertEquals("javascript:RE.setTextColor('#00FF00');", js(editor));
        pickColour(a, R.id.action_bg_color, 8, DialogInterface.BUTTON_NEGATIVE);
        // The negative button evaluates nothing, so the last script is still the text colour.
        assertEquals("javascript:RE.setTextColor('#00FF00');", js(editor));
        pickColour(a, R.id.action_bg_color, 8, DialogInterface.BUTTON_POSITIVE);
        assertEquals("javascript:RE.setTextBackgroundColor('#0000FF');", js(editor));

        // Signature: cancel saves nothing; OK saves the drawing and puts it in place of #Signature.
        File media = AppConstants.getMediaDir(a);
        a.findViewById(R.id.action_signature).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.cancel).performClick();
        assertFalse(sign.isShowing());
        // Cancel writes no file, so the media folder stays empty.
        assertEquals(0, media.list().length);

        a.findViewById(R.id.action_signature).performClick();
        sign = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.clear).performClick();
        // Even a cleared pad is saved as a non-empty file when OK is pressed.
        sign.findViewById(R.id.ok).performClick();
        assertFalse(sign.isShowing());
        File[] saved = media.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The saved image replaces "#Signature" at half width. "#bodycontent" is removed: "<p>Dear
        // Sir,</p>#bodycontent<p>#Signature</p>" becomes "<p>Dear Sir,</p><p><img ...></p>".
        String signed = "<p>Dear Sir,</p><p><img src='file:///" + saved[0].getAbsolutePath() + "' width='50%'></p>";
        assertEquals(signed, editor.getHtml());

        // Generate finishes with RESULT_OK, returns the edited HTML under "Body" and writes it
        // back to AppPref.
        a.findViewById(R.id.btnGenerate).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(signed, shadowOf(a).getResultIntent().getStringExtra("Body"));
        assertEquals(signed, AppPref.getCurrentSelected(app));
    }

    @Test
    public void emptyBodyAndNoBody() {
        // An empty body: OK in the signature dialog saves nothing and points to the help.
        TemplateEditorActivity a = open("");
        a.findViewById(R.id.action_signature).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The message appears through the main looper, so it is run before looking for the text.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(a, "Refer How to add signature?"));
        assertEquals(0, AppConstants.getMediaDir(a).list().length);
        // Its INFO action opens the help dialog.
        withText(a, "INFO").performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.imgCancel).performClick();
        assertFalse(info.isShowing());

        // Nothing stored: generate is not bound and the screen stays.
        AppPref.setCurrentSelected(app, null);
        TemplateEditorActivity b = open(null);
        b.findViewById(R.id.btnGenerate).performClick();
        // With no body stored, the generate click has no listener, so the screen stays open.
        assertFalse(b.isFinishing());
    }
}
