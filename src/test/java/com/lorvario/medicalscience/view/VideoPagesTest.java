/*
 * Opens an album page and the video player through the router and checks what they hold. An album
 * code the server knows lists its title and its videos. An unknown code lists neither and leaves
 * the page open. A file URL opened from a chat is handed to a VideoView that starts at once. The
 * before-method only accepts the privacy agreement and saves no token.
 */
package com.lorvario.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.VideoView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.lorvario.homedzj.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

import app.router.RouterHelper;

/** A video album, and a video file played from a chat. */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    private static List<String> shown(Host host) {
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    @Test
    public void albumListsItsVideos() throws Exception {
        Host host = new Host();
        // openTag with the code VA1 leads to AlbumVideoActivity for that album.
        RouterHelper.getRouter().openTag(RuntimeEnvironment.getApplication(), "VA1");
        AlbumVideoActivity album = host.runUntilTop(AlbumVideoActivity.class, 5000);
        assertNotNull(album);
        // Waits for the last video's title, then checks the album's name and both of its entries.
        assertTrue(host.runUntil(() -> shown(host).contains("ECG basics 2"), 5000));
        assertTrue(shown(host).contains("ECG course"));
        assertTrue(shown(host).contains("ECG basics 1"));
        assertTrue(shown(host).contains("ECG basics 2"));
    }

    @Test
    public void videoFilePlaysAtOnce() throws Exception {
        Host host = new Host();
        Context context = RuntimeEnvironment.getApplication();
        // With an mp4 URL and true, openCaseDetail leads to VideoPlayerActivity, which the next
        // line waits for.
        RouterHelper.getRouter().openCaseDetail(context, "https://example.invalid/files/visit.mp4", true);
        VideoPlayerActivity player = host.runUntilTop(VideoPlayerActivity.class, 5000);
        assertNotNull(player);
        VideoView video = player.findViewById(R.id.video_view);
        assertTrue("the player fills the screen", com.galdalix.expert.host.Host.seen(video));
        // ShadowVideoView records the URI it was given and the last playback call made on it.
        // START means start() was called, not that any frames were played.
        assertEquals("https://example.invalid/files/visit.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void unknownAlbumListsNothing() throws Exception {
        Host host = new Host();
        RouterHelper.getRouter().openTag(RuntimeEnvironment.getApplication(), "VA9");
        AlbumVideoActivity album = host.runUntilTop(AlbumVideoActivity.class, 5000);
        // The condition never holds, so the page runs for its whole limit, and it must then still
        // be open and show none of VA1's texts.
        host.runUntil(() -> false, 500);
        assertFalse(album.isFinishing());
        assertFalse(shown(host).contains("ECG course"));
        assertFalse(shown(host).contains("ECG basics 1"));
    }
}
