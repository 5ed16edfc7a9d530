package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 56: the personal workbench, the "ok" tab of the main page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WorkbenchTest {

    @Test
    public void okTabShowsTheDoctorsCountsAndTheServersTools() throws Exception {
        Host host = new Host();
        People.signIn(host);
        People.openOkTab(host);
        host.runUntil(() -> host.texts().contains("互联网医院") && host.texts().contains("500"), 8000);
        List<String> texts = host.texts();
        assertTrue(texts.contains("张医生"));
        assertTrue("points count", texts.contains("500"));
        assertTrue("case count", texts.contains("12"));
        assertTrue(texts.contains("互联网医院"));
        assertFalse("hidden tools stay hidden", texts.contains("已下线工具"));
    }
}
