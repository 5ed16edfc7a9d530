package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.cases.Talk;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A case's (or an inquiry's) talk screen, opened by its route as a server-given link opens it. */
@RunWith(RobolectricTestRunner.class)
public class TalkActTest {

    /** As in a new process, no tap of an earlier test counts as the one before this test's first. */
    private static TalkAct open(Host host, String query) {
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink("Talk?" + query));
        TalkAct talk = host.runUntilTop(TalkAct.class, 5000);
        assertNotNull(talk);
        return talk;
    }

    /** Types and sends a message, past the send button's 500 ms tap window. */
    private static void send(TalkAct talk, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) talk.findViewById(R.id.talk_input)).setText(text);
        Host.tap(talk.findViewById(R.id.talk_send));
    }

    /** The messages the server holds for the case. */
    private static JsonArray talks(Host host, String caseId) {
        JsonArray talks = Doctor.caseOf(host, caseId).getAsJsonArray("talks");
        return talks == null ? new JsonArray() : talks;
    }

    @Test
    public void talkListsTheCaseMessagesAndSendsOne() throws Exception {
        Host host = Doctor.signIn();
        TalkAct talk = open(host, "Id=case1&type=case");
        assertTrue(Doctor.until(host, () -> host.texts().contains("体温最高39度，已用布洛芬")
                && host.texts().contains("建议先物理降温，继续观察") && host.texts().contains("李医生")));

        send(talk, "  复查血常规  \n");
        assertTrue(Doctor.until(host, () -> talks(host, "case1").size() == 3));
        JsonObject sent = talks(host, "case1").get(2).getAsJsonObject();
        assertEquals("复查血常规", sent.get("content").getAsString());
        assertEquals("A1001", sent.get("speakerId").getAsString());
        assertTrue(Doctor.until(host, () -> host.texts().contains("复查血常规")));
        assertEquals("", ((EditText) talk.findViewById(R.id.talk_input)).getText().toString());

        // the next one, sent within the same second, shows too
        send(talk, "明早空腹");
        assertTrue(Doctor.until(host, () -> host.texts().contains("明早空腹")));
    }

    /** An inquiry's talk goes through the inquiry path; an empty message is not sent. */
    @Test
    public void emptyMessageIsRefusedAndAnInquiryTalkIsSent() throws Exception {
        Host host = Doctor.signIn();
        TalkAct talk = open(host, "Id=case3&type=inquiry");
        send(talk, " \n ");
        assertEquals(talk.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, talks(host, "case3").size());

        send(talk, "请补充近期用药");
        assertTrue(Doctor.until(host, () -> talks(host, "case3").size() == 1));
        assertTrue(Doctor.until(host, () -> host.texts().contains("请补充近期用药")));
    }

    /** On a case's talk that another doctor received last, the + shows and opens the add panel. */
    @Test
    public void plusOpensTheAddPanel() throws Exception {
        TalkAct talk = open(Doctor.signIn(), "Id=case1&type=case");
        assertTrue(talk.findViewById(R.id.image_add).isShown());
        Host.tap(talk.findViewById(R.id.image_add));
        assertTrue(talk.findViewById(R.id.rl_talk_add).isShown());
    }

    /** Pulling the list up loads the older page while a full page came last; after a short page there is no more. */
    @Test
    public void olderPagesLoadUntilNoneIsLeft() throws Exception {
        Host host = Doctor.signIn();
        JsonArray held = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i);
            t.addProperty("content", "消息" + i);
            t.addProperty("speakerId", "A1002");
            t.addProperty("speakTime", String.format("2026-12-01 10:%02d:00", i));
            held.add(t);
        }
        Doctor.caseOf(host, "case2").add("talks", held);
        TalkAct talk = open(host, "Id=case2&type=case");
        ListView list = talk.findViewById(R.id.list_talk_content);
        assertTrue(Doctor.until(host, () -> list.getCount() == 20));
        assertTrue(host.texts().contains("消息6"));

        pullUp(host, talk.findViewById(R.id.loading_refresh));
        assertTrue(Doctor.until(host, () -> list.getCount() == 25));
        assertEquals("消息1", ((Talk) list.getItemAtPosition(0)).getContent());

        pullUp(host, talk.findViewById(R.id.loading_refresh));
        assertEquals(talk.getString(R.string.no_more), ShadowToast.getTextOfLatestToast());
        assertEquals(25, list.getCount());
    }

    /** A finger drawn up the list, past the screen's 1 s gap between list requests. */
    private static void pullUp(Host host, View frame) {
        host.runUntil(() -> false, 1100);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
