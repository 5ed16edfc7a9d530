package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galdalix.expert.F;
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
        Host host = new Host();
        host.server.store.getAsJsonObject().add("oldTokens", com.google.gson.JsonParser.parseString("{\"old-u1\":\"u1\"}"));
        F.saveToken(app, "old-u1");
        ActFrame frame = (ActFrame) host.start(new Intent(app, ActFrame.class));
        Activity workbench = frame.getLocalActivityManager().getCurrentActivity();
        assertTrue(workbench instanceof ActWorkBench);
        // the tabs in the app's words
        assertEquals("首页", OldDoctor.text(frame, R.id.rb_index));
        assertEquals("更多", OldDoctor.text(frame, R.id.rb_info));
        assertTrue(host.runUntil(() -> OldDoctor.shows(workbench, R.id.tv_today_submit, "2") && OldDoctor.shows(workbench, R.id.tv_rank, "12"), 10000));
    }
}
