package com.galdalix.expert.host;

import android.app.Activity;
import android.app.Dialog;

import com.galdalix.expert.R;
import com.galdalix.expert.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its launcher as a person would, accepting the
 * user agreement and entering from the guide, and prints each screen's texts; the main page is drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostRun {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.launch();
        host.runUntil(() -> Host.dialog() != null || !(host.top() instanceof com.galdalix.expert.view.activity.LaunchAct), 5000);
        show(host);
        Dialog agreement = Host.dialog();
        if (agreement != null) {
            Host.tap(agreement.findViewById(R.id.btn_btn1));
            Host.tap(agreement.findViewById(R.id.tv_btn_two_agree));
        }
        // the first launch's guide: a tap on its image enters the app
        com.galdalix.expert.view.activity.FlashAct guide = host.runUntilTop(com.galdalix.expert.view.activity.FlashAct.class, 5000);
        if (guide != null) {
            show(host);
            Host.tap(guide.findViewById(R.id.iv_image));
        }
        host.runUntilTop(MainActivity.class, 10000);
        host.runUntil(() -> false, 3000);
        show(host);
        host.screenshot("target/start.png");
        System.out.println("screen drawn to target/start.png");
    }

    private static void show(Host host) {
        Activity top = host.top();
        System.out.println("== " + (top == null ? "(no activity)" : top.getClass().getSimpleName())
                + (Host.dialog() != null ? " + dialog" : ""));
        for (String text : host.texts()) {
            System.out.println(text);
        }
    }
}
