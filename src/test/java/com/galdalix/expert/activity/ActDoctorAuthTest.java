package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A doctor's workplace on the older side: hospital, certificate and fields, kept on the server. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActDoctorAuthTest {

    /** Picks the spinner's entry of that name as a person does: a tap opens its list, a tap on the entry picks it. */
    private static void pick(Spinner spinner, String name) {
        Host.tap(spinner);
        android.view.View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(list instanceof ListView)) {
            list = ((android.view.ViewGroup) list).getChildAt(0);
        }
        ListView entries = (ListView) list;
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (name.equals(entries.getAdapter().getItem(i))) {
                entries.performItemClick(OldDoctor.row(entries, i), i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /** The workplace picked from the server's provinces, departments and titles. */
    @Test
    public void workplaceAndCertificateAreKept() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as the log-in opens it
        ActDoctorAuth auth = (ActDoctorAuth) host.start(new Intent(RuntimeEnvironment.getApplication(), ActDoctorAuth.class).putExtra("from", "log_reg"));
        // the photo screen hands back the uploaded certificate's id
        GridView photos = auth.findViewById(R.id.gd_noScroll);
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        OldDoctor.photo(host, auth, "cert1");
        // the form has the server's provinces, departments and titles that its picker offers
        assertTrue(host.runUntil(() -> !com.galdalix.expert.F.FDAuthorAreaItems.isEmpty(), 10000));
        OldDoctor.click(auth, R.id.authon_hospital_ll);
        ActDoctorAuthHospital picker = host.runUntilTop(ActDoctorAuthHospital.class, 10000);
        OldDoctor.type(picker, R.id.act_doctor_auth_hosptal_input_et, "City Hospital");
        pick(OldDoctor.seen(picker, R.id.act_doctor_auth_hosptal_province_sp), "浙江省");
        pick(OldDoctor.seen(picker, R.id.act_doctor_auth_hosptal_office_sp), "Neurology");
        pick(OldDoctor.seen(picker, R.id.act_doctor_auth_hosptal_position_sp), "Associate chief");
        OldDoctor.clickRight(picker);
        assertTrue(picker.isFinishing());
        OldDoctor.answer(auth, picker);
        OldDoctor.type(auth, R.id.act_doctor_et_begoodat, "Heart failure");
        OldDoctor.clickRight(auth);
        assertTrue(host.runUntil(auth::isFinishing, 10000));
        JsonObject kept = host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject();
        assertEquals("City Hospital", kept.get("hospital").getAsString());
        assertEquals("330000", kept.get("province").getAsString());
        assertEquals("02", kept.get("department").getAsString());
        assertEquals("t2", kept.get("title").getAsString());
        assertEquals("cert1", kept.get("certImg").getAsString());
        assertEquals("Heart failure", kept.get("skilledFields").getAsString());
    }
}
