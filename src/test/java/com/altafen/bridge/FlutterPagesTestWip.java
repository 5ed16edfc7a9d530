package com.altafen.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.common.base.base.util.RouteUtils;
import com.galdalix.expert.healthRecord.view.PatientListActivity;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.Dart;

/** Job 70: the family doctor's health-assessment page is a Flutter page; its calls reach the app's native pages. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTestWip {

    @Test
    public void theAssessmentPageOpensAndItsCallsOpenNativePages() throws Exception {
        Host host = new Host();
        SignedIn.as(host);
        RouteUtils.openUrl(RuntimeEnvironment.getApplication(), "lorvario://com.galbetra/flutter?url=/fm/health_evaluate_info");
        FlutterActivityEnter page = host.runUntilTop(FlutterActivityEnter.class, 3000);
        assertEquals("/fm/health_evaluate_info", page.getIntent().getStringExtra("url"));
        Map<String, Object> call = new HashMap<>();
        call.put("routerName", "user/patient/list");
        Dart.call("__dzj_flutter_router_channel__", "__dzj_flutter_to_native__", call);
        assertNotNull(host.runUntilTop(PatientListActivity.class, 3000));
    }
}
