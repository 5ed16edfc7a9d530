/*
 * Plays a video full screen from the "url" string extra of the launching intent, with standard
 * media controls. create removes the title bar and sets full-screen flags before the layout is
 * set, injects the annotated views, and starts playback through initView. A loading layout is
 * shown while the video loads and is hidden once the player reports it is prepared.
 */
package com.galdalix.expert.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * @功能描述 :  视频播放界面
 */
public class ActVideoShow extends XActivity {
    @ViewInject(R.id.video)
    private VideoView video;
    @ViewInject(R.id.video_progress)
    private LinearLayout video_progress;

    private String uristr = "";

    @Override
    protected void create(Bundle arg0) {
        // Window features must be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_video_show);
        ViewUtils.inject(this);
        initView();
        // The progress layout made visible in initView stays on screen until the media is prepared
        // and this listener hides it.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                video_progress.setVisibility(android.view.View.GONE);
            }
        });
    }

    private void initView() {
        // Any exception while reading the extra, parsing the URI or starting playback is only
        // printed, so the screen stays open with its loading layout.
        try {
            uristr = getIntent().getStringExtra("url");
            Toast.makeText(ActVideoShow.this, "正在加载视频，请稍等...",
                    Toast.LENGTH_LONG).show();
            video_progress.setVisibility(View.VISIBLE);
            video = (VideoView) findViewById(R.id.video);
            Uri uri = Uri.parse(uristr);
            video.setMediaController(new MediaController(this));
            video.setVideoURI(uri);
            video.start();
            video.requestFocus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected String getPageName() {
        return getId();
    }
}
