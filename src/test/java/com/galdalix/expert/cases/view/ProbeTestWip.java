package com.galdalix.expert.cases.view;

import android.app.Activity;
import android.view.View;

import app.router.RouterHelper;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = com.galdalix.expert.cases.Doctor.TALL)
public class ProbeTestWip {

    @Before
    public void signedIn() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    static void dump(android.view.View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    /** Prints the deepest wrap_content views that take the whole height (greedy placeholders). */
    static void greedy(View v, int full) {
        if (v.getHeight() >= full && v.getLayoutParams() != null && v.getLayoutParams().height == -2) {
            boolean child = false;
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (((android.view.ViewGroup) v).getChildAt(i).getHeight() >= full) child = true;
            if (!child) System.out.println("GREEDY " + v.getClass().getName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " in " + ((View) v.getParent()).getClass().getSimpleName() + " " + (((View) v.getParent()).getId() > 0 ? v.getResources().getResourceEntryName(((View) v.getParent()).getId()) : ""));
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) greedy(((android.view.ViewGroup) v).getChildAt(i), full);
    }

    void probe(String route) throws Exception {
        System.out.println("=== PROBE " + route);
        try {
            Host host = com.galdalix.expert.cases.Doctor.signIn();
            Activity start = host.start(new android.content.Intent(RuntimeEnvironment.getApplication(), com.galdalix.expert.view.activity.MainActivity.class));
            RouterHelper.open(start, route);
            host.runUntil(() -> host.top() != start, 5000);
            host.runUntil(() -> false, 1500);
            System.out.println("TOP " + host.top());
            com.galdalix.expert.cases.Doctor.until(host, () -> false);
            greedy(host.top().getWindow().getDecorView(), host.top().getWindow().getDecorView().getHeight());
            System.out.println("TEXTS " + host.texts());
        } catch (Throwable t) {
            System.out.println("=== CRASH " + route);
            t.printStackTrace(System.out);
        }
    }

    @Test public void p1() throws Exception { probe("case/inquire/medicine"); }
    @Test public void p2() throws Exception { probe("case/inquire/tmc_nurse"); }
    @Test public void p3() throws Exception { probe("case/inquire/wm_technology"); }
    @Test public void p4() throws Exception { probe("case/selectTag"); }
    @Test public void p5() throws Exception { probe("search/diseases"); }
    @Test public void p6() throws Exception { probe("case/checkSearch"); }
    @Test public void p7() throws Exception { probe("case/editCheckReport"); }
    @Test public void p8() throws Exception { probe("case/createCase/addMedicinalV2"); }
    @Test public void p9() throws Exception { probe("SearchDrugsName"); }
    @Test public void p10() throws Exception { probe("case/detail?caseId=case1"); }
    @Test public void p11() throws Exception { probe("chooseDifferent/info"); }
    @Test public void p12() throws Exception { probe("case/infectSickDiseaseSearch"); }
}
