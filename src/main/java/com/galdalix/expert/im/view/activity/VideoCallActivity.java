package com.galdalix.expert.im.view.activity;

import router.Route;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.video.VideoCallDetail;
import com.common.base.model.video.VideoCallEvent;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.LogUtils;
import com.galdalix.expert.im.R;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

/**
 * 视频诊室: the video call that a counselling chat's guidance carries (ChatFragment.startVideoCall),
 * joined through Agora as the meeting screens join theirs; what happens is reported to the server.
 */
@Route("videoOrAudioCall/videoCall")
public class VideoCallActivity extends BaseActivity {

    private String callCode;
    private RtcEngine rtcEngine;
    private boolean joined;
    private TextView statusText;
    private FrameLayout remoteVideo;
    private FrameLayout localVideo;

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(() -> {
                joined = true;
                statusText.setText(R.string.im_call_waiting);
                report("JOINED");
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> {
                SurfaceView view = new SurfaceView(VideoCallActivity.this);
                remoteVideo.removeAllViews();
                remoteVideo.addView(view);
                rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                statusText.setText(R.string.im_call_on);
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> {
                remoteVideo.removeAllViews();
                statusText.setText(R.string.im_call_waiting);
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.im_activity_video_call;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        callCode = getIntent().getStringExtra("callCode");
        setHeadTitle(getIntent().getStringExtra("targetTitle"));
        statusText = findViewById(R.id.tv_call_status);
        remoteVideo = findViewById(R.id.fl_remote_video);
        localVideo = findViewById(R.id.fl_local_video);
        findViewById(R.id.tv_hang_up).setOnClickListener(v -> finish());
        statusText.setText(R.string.im_call_connecting);
        RequestHelper.subscribeWithError(ApiClient.getInstance().getApiService().getVideoCallDetail(callCode), this::join,
                throwable -> statusText.setText(R.string.im_call_cannot_start));
    }

    private void join(VideoCallDetail detail) {
        UserInfoManager.getInstance().setVideoCallId(callCode);
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getApplicationContext();
            config.mAppId = detail.appId;
            config.mEventHandler = eventHandler;
            rtcEngine = RtcEngine.create(config);
            rtcEngine.enableVideo();
            SurfaceView local = new SurfaceView(this);
            localVideo.addView(local);
            rtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            rtcEngine.joinChannel(detail.token, detail.channelName, null, detail.uid);
        } catch (Exception | UnsatisfiedLinkError e) {
            // Without Agora's native engine (a machine with no RTC device) the call can't start.
            LogUtils.e(e);
            rtcEngine = null;
            localVideo.removeAllViews();
            UserInfoManager.getInstance().setVideoCallId("");
            statusText.setText(R.string.im_call_cannot_start);
            report("JOIN_FAILED");
        }
    }

    private void report(String event) {
        RequestHelper.subscribe(ApiClient.getInstance().getApiService().reportVideoCallEvent(new VideoCallEvent(callCode, event)), data -> {
        });
    }

    @Override
    protected void onDestroy() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
            if (joined) {
                report("LEFT");
            }
            UserInfoManager.getInstance().setVideoCallId("");
        }
        super.onDestroy();
    }
}
