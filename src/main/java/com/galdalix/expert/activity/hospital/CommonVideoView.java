/*
 * Wraps a VideoView that fills this frame and has a MediaController for playback controls.
 * setFullScreen and setNormalScreen switch this view's height, saving the height in between and
 * hiding another view while full screen.
 */
package com.galdalix.expert.activity.hospital;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays a video with the system controls, in its place or filling the screen. */
public class CommonVideoView extends FrameLayout {
    private final VideoView video;
    private int normalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View hidden;

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        video.setMediaController(new MediaController(context));
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(String url) {
        // A null url is ignored, so nothing plays.
        if (url == null) return;
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    /** Fills the screen, hiding the given view until setNormalScreen. */
    public void setFullScreen(View other) {
        hidden = other;
        if (other != null) other.setVisibility(GONE);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Saved so that setNormalScreen can restore it; before any full-screen switch it holds
        // WRAP_CONTENT.
        normalHeight = params.height;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }

    public void setNormalScreen() {
        if (hidden != null) hidden.setVisibility(VISIBLE);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = normalHeight;
        setLayoutParams(params);
    }
}
