package com.galdalix.expert.cases;

import com.common.base.init.AppConfigStore;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.business.LoginBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** The case tests' start: the server stand-in, and the seeded doctor signed in as a login leaves him. */
public final class Doctor {

    private Doctor() {
    }

    public static Host signIn() throws IOException {
        return signIn(new Host());
    }

    /** Signs the seeded doctor in again, as he now stands on the server. */
    public static Host signIn(Host host) {
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("token", "tk-cases");
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        UserInfoManager.getInstance().saveAccountInfo(null);
        LoginBusiness.login(RuntimeEnvironment.getApplication(), "tk-cases", null, null);
        org.junit.Assert.assertTrue(host.runUntil(() -> UserInfoManager.getInstance().getAccountInfo() != null, 5000));
        // no form draft left from an earlier session of this doctor
        for (String form : new String[]{"CASE_CLINICAL_MEDICINE_NAME_A1001", "CASE_CLINICAL_NURSE_NAME_A1001", "CASE_TECHNOLOGY_V2_NAME_A1001"}) {
            CaseTagStore.clearPrefs(form);
        }
        return host;
    }

    /** Runs the app, its clock going on by frames so that layouts and delayed tasks run, until the condition holds. */
    public static boolean until(Host host, java.util.function.BooleanSupplier condition) {
        return host.runUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 5000);
    }

    /** The case the server holds under the id. */
    public static JsonObject caseOf(Host host, String id) {
        for (JsonElement c : host.server.store.getAsJsonArray("cases")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject();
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

    /** The first seen label (not a field) under root whose text is the given one. */
    public static View text(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && !(root instanceof android.widget.EditText) && text.equals(((TextView) root).getText().toString()) && Host.seen(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the label with the text under root, as a finger does: the nearest view that takes clicks. */
    public static void tap(View root, String label) {
        View v = text(root, label);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap for " + label);
        }
        Host.tap(v);
    }
}
