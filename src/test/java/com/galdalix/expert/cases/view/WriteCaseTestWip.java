package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WriteCaseTestWip {

    @Before
    public void signedIn() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void medicine() throws Exception {
        Host host = new Host();
        Activity start = host.start(new android.content.Intent(RuntimeEnvironment.getApplication(), com.galdalix.expert.view.activity.MainActivity.class));
        DeepLinkUtil.handleDeepLink(start, DeepLinkUtil.buildDeepLink("case/inquire/medicine"));
        WriteCaseMedicineActivity a = host.runUntilTop(WriteCaseMedicineActivity.class, 5000);
        assertNotNull(a);
        host.runUntil(() -> false, 1500);
        dump(a.getWindow().getDecorView(), "");
    }
}
