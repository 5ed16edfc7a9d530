package com.galdalix.expert.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFlash;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.ActLaunch;
import com.galdalix.expert.activity.login.ActLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The older generation's start command (README): starts its own start, ActLaunch, as a launcher would, goes through
 * the guide, the guest page and the log-in with the seed's doctor (doctor1) to ActFrame, and prints each screen's
 * texts; the frame is drawn to target/start-old.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = SandboxFreePackageManager.class)
public class OldHostRun {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ActLaunch.class));
        show(host);
        // the launch screen waits a second, then shows the guide on the first start
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Activity guide = host.runUntilTop(ActFlash.class, 5000);
        show(host);
        // swiped to its last page, a tap enters the guest page
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            pages.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, 100, 0));
        }
        Activity guest = host.runUntilTop(com.galdalix.expert.aa.view.activity.UnLoginActivity.class, 5000);
        host.runUntil(() -> false, 2000);
        show(host);
        Host.tap(guest.findViewById(R.id.iv_login));
        Activity login = host.runUntilTop(ActLogin.class, 5000);
        show(host);
        ((EditText) login.findViewById(R.id.login_et_account)).setText("doctor1");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("secret1");
        Host.tap(login.findViewById(R.id.login_btn_login));
        host.runUntilTop(ActFrame.class, 10000);
        host.runUntil(() -> false, 3000);
        show(host);
        host.screenshot("target/start-old.png");
        System.out.println("screen drawn to target/start-old.png");
    }

    private static void show(Host host) {
        Activity top = host.top();
        System.out.println("== " + (top == null ? "(no activity)" : top.getClass().getSimpleName()));
        for (String text : host.texts()) {
            System.out.println(text);
        }
    }
}
