package com.galdalix.expert.peoplecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.common.base.util.ClickThrottle;
import com.common.base.util.business.LoginBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorvario.homedzj.Screen;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** What the personal-centre tests share: a signed-in doctor, and finding views on a screen. */
public final class People {

    private People() {
    }

    /** The seeded doctor's account as the server holds it. */
    public static JsonObject doctor(Host host) {
        return host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /** Makes the seeded doctor verified by name and certified as a physician (role 20), then signs in. */
    public static JsonObject signInCertified(Host host) {
        JsonObject doctor = doctor(host);
        doctor.addProperty("realAttestation", 20);
        doctor.addProperty("profilePhoto", "upload/avatar.png");
        doctor.getAsJsonObject("userInfoResVo").addProperty("certifyStatus", 20);
        doctor.getAsJsonObject("userInfoResVo").addProperty("roles", "20");
        return signIn(host);
    }

    /** Signs the seeded doctor in, with a token the server issued, as the login page does. */
    public static JsonObject signIn(Host host) {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        JsonObject doctor = doctor(host);
        doctor.addProperty("token", "tk-test");
        // no account of an earlier test's sign-in stands for this one's
        UserInfoManager.getInstance().saveAccountInfo(null);
        LoginBusiness.login(RuntimeEnvironment.getApplication(), "tk-test", null, null);
        org.junit.Assert.assertTrue(host.runUntil(() -> UserInfoManager.getInstance().getAccountInfo() != null, 5000));
        return doctor;
    }

    /** Opens the main page's "ok" tab, the personal workbench. */
    public static MainActivity openOkTab(Host host) {
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        host.runUntil(() -> tabs.getTabCount() == 4, 8000);
        tabs.getTabAt(3).select();
        return main;
    }

    /** The texts a person reads on the top screen, its lists scrolled through. */
    public static List<String> texts(Host host) {
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    /** Taps the shown text on the top screen (or the item that holds it), once it shows, scrolling a list to it. */
    public static void tap(Host host, String text) {
        host.runUntil(() -> host.texts().contains(text) || Screen.find(host.top().getWindow().getDecorView(), text) != null, 8000);
        View v = withText(host.top().getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap for " + text);
        }
        // a person's taps lie further apart than the app's double-tap guard
        ClickThrottle.reset();
        Host.tap(v);
    }

    /** Taps the confirm button of the picker dialog that shows last, once it shows. */
    public static void confirm(Host host) {
        host.runUntil(() -> Host.dialog() != null && withText(Host.dialog().getWindow().getDecorView(), "确定") != null, 5000);
        Host.tap(withText(Host.dialog().getWindow().getDecorView(), "确定"));
        host.runUntil(() -> false, 300);
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && Host.seen(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a finished screen's result back to the screen that asked for it, as the system does. */
    public static void deliver(Host host, Activity caller, Activity callee) {
        org.junit.Assert.assertTrue(host.runUntil(callee::isFinishing, 5000));
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        host.runUntil(() -> false, 300);
    }

    /** Picks a small picture in the image picker that the caller opened. */
    public static void pickImage(Host host, Activity caller) throws IOException {
        MultiImageSelectorActivity picker = host.runUntilTop(MultiImageSelectorActivity.class, 5000);
        File file = new File(caller.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        deliver(host, caller, picker);
    }

    /** The first seen view of a type under a root, depth first. */
    public static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v) && Host.seen(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
