/*
 * Signs a user in, opens the Flutter assessment page through a scheme URL and checks that the
 * route reached the page's url extra. It then invokes the router channel's handler as the Dart
 * side would, passing a routerName, and expects the matching native list activity on top.
 */
package com.altafen.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.altafen.stack.FlutterEngineHolder;
import com.common.base.base.util.RouteUtils;
import com.galdalix.expert.healthRecord.view.PatientListActivity;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The family doctor's health-assessment page is a Flutter page; its calls reach the app's native pages. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {

    @Test
    public void theAssessmentPageOpensAndItsCallsOpenNativePages() throws Exception {
        Host host = new Host();
        People.signIn(host);
        RouteUtils.openUrl(RuntimeEnvironment.getApplication(), "lorvario://com.galbetra/flutter?url=/fm/health_evaluate_info");
        // Waits, with a limit of 3000, for the page to come on top.
        FlutterActivityEnter page = host.runUntilTop(FlutterActivityEnter.class, 3000);
        assertEquals("/fm/health_evaluate_info", page.getIntent().getStringExtra("url"));
        // the page's Dart side asks for the native list of signed patients
        Map<String, MethodChannel.MethodCallHandler> channels = ReflectionHelpers.getField(FlutterEngineCache.getInstance()
                .get(FlutterEngineHolder.getInstance().getEngineId()).getDartExecutor().getBinaryMessenger(), "handlers");
        Map<String, Object> call = new HashMap<>();
        call.put("routerName", "user/patient/list");
        // The method name asks for a jump to a native page, and routerName "user/patient/list"
        // leads to PatientListActivity; with a null result callback, the opened activity is the
        // only thing checked.
        channels.get("__dzj_flutter_router_channel__").onMethodCall(new MethodCall("__dzj_flutter_to_native__", call), null);
        assertNotNull(host.runUntilTop(PatientListActivity.class, 3000));
    }
}
