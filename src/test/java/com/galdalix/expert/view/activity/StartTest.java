package com.galdalix.expert.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The program's start: the launcher, the user agreement, the first-launch guide and the main page's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A fresh install: the settings other tests of this process stored are cleared. */
    @Before
    public void freshInstall() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(false);
        AppConfigStore.getInstance().logout();
    }

    @Test
    public void agreementAcceptedLeadsThroughTheGuideToTheServersTabs() throws Exception {
        Host host = new Host();
        host.launch();
        host.runUntil(() -> Host.dialog() != null, 5000);
        Dialog agreement = Host.dialog();
        assertNotNull("the agreement shows before anything else", agreement);
        agreement.findViewById(R.id.btn_btn1).performClick();
        agreement.findViewById(R.id.tv_btn_two_agree).performClick();
        assertTrue(AppConfigStore.getInstance().isPrivacyAgreementV2Signed());

        FlashAct guide = host.runUntilTop(FlashAct.class, 5000);
        assertNotNull("the first launch shows the guide", guide);
        guide.findViewById(R.id.iv_image).performClick();

        MainActivity main = host.runUntilTop(MainActivity.class, 5000);
        assertNotNull(main);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        host.runUntil(() -> tabs.getTabCount() > 0, 10000);
        List<String> expected = new ArrayList<>();
        for (JsonElement tab : host.server.store.getAsJsonArray("tabs")) {
            expected.add(tab.getAsJsonObject().get("title").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void agreementRefusedClosesTheApp() throws Exception {
        Host host = new Host();
        LaunchAct launch = (LaunchAct) host.launch();
        host.runUntil(() -> Host.dialog() != null, 5000);
        Host.dialog().findViewById(R.id.btn_btn2).performClick();
        assertTrue(launch.isFinishing());
        assertFalse(AppConfigStore.getInstance().isPrivacyAgreementV2Signed());
        host.runUntil(() -> false, 500);
        assertNull("nothing else is started", host.top());
    }
}
