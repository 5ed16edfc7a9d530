package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older main frame: its workbench tab counts the signed-in doctor's cases on the server. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActFrameTest {

    @Test
    public void workbenchShowsTheDoctorsCasesOfToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host host = OldFrame.signedIn();
        // two doctors read the doctor's article a4 and one likes it
        com.google.gson.JsonObject a4 = host.server.store.getAsJsonArray("oldArticles").get(3).getAsJsonObject();
        a4.add("redBy", com.google.gson.JsonParser.parseString("[\"u2\",\"u3\"]"));
        a4.add("agreeBy", com.google.gson.JsonParser.parseString("[\"u2\"]"));
        ActFrame frame = (ActFrame) host.start(new Intent(app, ActFrame.class));
        Activity workbench = frame.getLocalActivityManager().getCurrentActivity();
        assertTrue(workbench instanceof ActWorkBench);
        // the tabs in the app's words
        assertEquals("首页", OldDoctor.text(frame, R.id.rb_index));
        assertEquals("更多", OldDoctor.text(frame, R.id.rb_info));
        assertTrue(host.runUntil(() -> OldDoctor.shows(workbench, R.id.tv_today_submit, "2") && OldDoctor.shows(workbench, R.id.tv_rank, "12"), 10000));
        // 发表论文, 阅读, 点赞 of the doctor's articles; 待接诊 counts the pool's cases that others wrote, as its list shows them
        assertTrue(host.runUntil(() -> OldDoctor.shows(workbench, R.id.tv_publish_paper, "1"), 10000));
        assertEquals("2", OldDoctor.text(workbench, R.id.tv_scan));
        assertEquals("1", OldDoctor.text(workbench, R.id.tv_like));
        assertTrue(host.runUntil(() -> OldDoctor.shows(workbench, R.id.tv_wait_admission_case, "1"), 10000));
    }

    @Test
    public void waitingCasesListTheOnesTheDoctorWrote() throws Exception {
        Host host = OldFrame.signedIn();
        ActFrame frame = (ActFrame) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFrame.class));
        Activity workbench = frame.getLocalActivityManager().getCurrentActivity();
        OldDoctor.click(workbench, R.id.ll_wait_deal_case);
        ActResponseCase waiting = host.runUntilTop(ActResponseCase.class, 5000);
        assertNotNull(waiting);
        // 我提交的: the doctor's own case c3 waits for approval; none was sent to the doctor
        OldDoctor.click(waiting, R.id.bt_submit);
        assertTrue(host.texts().toString(), host.runUntilDrawn(() -> host.texts().contains("Sun Li"), 10000));
    }

    /** The frame's own offer of a newer version: 下载 fetches the package from the link the server gives and checks it before install. */
    @Test
    public void frameOfferDownloadsThePackage() throws Exception {
        Host host = OldFrame.signedIn();
        host.server.store.getAsJsonObject("oldUpdate").addProperty("version", "9.0.0");
        host.start(new Intent(RuntimeEnvironment.getApplication(), ActFrame.class));
        assertTrue(host.runUntil(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        OldDoctor.clickPopup(R.id.version_btn);
        // the whole package arrived: it is no signed package of this app, so it is deleted, not installed
        assertTrue(host.runUntil(() -> "安装包校验失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!new java.io.File(android.os.Environment.getExternalStorageDirectory(), "expertapp").exists());
    }
}
