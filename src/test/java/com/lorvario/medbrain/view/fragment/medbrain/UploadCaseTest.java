package com.lorvario.medbrain.view.fragment.medbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altafen.bridge.FlutterActivityEnter;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.certify.view.RealNameCertifyShowActivity;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MedBrain tab's inquiry button: a certified doctor's opens the case-upload page, another's asks him to certify first. */
@RunWith(RobolectricTestRunner.class)
public class UploadCaseTest {

    @Test
    public void inquireButtonOpensTheCaseUploadPage() throws Exception {
        Host host = Doctor.signIn();
        JsonObject doctor = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        doctor.addProperty("realAttestation", 20);
        doctor.getAsJsonObject("userInfoResVo").addProperty("certifyStatus", 20);
        doctor.getAsJsonObject("userInfoResVo").addProperty("roles", "20");
        tapInquire(host);
        FlutterActivityEnter page = host.runUntilTop(FlutterActivityEnter.class, 5000);
        assertNotNull(page);
        assertEquals("/enquiry/upload/case", page.getIntent().getStringExtra("url"));
    }

    /** A doctor whose real-name check was refused is led by the asking popup to that check's result, not to a blank form. */
    @Test
    public void refusedRealNameIsLedToItsResult() throws Exception {
        Host host = Doctor.signIn();
        host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("realAttestation", 30);
        tapInquire(host);
        assertTrue(host.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_go_authentication));
        assertNotNull(host.runUntilTop(RealNameCertifyShowActivity.class, 5000));
    }

    /** Signs the doctor in as the server now holds him and taps the MedBrain tab's inquiry button. */
    private static void tapInquire(Host host) {
        Doctor.signIn(host);
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        host.runUntil(() -> tabs.getTabCount() == 4, 8000);
        tabs.getTabAt(1).select();
        host.runUntil(() -> MedBrainTest.seen(main.getWindow().getDecorView(), R.id.toInquire) != null, 5000);
        Host.tap(MedBrainTest.seen(main.getWindow().getDecorView(), R.id.toInquire));
    }
}
