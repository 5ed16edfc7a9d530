/*
 * Submits a nursing case from its form. It signs a doctor in, opens the form through its deep link
 * from the main page, and fills age, topic, disease, mental and physical state, nursing history
 * and the question. It then taps submit and reads the new entry from the fake server's "cases"
 * store. The disease comes from the suggestion list, typing "血压" and tapping "高血压". The final
 * checks cover the stored template type and topic.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A nursing case written on its form. */
@RunWith(RobolectricTestRunner.class)
public class WriteCaseNurseTest {

    @Test
    public void nursingCaseIsSubmitted() throws Exception {
        Host host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.tmcNursePath));
        WriteCaseNurseActivity form = host.runUntilTop(WriteCaseNurseActivity.class, 5000);
        assertNotNull(form);
        // Taken before submit, so the entry at index before is the one this test wrote, given that
        // new cases go at the end; with 5 stored cases it is read at index 5.
        int before = host.server.store.getAsJsonArray("cases").size();
        ((EditText) form.findViewById(R.id.et_age)).setText("70");
        ((EditText) form.findViewById(R.id.et_topic)).setText("术后压疮护理");
        ((EditText) form.findViewById(R.id.et_main_disease_name)).setText("血压");
        // The suggestion appears only after typing, so the tap waits until "高血压" is shown in the
        // list.
        assertTrue(Doctor.until(host, () -> Doctor.text(form.findViewById(R.id.ll_main_search_list), "高血压") != null));
        Doctor.tap(form.findViewById(R.id.ll_main_search_list), "高血压");
        ((EditText) form.findViewById(R.id.et_mental_status)).setText("神志清楚");
        ((EditText) form.findViewById(R.id.et_physiological_state)).setText("长期卧床，骶尾部皮肤发红");
        ((EditText) form.findViewById(R.id.et_nursing_history)).setText("每两小时翻身一次");
        ((EditText) form.findViewById(R.id.et_doubtful_question)).setText("骶尾部一期压疮应如何换药，多久评估一次愈合情况");
        Host.tap(form.findViewById(R.id.tv_submit));
        // Waits only for the count to exceed before; the stored entry is then read at that old
        // count.
        assertTrue(Doctor.until(host, () -> host.server.store.getAsJsonArray("cases").size() > before));
        JsonObject written = host.server.store.getAsJsonArray("cases").get(before).getAsJsonObject();
        assertEquals("NURSING", written.get("templateType").getAsString());
        assertEquals("术后压疮护理", written.get("topic").getAsString());
    }
}
