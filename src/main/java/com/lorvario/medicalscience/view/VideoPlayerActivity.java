/*
 * Shows one video in a VideoView with the platform's playback controls, taking the address and the
 * autoplay choice from the launching intent's extras.
 */
package com.lorvario.medicalscience.view;

import router.Route;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BasePresenter;
import com.lorvario.medicalscience.R;

/**
 * Plays the video at "videoUrl"; "isAutoPlay" starts it at once.
 */
@Route("video/player")
public class VideoPlayerActivity extends BaseActivity<BasePresenter> {

    @Override
    public void initView(Bundle savedInstanceState) {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // Requires the videoUrl extra, since Uri.parse does not accept a null string.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        if (getIntent().getBooleanExtra("isAutoPlay", false)) {
            videoView.start();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen only plays the video it is handed.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }
}
