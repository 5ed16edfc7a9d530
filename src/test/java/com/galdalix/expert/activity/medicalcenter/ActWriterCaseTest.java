/*
 * Drives the older side's case writing end to end under Robolectric. A Host signs in "u1", the
 * workbench's submit tile opens ActWriterCase, and each step waits for the expected screen to be
 * on top before touching it. Submitting goes to the Host's in-process server, whose JSON store
 * keeps cases under "oldCases", so the tests read that array to see what was sent. The first test
 * fills every field through the real screens and follows the case to its detail screen. The other
 * two stop at a validation toast and check that the array still holds its 5 starting cases.
 */
package com.galdalix.expert.activity.medicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Writing a case on the older side: from the workbench's tile to the server's new case. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActWriterCaseTest {

    @Test
    public void submittedCaseIsKeptAndShown() throws Exception {
        Host host = new Host();
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u1")), R.id.ll_submit_case);
        ActWriterCase write = host.runUntilTop(ActWriterCase.class, 10000);
        assertNotNull(write);
        // the patient's details, on the screen the case asks them on
        OldDoctor.click(write, R.id.info_to_w);
        ActCaseInfo info = host.runUntilTop(ActCaseInfo.class, 10000);
        OldDoctor.type(info, R.id.case_name, "Zhang San");
        OldDoctor.type(info, R.id.case_sui, "40");
        OldDoctor.click(info, R.id.sex_man);
        // header's right button
        OldDoctor.clickRight(info);
        // Carries what ActCaseInfo hands back into ActWriterCase before the rest of the case is
        // filled.
        OldDoctor.answer(write, info);
        // the photo screen hands back the uploaded file's id
        GridView photos = write.findViewById(R.id.bl_noScroll);
        // The first grid cell's image is the entry for adding a photo; the second test shows that
        // a case without one is refused.
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        OldDoctor.photo(host, write, "f1");
        OldDoctor.type(write, R.id.bl_ganmao, "Angina");
        OldDoctor.type(write, R.id.bl_context, "Chest pain on effort for three weeks, relieved by rest.");
        OldDoctor.type(write, R.id.et_zd_context, "Stable angina, needs a stress test");
        OldDoctor.type(write, R.id.et_yd_context, "Is a coronary angiography needed?");
        // The header's right button submits; after it the case should be in the store and the
        // detail screen on top.
        OldDoctor.clickRight(write);
        ActNewCaseDetail detail = host.runUntilTop(ActNewCaseDetail.class, 10000);
        assertNotNull(detail);
        JsonArray cases = host.server.store.getAsJsonArray("oldCases");
        // The new case is the array's last element, so the check reads index size() - 1 rather
        // than a fixed position.
        JsonObject kept = cases.get(cases.size() - 1).getAsJsonObject();
        // trim() lets the name match even if it is kept with trailing spaces, like those in the
        // helper's "Zhang San ".
        assertEquals("Zhang San", kept.get("patientName").getAsString().trim());
        assertEquals("u1", kept.get("createdBy").getAsString());
        ListView shown = detail.findViewById(R.id.lv_case_detail);
        // The detail list fills after the screen opens, so the adapter is awaited before row 0 is
        // read.
        assertTrue(host.runUntil(() -> shown.getAdapter() != null, 10000));
        assertEquals("Angina", OldDoctor.<TextView>seen(OldDoctor.row(shown, 0), R.id.et_submit_case_firstcasetype).getText().toString());
    }

    @Test
    public void photoOfACaseLeftUnsentIsNotSentWithTheNext() throws Exception {
        Host host = new Host();
        // The workbench is kept so that its tile can be clicked again once the first case screen
        // is left.
        android.app.Activity bench = OldDoctor.workbench(OldDoctor.frame(host, "u1"));
        OldDoctor.click(bench, R.id.ll_submit_case);
        ActWriterCase left = host.runUntilTop(ActWriterCase.class, 10000);
        Host.tap(OldDoctor.seen(OldDoctor.row(left.findViewById(R.id.bl_noScroll), 0), R.id.item_grida_image));
        OldDoctor.photo(host, left, "f1");
        // Backing out leaves the first case unsent with photo "f1" attached; the next case screen
        // must start with no photo.
        OldDoctor.click(left, R.id.item_head_img_back);
        OldDoctor.click(bench, R.id.ll_submit_case);
        ActWriterCase write = host.runUntilTop(ActWriterCase.class, 10000);
        // The helper fills the three info fields directly instead of going through ActCaseInfo.
        patient(write);
        OldDoctor.type(write, R.id.bl_ganmao, "Angina");
        OldDoctor.type(write, R.id.bl_context, "Chest pain on effort for three weeks, relieved by rest.");
        OldDoctor.type(write, R.id.et_zd_context, "Stable angina, needs a stress test");
        OldDoctor.type(write, R.id.et_yd_context, "Is a coronary angiography needed?");
        OldDoctor.clickRight(write);
        // The toast asks for a photo, so the earlier screen's photo did not carry over and nothing
        // was sent.
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        assertEquals(5, host.server.store.getAsJsonArray("oldCases").size());
    }

    @Test
    public void shortDescriptionIsNotSent() throws Exception {
        Host host = new Host();
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u1")), R.id.ll_submit_case);
        ActWriterCase write = host.runUntilTop(ActWriterCase.class, 10000);
        patient(write);
        OldDoctor.type(write, R.id.bl_ganmao, "Angina");
        // "Chest pain." is 11 characters, below the 30 the toast asks for; the first test's
        // 55-character description passes.
        OldDoctor.type(write, R.id.bl_context, "Chest pain.");
        OldDoctor.clickRight(write);
        assertEquals("病情描述在30以上", ShadowToast.getTextOfLatestToast());
        assertEquals(5, host.server.store.getAsJsonArray("oldCases").size());
    }

    /** The patient's details, as the patient screen fills them. */
    private static void patient(ActWriterCase write) {
        ((TextView) write.findViewById(R.id.bl_info)).setText("Zhang San ");
        ((TextView) write.findViewById(R.id.bl_info2)).setText("男  ");
        ((TextView) write.findViewById(R.id.bl_info3)).setText("40岁");
    }
}
