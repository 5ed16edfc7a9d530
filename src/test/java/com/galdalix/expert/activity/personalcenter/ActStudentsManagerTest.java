/*
 * Runs the mentorship screens against the store's oldMentorships array. Each test builds its own
 * signed-in Host, starts ActStudentsManager directly and waits until the application list holds
 * one row, the application from Zhao Lei. The tests then change or read an entry's state: approval
 * sets it to 1, 2 is written to show a refused application, and 0 marks a copied entry as pending.
 * The students and mentors screens are reached from the manager's manager_student and
 * manager_teacher items, and are checked through the texts the host sees.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Students and mentors: a doctor approves a student's application to him. */
@RunWith(RobolectricTestRunner.class)
public class ActStudentsManagerTest {

    @Test
    public void approvingAnApplicationMakesTheStudent() throws Exception {
        Host host = OldFrame.signedIn();
        ActStudentsManager manager = (ActStudentsManager) host.start(new Intent(RuntimeEnvironment.getApplication(), ActStudentsManager.class));
        ListView list = manager.findViewById(R.id.student_applyfor_list);
        // The adapter is set and filled only after the load answers, so both conditions are
        // awaited together.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        View row = OldDoctor.row(list, 0);
        assertEquals("Zhao Lei", OldDoctor.<TextView>seen(row, R.id.stu_applyfor_name).getText().toString());
        // Taps the row's agree label, which sends the approval.
        Host.tap(OldDoctor.seen(row, R.id.stu_applyfor_agree));
        assertTrue(host.runUntil(() -> "已批准".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The first mentorship's state on the server becomes 1.
        assertEquals(1, host.server.store.getAsJsonArray("oldMentorships").get(0).getAsJsonObject().get("state").getAsInt());
        // The row is looked up again inside the wait, so the check reads whichever view the list
        // shows once it updates.
        assertTrue(host.runUntil(() -> "已批准".equals(OldDoctor.<TextView>seen(OldDoctor.row(list, 0), R.id.stu_applyfor_agree).getText().toString()), 10000));
        // then among the doctor's students
        OldDoctor.click(manager, R.id.manager_student);
        // manager_student opens ActStudentApplyFor; the approved student's name has to appear
        // there.
        assertTrue(host.runUntilTop(ActStudentApplyFor.class, 10000) != null && host.runUntil(() -> host.texts().contains("Zhao Lei"), 10000));
    }

    /** A refused application stays refused: its label approves nothing. */
    @Test
    public void aRefusedApplicationCannotBeApproved() throws Exception {
        Host host = OldFrame.signedIn();
        // State 2 on the seeded application is written before the screen loads it.
        host.server.store.getAsJsonArray("oldMentorships").get(0).getAsJsonObject().addProperty("state", 2);
        ActStudentsManager manager = (ActStudentsManager) host.start(new Intent(RuntimeEnvironment.getApplication(), ActStudentsManager.class));
        ListView list = manager.findViewById(R.id.student_applyfor_list);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        TextView label = OldDoctor.seen(OldDoctor.row(list, 0), R.id.stu_applyfor_agree);
        assertEquals("已拒绝", label.getText().toString());
        // The disabled label cannot be tapped to approve.
        assertFalse(label.isEnabled());
    }

    /** Agreeing on the application's own screen leaves it for the doctor's students. */
    @Test
    public void agreeingOnTheApplicationScreenLeavesIt() throws Exception {
        Host host = OldFrame.signedIn();
        ActStudentsManager manager = (ActStudentsManager) host.start(new Intent(RuntimeEnvironment.getApplication(), ActStudentsManager.class));
        ListView list = manager.findViewById(R.id.student_applyfor_list);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        // Tapping the row itself, rather than its label, opens the application's own screen.
        Host.tap(OldDoctor.row(list, 0));
        ActStudentApplyFor2 application = host.runUntilTop(ActStudentApplyFor2.class, 10000);
        OldDoctor.click(application, R.id.stu_applyfor2_agree);
        // After agreeing, ActStudentApplyFor is on top and the application screen is finishing.
        assertTrue(host.runUntilTop(ActStudentApplyFor.class, 10000) != null && application.isFinishing());
    }

    /** The doctor's mentors are those who approved his application. */
    @Test
    public void theMentorsADoctorAppliedToAreListed() throws Exception {
        Host host = OldFrame.signedIn();
        // the doctor's application to Zhao Lei waits for his answer: not yet a mentor
        com.google.gson.JsonObject pending = host.server.store.getAsJsonArray("oldMentorships").get(1).getAsJsonObject().deepCopy();
        pending.addProperty("masterId", "u3");
        pending.addProperty("state", 0);
        host.server.store.getAsJsonArray("oldMentorships").add(pending);
        ActStudentsManager manager = (ActStudentsManager) host.start(new Intent(RuntimeEnvironment.getApplication(), ActStudentsManager.class));
        OldDoctor.click(manager, R.id.manager_teacher);
        assertTrue(host.runUntilTop(ActMyTeachers.class, 10000) != null && host.runUntil(() -> host.texts().contains("Wang Fang"), 10000));
        // The pending entry adds no mentor, so only approved entries are listed.
        assertTrue(!host.texts().contains("Zhao Lei"));
    }
}
