package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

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

    /** Job 90. */
    @Test
    public void workplaceAndCertificateAreKept() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as the doctor's profile opens it
        ActDoctorAuth auth = (ActDoctorAuth) host.start(new Intent(RuntimeEnvironment.getApplication(), ActDoctorAuth.class));
        // the photo screen hands back the uploaded certificate's id
        GridView photos = auth.findViewById(R.id.gd_noScroll);
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        OldDoctor.photo(host, auth, "cert1");
        // the workplace picker hands back what was picked
        OldDoctor.click(auth, R.id.authon_hospital_ll);
        shadowOf(auth).receiveResult(new Intent(auth, ActDoctorAuthHospital.class), Activity.RESULT_OK, new Intent().putExtra("hospital", "h7")
                .putExtra("province", "p1").putExtra("department", "01").putExtra("title", "t2").putExtra("academicTenure", "a1"));
        OldDoctor.type(auth, R.id.act_doctor_et_begoodat, "Heart failure");
        OldDoctor.clickRight(auth);
        assertTrue(host.runUntil(auth::isFinishing, 10000));
        JsonObject kept = host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject();
        assertEquals("h7", kept.get("hospital").getAsString());
        assertEquals("cert1", kept.get("certImg").getAsString());
        assertEquals("Heart failure", kept.get("skilledFields").getAsString());
    }
}
