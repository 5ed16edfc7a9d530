/*
 * Drives the settings screen reached from the personal centre with a signed-in Host, and checks
 * toasts, view visibility, popups and the JSON store held by host.server. signIn gives each test a
 * fresh Host. settings() opens the screen by clicking the head-records item, then waits for
 * ActMyInfoMore to be on top. The version tests write a version into the store's oldUpdate object
 * before opening the screen, so the check made on opening reads that value. offer() also waits for
 * the update popup, and the download tests tap its button and wait for the toast that the fetch
 * ends in.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The settings behind the personal centre's gear: feedback sent, and the offer of a newer version. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMyInfoMoreTest {

    /**
     * Holds the app and server state for one test's steps; signIn replaces it before each test.
     */
    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    private ActMyInfoMore settings() {
        OldDoctor.click(OldFrame.myCenter(host), R.id.item_head_img_records);
        // Waits up to 10000 ms for an ActMyInfoMore on top; a null result means it never arrived,
        // and the assert then fails the test.
        ActMyInfoMore settings = host.runUntilTop(ActMyInfoMore.class, 10000);
        assertNotNull(settings);
        return settings;
    }

    @Test
    public void feedbackIsKeptForTheUser() throws Exception {
        OldDoctor.click(settings(), R.id.myinfo_rl_more_idea);
        ActFeedBack feedback = host.runUntilTop(ActFeedBack.class, 10000);
        OldDoctor.type(feedback, R.id.feed_back_txt, "The case list is slow");
        OldDoctor.click(feedback, R.id.feed_back_btn);
        // Looked up after the send so the assertion below reads the field as the send left it.
        EditText text = feedback.findViewById(R.id.feed_back_txt);
        assertTrue(host.runUntil(() -> "意见反馈成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A successful send empties the field.
        assertEquals("", text.getText().toString());
        // The typed text reached the server as the content of the first oldSuggestions entry.
        assertEquals("The case list is slow", host.server.store.getAsJsonArray("oldSuggestions").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aNewerVersionIsMarkedAndAnOlderOneIsNot() throws Exception {
        // 9.0.0 is written before the screen opens, so the version check on opening sees a newer
        // version and shows the set_ver mark.
        host.server.store.getAsJsonObject("oldUpdate").addProperty("version", "9.0.0");
        ActMyInfoMore settings = settings();
        assertTrue(host.runUntil(() -> Host.seen(settings.findViewById(R.id.set_ver)), 10000));

        // With 1.0.0 the reopened screen hides set_ver (GONE), and tapping the version row gives a
        // toast instead of the offer.
        host.server.store.getAsJsonObject("oldUpdate").addProperty("version", "1.0.0");
        ActMyInfoMore again = settings();
        assertTrue(host.runUntil(() -> again.findViewById(R.id.set_ver).getVisibility() == View.GONE, 10000));
        OldDoctor.click(again, R.id.myinfo_rl_more_ver);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** 版本更新 tapped in the settings: the offer's popup. */
    private View offer() throws Exception {
        // Waiting for set_ver first means the update check has answered before the row is tapped.
        ActMyInfoMore settings = settings();
        assertTrue(host.runUntil(() -> Host.seen(settings.findViewById(R.id.set_ver)), 10000));
        // the frame behind offers the same version on its start
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        OldDoctor.click(settings, R.id.myinfo_rl_more_ver);
        // Compares by reference with the popup captured before the tap, so a popup already open
        // behind is not taken for the offer.
        assertTrue(host.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before, 10000));
        // The newest popup's content view, which callers search for version_code, version_content
        // and version_btn.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 版本更新 offers the newer version with its note, and 下载 fetches its package from the answer's url. */
    @Test
    public void aNewerVersionIsOfferedAndItsPackageFetched() throws Exception {
        host.server.store.getAsJsonObject("oldUpdate").addProperty("version", "9.0.0");
        host.server.store.getAsJsonObject("oldUpdate").addProperty("note", "Faster case lists");
        View offer = offer();
        // The title joins a fixed prefix with the stored version, so 9.0.0 gives "升级到新版本v 9.0.0".
        assertEquals("升级到新版本v 9.0.0", OldDoctor.<TextView>seen(offer, R.id.version_code).getText().toString());
        assertEquals("Faster case lists", OldDoctor.<TextView>seen(offer, R.id.version_content).getText().toString());
        // Taps version_btn in the latest popup, which starts the fetch from the stored link.
        OldDoctor.clickPopup(R.id.version_btn);
        // the whole package arrived: the installer checks it (it is no signed package of this app)
        assertTrue(host.runUntil(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aPackageThatCannotBeFetchedIsReported() throws Exception {
        host.server.store.getAsJsonObject("oldUpdate").addProperty("version", "9.0.0");
        // Pointing link at download/gone makes the fetch fail, so the error toast is expected
        // rather than the installer's check.
        host.server.store.getAsJsonObject("oldUpdate").addProperty("link", "download/gone");
        // Only the open popup is needed here; its content is not checked.
        offer();
        OldDoctor.clickPopup(R.id.version_btn);
        assertTrue(host.runUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
