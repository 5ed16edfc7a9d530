package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.hospital.ActSkyHospital;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Famous doctors on the older side: a clinic's doctors from the server, one kept as a favourite. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActFamousDoctorTest {

    @Test
    public void expertClinicListsItsDoctorsAndOneIsKept() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // the medical tab, as the frame adds it
        ActSkyHospital sky = (ActSkyHospital) host.start(new Intent(RuntimeEnvironment.getApplication(), ActSkyHospital.class));
        OldDoctor.click(sky, R.id.rl_zjmz);
        ActFamousDoctor doctors = host.runUntilTop(ActFamousDoctor.class, 10000);
        assertNotNull(doctors);
        ListView list = ((PullToRefreshListView) doctors.findViewById(R.id.frag_clinicalguide_list)).getRefreshableView();
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        Host.tap(OldDoctor.row(list, 0));
        ActFamousDoctorDetailInfo2 detail = host.runUntilTop(ActFamousDoctorDetailInfo2.class, 10000);
        assertNotNull(detail);
        // the doctor's own articles, not the viewer's
        ListView articles = ((PullToRefreshListView) detail.findViewById(R.id.doctor_study_list)).getRefreshableView();
        assertTrue(host.runUntil(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 2, 10000));
        assertEquals("New guidance on heart failure", OldDoctor.<TextView>seen(OldDoctor.row(articles, 0), R.id.jc_title).getText().toString());
        host.runUntil(() -> false, 1000);
        OldDoctor.click(detail, R.id.item_head_img_records);
        // the page made the viewer's empty list when it loaded: wait for the click's answer
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonObject("oldFavourites").get("u1").toString().contains("u2"), 10000));
        assertEquals("[\"u2\"]", host.server.store.getAsJsonObject("oldFavourites").get("u1").toString());
    }

    @Test
    public void aDepartmentPickAfterTheLastPageLetsPullUpLoadAgain() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        ActSkyHospital sky = (ActSkyHospital) host.start(new Intent(RuntimeEnvironment.getApplication(), ActSkyHospital.class));
        OldDoctor.click(sky, R.id.rl_zjmz);
        ActFamousDoctor doctors = host.runUntilTop(ActFamousDoctor.class, 10000);
        PullToRefreshListView pull = doctors.findViewById(R.id.frag_clinicalguide_list);
        assertTrue(host.runUntil(() -> pull.getRefreshableView().getAdapter() != null && !F.departmentItems.isEmpty(), 10000));
        // the seed's one page is the last: a pull up at its end turns pull-up loading off
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 0, 0));
        assertFalse(takesPullUp(pull));
        OldDoctor.click(doctors, R.id.famous_doc_keshi);
        ListView departments = OldDoctor.seen(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.pop_famous_doctor_select_listview);
        departments.performItemClick(OldDoctor.row(departments, 0), 0, 0);
        // the new results' later pages can be asked for again
        assertTrue(host.runUntil(() -> takesPullUp(pull), 10000));
    }

    /** Whether the list takes a pull up at its end, as a person pulls for the next page. */
    private static boolean takesPullUp(PullToRefreshListView pull) {
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        return pull.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
    }

    @Test
    public void keptDoctorIsDroppedAgain() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as the doctor list opens a doctor
        ActFamousDoctorDetailInfo2 detail = (ActFamousDoctorDetailInfo2) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFamousDoctorDetailInfo2.class).putExtra("id", "u3"));
        host.runUntil(() -> false, 1000);
        OldDoctor.click(detail, R.id.item_head_img_records);
        assertTrue(host.runUntil(() -> host.server.store.has("oldFavourites") && host.server.store.getAsJsonObject("oldFavourites").get("u1").getAsJsonArray().size() == 1, 10000));
        // the page marks the doctor kept once the server's answer is in
        host.runUntil(() -> false, 1000);
        OldDoctor.click(detail, R.id.item_head_img_records);
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonObject("oldFavourites").get("u1").getAsJsonArray().size() == 0, 10000));
    }
}
