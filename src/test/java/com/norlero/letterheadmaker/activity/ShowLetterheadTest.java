/*
 * Opens DisplayActivity with a profile and a template index and reads the HTML its WebView is
 * given, checking how the template is filled. open() sends the Intent through a Parcel so the
 * Employee extra is rebuilt as it would be across activities. html() waits on the main looper
 * until that HTML arrives. The tests cover which template a Position picks, how blank optional
 * fields are hidden, where the logo and the body from AppPref go, and that no placeholder is left
 * behind.
 */
package com.norlero.letterheadmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebView;

import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;
import com.norlero.letterheadmaker.utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;

/** Showing the letterhead: DisplayActivity fills template t<Position+1> with the profile. */
@RunWith(RobolectricTestRunner.class)
public class ShowLetterheadTest {

    /**
     * Company name, address, phone 1, email and designation are fixed. The logo and the four
     * fields the fill may hide are set by the caller.
     */
    static Employee profile(String logo, boolean fromAssets, String phone2, String web, String fax, String tax) {
        Employee e = new Employee();
        e.setImageName(logo);
        e.setFromAssest(fromAssets);
        e.setCompanyName("Acme Ltd");
        e.setCompanyAddress("1 Main St");
        e.setCompanyPhone1("111");
        e.setCompanyPhone2(phone2);
        e.setCompanyEmail("info@acme.com");
        e.setDesignation("Director");
        e.setCompanyWebsite(web);
        e.setCompanyFax(fax);
        e.setCompanyTax(tax);
        return e;
    }

    /** Opens DisplayActivity as CreateActivity does; the Intent goes through a Parcel as Android passes it. */
    static DisplayActivity open(Intent intent) {
        Parcel p = Parcel.obtain();
        // Writing and re-reading from position 0 means DisplayActivity sees a rebuilt Employee, so
        // a field the Parcel does not carry would show up as missing in the HTML.
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent parcelled = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return Robolectric.buildActivity(DisplayActivity.class, parcelled).setup().get();
    }

    static DisplayActivity open(int position, Employee e) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("Position", position)
                .putParcelableArrayListExtra("Profile", new ArrayList<>(Collections.singletonList(e))));
    }

    /** The HTML loaded once the AsyncTask is done (containing part, when given). */
    static String html(DisplayActivity a, String part) throws InterruptedException {
        WebView web = a.findViewById(R.id.webView);
        // The HTML is built off the main thread, so the main looper is run and then slept up to
        // 100 times at 50 ms, about 5 s, before giving up.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowWebView.LoadDataWithBaseURL load = shadowOf(web).getLastLoadDataWithBaseURL();
            // With no part, the first load is returned even if its data is null, which the last
            // test uses. With a part, loads are skipped until one contains it.
            if (load != null && (part == null || load.data != null && load.data.contains(part))) {
                // Every load uses the asset folder as base URL, so relative asset paths in the
                // template resolve.
                assertEquals("file:///android_asset/", load.baseUrl);
                return load.data;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not loaded: " + part);
    }

    @Test
    public void showsTemplateFilledWithProfile() throws Exception {
        // The body stored in AppPref is what fills the template's content div.
        AppPref.setCurrentSelected(RuntimeEnvironment.getApplication(), "<p>Dear Sir,</p>");
        String html = html(open(2, profile("logo03.png", true, "222", "www.acme.com", "F-9", "T-7")), null);
        // t03: the third accent colour, header aligned right.
        assertTrue(html.contains("solid #117864") && html.contains("text-align:right"));
        // Each placeholder is replaced by its profile value. The two phones are joined as "111,
        // 222", and a bundled logo is referenced under the asset logo folder.
        for (String part : new String[]{"<img src=\"file:///android_asset/logo/logo03.png\">", ">Acme Ltd<",
                ">Director<", ">1 Main St<", "Phone: 111, 222 ", "Email: info@acme.com<",
                "<div class=\"content\"><p>Dear Sir,</p></div>", ">www.acme.com<", "Fax: F-9<", "Tax No: T-7<"}) {
            assertTrue(part, html.contains(part));
        }
        // None of the template's #-tokens survive the fill, and with every optional field set,
        // nothing is hidden.
        for (String left : new String[]{"#companyName", "#designation", "#address", "#phoneno", "#email",
                "#website", "#faxno", "#taxno", "#bodycontent", "display:none"}) {
            assertFalse(left, html.contains(left));
        }
    }

    @Test
    public void fillRulesAndTemplatePerPosition() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Blank website, fax, tax and phone 2, an uploaded logo in the media folder, no body stored.
        String html = html(open(0, profile("own.png", false, "", "", " ", "")), null);
        for (String id : new String[]{"website", "faxno", "taxno"}) {
            assertTrue(id, html.contains("id=\"" + id + "\" style=\"display:none\""));
        }
        // Without phone 2, only phone 1 is written, followed by a non-breaking space.
        assertTrue(html.contains("Phone: 111 &nbsp;"));
        // An uploaded logo is referenced by the media folder path plus "/" and its name, with no
        // file scheme added.
        assertTrue(html.contains("<img src=\"" + AppConstants.getMediaDir(app) + "/own.png\">"));
        // With no body stored, the content div holds three spaces.
        assertTrue(html.contains("<div class=\"content\">   </div>"));
        assertTrue(html.contains("solid #1f4e79") && html.contains("text-align:left"));

        // Each Position its own template: t11 and t20.
        Employee e = profile("logo01.png", true, "", "", "", "");
        // Position 10 gives t11 and position 19 gives t20, following the t<Position+1> rule.
        assertTrue(html(open(10, e), null).contains("solid #a04000"));
        assertTrue(html(open(19, e), null).contains("solid #4a235a"));

        // Without "Position" the profile is not taken, and the fill gives nothing to show.
        assertNull(html(open(new Intent(app, DisplayActivity.class)
                .putParcelableArrayListExtra("Profile", new ArrayList<>(Collections.singletonList(e)))), null));
    }
}
