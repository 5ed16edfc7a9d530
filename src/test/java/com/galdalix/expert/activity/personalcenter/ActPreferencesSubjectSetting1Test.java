/*
 * Tests the grid of preferred subjects opened from the profile's personal_info2_like row. Before
 * each test, subjects() appends three departments to the store's oldDepartments. open() then
 * reuses ActPersonalDoctorInfo2Test.profile and waits until the grid adapter has four cells.
 * tick() taps a cell's label. The pick test also draws cells into bitmaps and compares text and
 * background with a relative-luminance contrast ratio. Saving is checked through the preference
 * string of the first oldUsers entry. One test starts the recommended-doctor screen directly, with
 * a department name as its extra.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The subjects a doctor prefers, picked from the profile: at most three, kept on the server. */
@Config(shadows = SandboxFreePackageManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ActPreferencesSubjectSetting1Test {

    private Host host;
    /**
     * Set by open() and read by tick() and the tests afterwards, so open() has to run first.
     */
    private GridView grid;

    @Before
    public void subjects() throws Exception {
        host = OldFrame.signedIn();
        for (String name : new String[]{"Neurology", "Oncology", "Paediatrics"}) {
            JsonObject subject = new JsonObject();
            subject.addProperty("code", name);
            subject.addProperty("name", name);
            subject.addProperty("flagType", "1");
            // Each added department has flagType "1", state 1, and its name also as its code.
            subject.addProperty("state", 1);
            host.server.store.getAsJsonArray("oldDepartments").add(subject);
        }
    }

    private ActPreferencesSubjectSetting1 open() {
        OldDoctor.click(ActPersonalDoctorInfo2Test.profile(host), R.id.personal_info2_like);
        ActPreferencesSubjectSetting1 setting = host.runUntilTop(ActPreferencesSubjectSetting1.class, 10000);
        grid = setting.findViewById(R.id.dragGridView);
        // Four cells: the three departments added here plus one already in the store, which the
        // pick test expects at position 0 as 心内科.
        assertTrue(host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4, 10000));
        return setting;
    }

    private void tick(int position) {
        // The tap goes to the tv_subjects label inside the row view at that position.
        Host.tap(OldDoctor.seen(OldDoctor.row(grid, position), R.id.tv_subjects));
    }

    /** The colour drawn behind the cell's words. */
    private static int background(TextView cell) {
        // Draws the cell into an ARGB bitmap of its own size and samples the pixel at (2, 2), near
        // the top-left corner where the background is read; real pixels here depend on the class's
        // native graphics mode.
        Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(drawn));
        return drawn.getPixel(2, 2);
    }

    private static double luminance(int colour) {
        double l = 0;
        // Each channel is scaled to 0..1 and linearised, then weighted by how bright it looks:
        // green counts most and blue least.
        int[] parts = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            // Channels at or below 0.03928 are divided by 12.92; brighter ones use ((c + 0.055) /
            // 1.055)^2.4. White therefore sums to 1.0 and black to 0.
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Whether the cell's words stand out from what is behind them as well as body text must (a contrast of 4.5). */
    private static boolean readable(TextView cell) {
        double a = luminance(cell.getCurrentTextColor()), b = luminance(background(cell));
        // The ratio is (lighter + 0.05) / (darker + 0.05). Black on white gives 1.05 / 0.05 = 21.
        // A ratio of at least 4.5 passes.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5;
    }

    @Test
    public void thePickedSubjectsAreKept() throws Exception {
        ActPreferencesSubjectSetting1 setting = open();
        tick(0);
        // a picked cell and one left are both readable, and told apart
        TextView picked = OldDoctor.seen(OldDoctor.row(grid, 0), R.id.tv_subjects);
        TextView left = OldDoctor.seen(OldDoctor.row(grid, 1), R.id.tv_subjects);
        assertTrue(readable(picked) && readable(left));
        // Picked and unpicked cells must have different backgrounds, not only readable ones.
        assertNotEquals(background(picked), background(left));
        // With the existing department first and the added ones after it, position 2 is Oncology;
        // the saved string joins the picks with a comma, as 心内科,Oncology.
        tick(2);
        OldDoctor.clickRight(setting);
        assertTrue(host.runUntil(setting::isFinishing, 10000));
        assertEquals("心内科,Oncology", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("preference").getAsString());
    }

    @Test
    public void finishingWithNoChangeKeepsTheSubjects() throws Exception {
        // Stored before opening, so the screen starts with Oncology picked; saving untouched has
        // to write the same value back.
        host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().addProperty("preference", "Oncology");
        ActPreferencesSubjectSetting1 setting = open();
        OldDoctor.clickRight(setting);
        assertTrue(host.runUntil(setting::isFinishing, 10000));
        assertEquals("Oncology", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("preference").getAsString());
    }

    /** The doctors recommended for a department. */
    @Test
    public void doctorsOfTheDepartmentAreRecommended() throws Exception {
        // Started directly with the department name in the content extra, not from the grid.
        host.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActPreferencesDoctorSetting.class).putExtra("content", "Neurology"));
        assertTrue(host.runUntil(() -> host.texts().contains("Wang Fang"), 10000));
        // Only doctors of that department are listed, so Zhao Lei is absent.
        assertTrue(!host.texts().contains("Zhao Lei"));
    }

    @Test
    public void noMoreThanThreeArePicked() throws Exception {
        open();
        // Positions 0 to 3 are ticked; the fourth tick goes past the limit of three and brings the
        // toast instead.
        for (int i = 0; i < 4; i++) {
            tick(i);
        }
        assertEquals("最多只能选择三个", ShadowToast.getTextOfLatestToast());
    }
}
