/*
 * Exercises the doctor's profile screen and the edits made from it. profile(host) opens the screen
 * from the personal centre, waits for the email loaded from the server and checks the doctor-only
 * rows. It is public and static, so ActPreferencesSubjectSetting1Test reuses it. rename() goes on
 * to the name screen, types a name and taps the right-hand title action; the tests then read the
 * outcome from the toast, from whether the screen finishes, and from the first oldUsers entry in
 * the store. The birthday tests move the date popup's PickerView wheels with touch drags built by
 * turn().
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PickerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The profile behind the personal centre's head: what the server holds, and a name changed. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActPersonalDoctorInfo2Test {

    /**
     * Holds the app and server state for one test; signIn replaces it before each test.
     */
    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    /** The profile as the personal centre opens it, showing what the server holds. */
    public static ActPersonalDoctorInfo2 profile(Host host) {
        OldDoctor.click(OldFrame.myCenter(host), R.id.ll_mycenter_info);
        ActPersonalDoctorInfo2 profile = host.runUntilTop(ActPersonalDoctorInfo2.class, 10000);
        assertNotNull(profile);
        // The loaded email shows that the profile request has answered, so the row checks below
        // run against the loaded data.
        assertTrue(host.runUntil(() -> OldDoctor.shows(profile, R.id.personal_info2_email, "li.ming@example.org"), 10000));
        // a doctor (role 2) sees the certification, introduction and skill rows
        for (int row : new int[]{R.id.personal_info2_authen_ll, R.id.personal_info2_introductioon, R.id.personal_info2_skill}) {
            // Used as a check that each row is shown; the returned view is not needed.
            OldDoctor.seen(profile, row);
        }
        return profile;
    }

    private ActChangeName rename(String name) {
        ActPersonalDoctorInfo2 profile = profile(host);
        // The phone is shown masked, with its middle four digits as stars: 138****0001.
        assertEquals("138****0001", OldDoctor.text(profile, R.id.personal_info2_phone));
        OldDoctor.click(profile, R.id.personal_info2_name_ll);
        ActChangeName change = host.runUntilTop(ActChangeName.class, 10000);
        // The name screen opens filled with the current name.
        assertEquals("Li Ming", OldDoctor.text(change, R.id.change_name));
        OldDoctor.type(change, R.id.change_name, name);
        // The right-hand title action submits the typed name.
        OldDoctor.clickRight(change);
        return change;
    }

    @Test
    public void aChangedNameIsKept() throws Exception {
        ActChangeName change = rename("Li Ming Jr");
        // The name screen closes itself once the save succeeds.
        assertTrue(host.runUntil(change::isFinishing, 10000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Li Ming Jr", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Drags the date popup's wheel of that id until it shows the text, as a person turns it, and lets go. */
    private static void turn(View popup, int id, String text) {
        PickerView wheel = popup.findViewById(id);
        // data is the wheel's list of labels and selected is the index of the one showing; the
        // code reads both through reflection.
        List<String> texts = ReflectionHelpers.getField(wheel, "data");
        int selected = ReflectionHelpers.getField(wheel, "selected");
        // The drag distance is the rows to move times selectedSize times 1.6. It is positive
        // (finger moving down) when the target label comes before the current one. For example,
        // going from index 5 to index 2 with selectedSize 40 moves 3 × 40 × 1.6 = 192 pixels.
        float y = (selected - texts.indexOf(text)) * ReflectionHelpers.<Float>getField(wheel, "selectedSize") * 1.6f;
        // A down at (10, 0), then a move and an up at (10, y), 10 ms apart, reach the wheel as one
        // continuous drag followed by a release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void aBirthdayOnFebruary29MovedToAShortYearKeepsToItsFebruary() throws Exception {
        ActPersonalDoctorInfo2 profile = profile(host);
        OldDoctor.click(profile, R.id.personal_info2_bir_ll);
        // The birthday row opens a popup window whose content view holds the year, month and day
        // wheels.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        turn(popup, R.id.year, "2024年");
        turn(popup, R.id.month, "02月");
        turn(popup, R.id.day, "29日");
        // Turning to 2023, a year without 29 February, after picking 29 February 2024 is expected
        // to save the last day of that February, 2023-02-28.
        turn(popup, R.id.year, "2023年");
        OldDoctor.clickPopup(R.id.bt_check);
        assertTrue(host.runUntil(() -> OldDoctor.shows(profile, R.id.personal_info2_bir, "2023-02-28"), 10000));
        // The clamped date is also what reaches the server, on the first oldUsers entry.
        assertEquals("2023-02-28", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("birthday").getAsString());
    }

    @Test
    public void aBirthdayKeepsTheYearItsWheelShows() throws Exception {
        ActPersonalDoctorInfo2 profile = profile(host);
        OldDoctor.click(profile, R.id.personal_info2_bir_ll);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PickerView year = popup.findViewById(R.id.year);
        // The year label showing when the popup opens is noted before any turn, so the expected
        // date can be built from it.
        String shown = ReflectionHelpers.<List<String>>getField(year, "data").get(ReflectionHelpers.<Integer>getField(year, "selected"));
        turn(popup, R.id.month, "01月");
        turn(popup, R.id.day, "01日");
        OldDoctor.clickPopup(R.id.bt_check);
        // Drops the year suffix and appends the picked month and day, so a wheel showing 2001年
        // gives 2001-01-01.
        String birthday = shown.replace("年", "") + "-01-01";
        assertTrue(host.runUntil(() -> OldDoctor.shows(profile, R.id.personal_info2_bir, birthday), 10000));
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        // Two spaces count as empty; rename still types and submits them.
        ActChangeName change = rename("  ");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // The screen stays open, and the stored name is untouched, so nothing was saved.
        assertTrue(!change.isFinishing());
        assertEquals("Li Ming", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("name").getAsString());
    }
}
