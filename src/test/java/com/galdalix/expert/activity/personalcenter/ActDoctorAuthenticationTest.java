/*
 * Tests doctor certification as reached from the profile's certification row, with the profile
 * opened through ActPersonalDoctorInfo2Test.profile. The first test marks the signed-in doctor as
 * not certified and fills the first step. On the second step it picks a hospital by walking the
 * province, city and hospital lists, and the chosen name must appear back on that step. The second
 * test writes a certified status and a certification record into the doctor's store entry and
 * checks the read-only screen.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Doctor certification from the profile's certification row: the hospital picked from those of a city. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActDoctorAuthenticationTest {

    @Test
    public void theHospitalIsPickedFromThoseOfTheCity() throws Exception {
        Host host = OldFrame.signedIn();
        // With notCertify stored, the certification row leads to the form; the second test stores
        // certified and gets the read-only screen.
        host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().addProperty("certifyStatus", "notCertify");
        OldDoctor.click(ActPersonalDoctorInfo2Test.profile(host), R.id.personal_info2_authen_ll);
        ActDoctorAuthentication first = host.runUntilTop(ActDoctorAuthentication.class, 10000);
        OldDoctor.type(first, R.id.et_name, "Li Ming");
        OldDoctor.type(first, R.id.et_idcard, "11010519491231002X");
        OldDoctor.click(first, R.id.tv_next);
        ActDoctorAuthentication2 second = host.runUntilTop(ActDoctorAuthentication2.class, 10000);
        OldDoctor.click(second, R.id.ll_doctor);
        // 广东省, then its second city, 深圳市
        ListView provinces = host.runUntilTop(LocationCityActivity.class, 10000).findViewById(R.id.location_list);
        // Position 3 is the fourth province in the list.
        provinces.performItemClick(null, 3, 3);
        ListView cities = host.runUntilTop(LocationCityItemActivity.class, 10000).findViewById(R.id.location_item_list);
        // Position 1 is the second city.
        cities.performItemClick(null, 1, 1);
        ListView hospitals = host.runUntilTop(ActChoseHospital.class, 10000).findViewById(R.id.location_item_list);
        // The seed gives that city one hospital.
        assertTrue(host.runUntil(() -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() == 1, 10000));
        assertTrue(host.texts().contains("Shenzhen People's Hospital"));
        hospitals.performItemClick(null, 0, 0);
        assertNotNull(host.runUntilTop(ActDoctorAuthentication2.class, 10000));
        // The picked hospital comes back to the second step, which is resumed so it shows the
        // result.
        OldFrame.resume(second);
        assertEquals("Shenzhen People's Hospital", ((TextView) second.findViewById(R.id.tv_doctor)).getText().toString());
    }

    /** A certified doctor's row says so and opens what was certified, the practice background a tab away. */
    @Test
    public void aCertifiedDoctorSeesWhatWasCertified() throws Exception {
        Host host = OldFrame.signedIn();
        // the platform has approved what the doctor sent
        com.google.gson.JsonObject doctor = host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject();
        doctor.addProperty("certifyStatus", "certified");
        // The record holds the fields the read-only screen renders, parsed from JSON into the
        // doctor's entry.
        doctor.add("certify", com.google.gson.JsonParser.parseString("{\"name\":\"Li Ming\",\"idCardNo\":\"11010519491231002X\",\"hospital\":\"City Hospital\","
                + "\"section\":\"心内科\",\"department\":\"Internal medicine\",\"jobTitle\":\"Attending\",\"certImg\":\"\",\"idCardImg\":\"\"}"));
        ActPersonalDoctorInfo2 profile = ActPersonalDoctorInfo2Test.profile(host);
        assertTrue(host.runUntil(() -> OldDoctor.shows(profile, R.id.personal_info2_authen, "已认证"), 10000));
        OldDoctor.click(profile, R.id.personal_info2_authen_ll);
        ActDoctorAuthenticationShow show = host.runUntilTop(ActDoctorAuthenticationShow.class, 10000);
        assertNotNull(show);
        assertTrue(host.runUntil(() -> OldDoctor.shows(show, R.id.tv_name, "Li Ming"), 10000));
        // Only the first and last characters of the ID number show; the rest are masked with
        // asterisks.
        assertEquals("1****************X", OldDoctor.text(show, R.id.tv_idcard));
        // The practice fields are read right after the tab tap, from the record already loaded.
        OldDoctor.click(show, R.id.ll_bg);
        assertEquals("City Hospital", OldDoctor.text(show, R.id.tv_hospital));
        assertEquals("心内科", OldDoctor.text(show, R.id.tv_section));
        assertEquals("Internal medicine", OldDoctor.text(show, R.id.tv_all_subject));
        assertEquals("Attending", OldDoctor.text(show, R.id.tv_tv_doctor_title));
    }
}
