/*
 * Drives the app from MainActivity to a Flutter page through an app-scheme link, then plays the
 * Dart side by invoking the global channel's handler directly. A plain chat call must open
 * ChatActivity for the chat code. The same call with triage data in extraData must open
 * WebActivity with a URL that names both the chat and the guidance. Each step waits through
 * Host.runUntilTop for the expected activity to come on top.
 */
package com.altafen.bridge;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.altafen.stack.FlutterEngineHolder;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.im.view.activity.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** A Flutter page, and the calls its Dart side makes to the app. */
@RunWith(RobolectricTestRunner.class)
public class FlutterActivityEnterTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** The handler the page's Dart side reaches under a channel's name. */
    private static MethodChannel.MethodCallHandler channel(String name) {
        // Looks up the engine cached under the holder's id and reaches its Dart executor's
        // messenger; its handlers map is private, so it is read by reflection, and a name with no
        // registered handler gives null.
        Object messenger = FlutterEngineCache.getInstance().get(FlutterEngineHolder.getInstance().getEngineId())
                .getDartExecutor().getBinaryMessenger();
        Map<String, MethodChannel.MethodCallHandler> handlers = ReflectionHelpers.getField(messenger, "handlers");
        return handlers.get(name);
    }

    @Test
    public void aFlutterPagesChatCallOpensThatChat() throws Exception {
        Host host = new Host();
        host.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.galdalix.expert.view.activity.MainActivity.class));
        // The url query names the Flutter route the page loads.
        DeepLinkUtil.handleDeepLink(host.top(), DeepLinkUtil.APP_SCHEME + "/flutter?url=/message/center/main");
        FlutterActivityEnter page = host.runUntilTop(FlutterActivityEnter.class, 5000);
        assertNotNull(page);
        Map<String, Object> args = new HashMap<>();
        args.put("chatCode", "chat-wang");
        args.put("chatTitle", "王芳");
        args.put("chatType", 10);
        args.put("chatScene", 0);
        // The result callback is null, so the test judges the call only by the activity it opens.
        channel("__dzj_flutter_global_channel__").onMethodCall(new MethodCall("__dzj_im_chat__", args), null);
        ChatActivity chat = host.runUntilTop(ChatActivity.class, 5000);
        assertNotNull(chat);
        // The chatCode argument arrives on the chat screen as its targetId extra.
        assertEquals("chat-wang", chat.getIntent().getStringExtra("targetId"));
    }

    @Test
    public void aChatCallWithTriageDataOpensTheTriagePageInstead() throws Exception {
        Host host = new Host();
        host.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.galdalix.expert.view.activity.MainActivity.class));
        DeepLinkUtil.handleDeepLink(host.top(), DeepLinkUtil.APP_SCHEME + "/flutter?url=/message/center/main");
        assertNotNull(host.runUntilTop(FlutterActivityEnter.class, 5000));
        Map<String, Object> extra = new HashMap<>();
        extra.put("guidanceId", "guidance-wang");
        extra.put("psychologyId", "");
        extra.put("consultType", "PSYCHOLOGY");
        Map<String, Object> args = new HashMap<>();
        args.put("chatCode", "chat-wang");
        args.put("chatTitle", "王芳");
        args.put("chatType", 10);
        args.put("chatScene", 0);
        // The extraData map, with a guidance id and a consult type, is what sends this call to the
        // web page instead of the chat.
        args.put("extraData", extra);
        channel("__dzj_flutter_global_channel__").onMethodCall(new MethodCall("__dzj_im_chat__", args), null);
        com.galdalix.expert.others.webview.WebActivity web = host.runUntilTop(com.galdalix.expert.others.webview.WebActivity.class, 5000);
        assertNotNull(web);
        String url = web.getIntent().getStringExtra("url");
        // The URL doubles as the failure message, so a mismatch shows what was opened.
        assertTrue(url, url.contains("chat-wang") && url.contains("guidance-wang"));
    }
}
