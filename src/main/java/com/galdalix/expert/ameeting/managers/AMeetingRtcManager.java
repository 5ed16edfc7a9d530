/*
 * Runs one Agora RTC engine for a meeting broadcast: it requests permissions, joins a channel,
 * tracks which remote uids have audio or video unmuted, and publishes a transcoded RTMP stream
 * built from those users. init must be called with an Activity before getInstance; initialize then
 * requests permissions and joins, and setRtmpUrl followed by setSpeakers starts or refreshes the
 * stream. Engine callbacks in the inner handler update streamStates, streamInfos and
 * activeSpeakerUid, and while streaming, audio changes rebuild hiddenSpeakers and restart
 * transcoding. Control actions such as mute, kick-out, ping and pong travel as JSON over one
 * engine data stream, and main-thread timeouts remove users who do not answer a ping.
 */
package com.galdalix.expert.ameeting.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.model.ameeting.AMeetingClientCredential;
import com.common.base.model.ameeting.AMeetingParticipantStatus;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.google.gson.Gson;
import com.galdalix.expert.ameeting.R;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.UserInfo;
import io.agora.rtc2.live.LiveTranscoding;
import io.agora.rtc2.live.LiveTranscoding.TranscodingUser;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.galdalix.expert.BuildConfig;
import model.ControlMessage;
import model.StreamInfo;
import model.StreamState;

/**
 * 会议直播Rtc管理
 *
 */
public class AMeetingRtcManager {
    /**
     * 日志的文件夹
     */
    private static final String LOG_FOLDER = "log";

    /**
     * 日志文件的名字
     */
    private static final String LOG_FILE_NAME = "agora-rtc.log";

    /**
     * Written only inside the synchronized block of getInstance but read outside it, so volatile
     * keeps the double-checked read from seeing a half-built instance; destroy sets it back to
     * null.
     */
    private static volatile AMeetingRtcManager sInstance;
    /**
     * Set by init and shared by every instance; getActivity casts it to Activity, so init needs an
     * Activity, and getInstance throws while this is null.
     */
    private static Context appContext;
    /**
     * Bound to the main looper of the context given to init; it runs the five-second ping timeouts
     * held in pendingTimeouts.
     */
    private static Handler mainHandler;

    /**
     * 声网rtc
     */
    private RtcEngine rtcEngine;
    /**
     * callback
     */
    private MeetingCallback callback;
    /**
     * 加入频道的凭证
     */
    private AMeetingClientCredential credential;
    /**
     * 频道名
     */
    private String channelName;
    /**
     * 推流地址
     */
    private String rtmpUrl;
    /**
     * 是否正在推流
     */
    private boolean isStreaming = false;
    /******************************** 推流状态*********************************************/
    private boolean audioEnabled = false;
    private boolean videoEnabled = false;
    /******************************** 会议信息*********************************************/
    private String meetingId;
    /**
     * 当前主讲人列表
     */
    private List<AMeetingBean.MainSpeaker> speakers;

    /**
     * 实际渲染需要混屏的speak--需要通过participants、streamStates得到
     */
    private List<AMeetingBean.MainSpeaker> hiddenSpeakers;
    /**
     * 所有已加入的在线参会人
     */
    private List<AMeetingBean.MainSpeaker> participants;
    /**
     * 当前可见用户
     */
    private List<AMeetingBean.MainSpeaker> visibleParticipants;
    /**
     * 当前主讲人
     */
    private AMeetingBean.MainSpeaker currentSpeaker;
    /**
     * 辅讲人
     */
    private AMeetingBean.MainSpeaker secondarySpeaker;

    /**
     * 是否是同一个主讲人
     */
    private boolean isSameSpeaker;

    /**
     * Size of the transcoding canvas; updateResolution may replace it with a shared screen's size,
     * and resetResolution restores these defaults, which match the 640x360 encoder size.
     */
    private int canvasWidth = 640;
    private int canvasHeight = 360;

    /**
     * Created lazily by prepareTranscoding and kept for the life of the instance; only its width,
     * height and users change between restarts.
     */
    private LiveTranscoding transcoding;

    /**
     * 允许的最大在线数量 默认20
     */
    private int maxParticipants = 20;

    /**
     * 本地与远端视图
     */
    private HashMap<String, SurfaceView> surfaceViews = new HashMap<>();

    /**
     * 参与者音视频流状态，用户离线时移除
     */
    private List<StreamState> streamStates = new ArrayList<>();

    /**
     * 共享屏幕流的宽高，用于调整转码分辨率
     */
    private List<StreamInfo> streamInfos = new ArrayList<>();

    /**
     * 当前活动用户的uid
     */
    private int activeSpeakerUid = -1;

    /**
     * dataStreamId
     */
    private int dataStreamId = -1;

    /**
     * The one handler given to RtcEngineConfig when the engine is created and removed again in
     * destroy.
     */
    private RtcEventHandler eventHandler = new RtcEventHandler();

    /**
     * Set to true only on a join or rejoin success when a callback is present, and reset to false
     * when joinRtcChannel fails.
     */
    private boolean isJoining = false;


    /**
     * 等待pong的超时任务
     */
    private HashMap<String, Runnable> pendingTimeouts = new HashMap<>();

    /**
     * 构造初始化
     */
    private AMeetingRtcManager() {
    }

    /**
     * 对RtcEngine进行VideoEncoderConfiguration设置，包含分辨率、帧率、比特率等。
     */
    private void configureEncoder() {
        // Called once, right after the engine is created, so every video the engine sends uses
        // 640x360, 15 fps and a fixed landscape orientation.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, //帧率
                0, // 比特率(Bitrate): 视频传输的数据速率 default :STANDARD_BITRATE
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE // 方向模式：固定横屏
        );
        configuration.mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED;//设置镜像
        rtcEngine.setVideoEncoderConfiguration(configuration);
    }

    /**
     * 释放Context
     */
    public static void releaseContext() {
        // After this runs, getInstance throws until init supplies a context again.
        if (appContext != null) {
            appContext = null;
        }
    }

    private void resetResolution() {
        // Restores the 640x360 canvas, used whenever there is not exactly one screen-sharing
        // speaker with a known stream size.
        canvasWidth = 640;
        canvasHeight = 360;
    }

    /**
     * 设置保持屏幕唤醒状态
     */
    private void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            // Needs appContext to be an Activity with a window; it is called with true once
            // permissions are granted.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 通过uid获得流状态
     */
    private StreamState findStreamState(int uid) {
        // Linear scan that returns the first entry with this uid, or null when the list is empty
        // or nothing matches. A camera uid and a share-screen uid are separate entries.
        if (!ListUtils.isEmpty(streamStates)) {
            for (StreamState userInfo : streamStates) {
                if (userInfo != null && userInfo.getUid() == uid) {
                    return userInfo;
                }
            }
        }
        return null;
    }

    private Activity getActivity() {
        // The cast throws ClassCastException unless init was given an Activity; setKeepScreenOn,
        // the permission request and every runOnUiThread call in the handler rely on it.
        return (Activity) appContext;
    }

    private int getDataStreamId() {
        // Creates a reliable, ordered data stream only while the cached id is negative and an
        // engine exists. A valid id is cached so every send reuses one stream, and a negative
        // result stays negative so the next call tries again.
        if (dataStreamId < 0 && rtcEngine != null) {
            dataStreamId = rtcEngine.createDataStream(true, true);
        }
        return dataStreamId;
    }

    /**
     * 获取网格布局转码用户
     * 布局样式为：宫格布局
     *
     * @param canvasHeight 画布高度
     * @param canvasWidth  画布宽度
     * @return TranscodingUser 列表
     */
    private ArrayList<TranscodingUser> buildGridLayout(List<AMeetingBean.MainSpeaker> speakers, int canvasWidth, int canvasHeight) {
        // The grid shape depends only on the speaker count. Hidden speakers are counted only to
        // size the list and are appended later at zero size.
        int onlineRtcSpeakerUserCount = speakers.size();
        int multipleSpeakerUserCount = ListUtils.isEmpty(hiddenSpeakers) ? 0 : hiddenSpeakers.size();
        int totalVideoUserCount = onlineRtcSpeakerUserCount + multipleSpeakerUserCount;
        ArrayList<TranscodingUser> userList = new ArrayList<>(totalVideoUserCount);

        int columnNum = 1;
        int rowNum = 1;
        int avatarWidth = canvasWidth;
        int avatarHeight = canvasHeight;
        // One speaker, or none, gets a single tile that fills the whole canvas.
        if (onlineRtcSpeakerUserCount <= 1) {
            columnNum = 1;
            rowNum = 1;
            avatarWidth = canvasWidth;
            avatarHeight = canvasHeight;
        } else if (onlineRtcSpeakerUserCount <= 4) {//显示两列
            // Two to four speakers use two columns, each half the canvas width.
            columnNum = 2;
            avatarWidth = canvasWidth / columnNum;
            // Tile height keeps a 16:9 ratio from the tile width using integer division; on a
            // 640-wide canvas each tile is 320x180.
            avatarHeight = avatarWidth * 9 / 16;

            // Rows are the speaker count divided by the columns, rounded up: 3 speakers in 2
            // columns give 2 rows.
            rowNum = onlineRtcSpeakerUserCount % columnNum == 0 ? onlineRtcSpeakerUserCount / columnNum : onlineRtcSpeakerUserCount / columnNum + 1;
        } else {//显示3列
            // Five or more speakers use three columns; on 640x360 each tile is 213 wide and
            // 213*9/16 = 119 high, and 5 or 6 speakers give 2 rows.
            columnNum = 3;
            avatarWidth = canvasWidth / columnNum;
            avatarHeight = avatarWidth * 9 / 16;

            rowNum = onlineRtcSpeakerUserCount % columnNum == 0 ? onlineRtcSpeakerUserCount / columnNum : onlineRtcSpeakerUserCount / columnNum + 1;
        }

        // Centres the block of rows vertically. 2 speakers on 640x360 give (360 - 180)/2 = 90, and
        // 5 speakers give (360 - 2*119)/2 = 61.
        int yTopPadding = (canvasHeight - rowNum * avatarHeight) / 2;
        for (int i = 0; i < onlineRtcSpeakerUserCount; i++) {
            // Tiles fill row by row: with 3 columns, index 4 lands in column 1, row 1, at x=213
            // and y=119+61=180 on the default canvas.
            int indexW = i % columnNum;
            int indexH = i / columnNum;
            TranscodingUser user = new TranscodingUser();
            AMeetingBean.MainSpeaker speaker = speakers.get(i);
            // A null speaker is skipped but still uses up its index, so its tile slot stays empty.
            if (speaker == null) {
                continue;
            }
            // The camera uid is used when it has a stream state, and the share-screen uid
            // otherwise, so a speaker who only shares a screen still fills the tile.
            user.uid = findStreamState(speaker.getUid()) == null ? speaker.getShareScreenUid() : speaker.getUid();//声网uid
            user.alpha = 1;
            user.zOrder = 0;
            user.audioChannel = 0;
            user.x = indexW * avatarWidth;
            user.y = indexH * avatarHeight + yTopPadding;
            LogUtils.debug("getGridLayout=" + yTopPadding + "-user.x-user.y=" + user.x + "-=" + user.y);
            user.width = avatarWidth;
            user.height = avatarHeight;
            userList.add(user);
        }
        // Hidden speakers are added after all visible tiles.
        addHiddenUsers(userList);
        return userList;
    }

    /**
     * 获取单例，需先调用init
     *
     * @return
     */
    public static AMeetingRtcManager getInstance() {
        // Throws a RuntimeException with an empty message until init has set appContext; the
        // instance itself is created on the first call.
        if (appContext == null) {
            throw new RuntimeException("");
        }
        // Double-checked locking: the outer test avoids the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (sInstance == null) {
            synchronized (AMeetingRtcManager.class) {
                if (sInstance == null) {
                    sInstance = new AMeetingRtcManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 根据视频的宽高比调整分辨率
     */
    private void updateResolution() {
        // Only one case changes the canvas: exactly one speaker whose share-screen uid has a
        // stream state and a recorded frame size. Every other path resets to 640x360, and speakers
        // must be non-null here.
        if (speakers.size() == 1) {
            AMeetingBean.MainSpeaker mainSpeaker = speakers.get(0);
            if (mainSpeaker != null) {
                if (findStreamState(mainSpeaker.getShareScreenUid()) != null) {
                    StreamInfo streamInfo = findStreamInfo(mainSpeaker.getShareScreenUid());
                    if (streamInfo != null) {
                        // A landscape stream sets the canvas to its own size; for example, a
                        // 1920x1080 share gives a 1920x1080 canvas.
                        if (streamInfo.getHeight() > 0 && streamInfo.getWidth() > streamInfo.getHeight()) {
                            canvasWidth = streamInfo.getWidth();
                            streamInfo.getWidth();
                            canvasHeight = streamInfo.getHeight();
                        } else if (streamInfo.getHeight() > 0 && streamInfo.getWidth() < streamInfo.getHeight()) {
                            // A portrait stream gives a square canvas the length of its height;
                            // for example, 720x1280 becomes 1280x1280. Equal width and height, or
                            // a height of 0, leaves the canvas as it was.
                            canvasWidth = streamInfo.getHeight();
                            canvasHeight = streamInfo.getHeight();
                        }
                    } else {
                        resetResolution();
                    }
                } else {
                    resetResolution();
                }
            } else {
                resetResolution();
            }
        } else {
            resetResolution();
        }
    }

    /**
     * 通过uid查找参会人
     *
     * @param uid
     * @return
     */
    private AMeetingBean.MainSpeaker findSpeakerByUid(int uid) {
        // Matches either the camera uid or the share-screen uid and returns the first participant
        // that fits, or null.
        if (!ListUtils.isEmpty(this.participants)) {
            for (AMeetingBean.MainSpeaker userInfo : this.participants) {
                if (uid == userInfo.getUid() || uid == userInfo.getShareScreenUid()) {
                    return userInfo;
                }
            }
        }
        return null;
    }

    /**
     * 获取PiP（画中画）转码用户
     * 布局样式为：背景用户全屏
     *
     * @param backgroundUes  背景用户uid
     * @param foregroundUser 前景用户uid
     * @param canvasHeight   画布高度
     * @param canvasWidth    画布宽度
     * @return TranscodingUser 列表
     */
    private ArrayList<TranscodingUser> buildPipLayout(int backgroundUes, int foregroundUser, int canvasWidth, int canvasHeight) {
        // The list holds the background user, the foreground user and one zero-size entry for each
        // hidden speaker.
        int multipleSpeakerUserCount = ListUtils.isEmpty(hiddenSpeakers) ? 0 : hiddenSpeakers.size();

        int totalVideoUserCount = 1 + 1 + multipleSpeakerUserCount;
        ArrayList<TranscodingUser> userList = new ArrayList<>(totalVideoUserCount);
        // 配置画中画主讲人用户信息
        TranscodingUser backgroundUser = new TranscodingUser();
        // The background, which is the shared screen when buildTranscodingUsers calls this, covers
        // the whole canvas at zOrder 1.
        backgroundUser.uid = backgroundUes;
        backgroundUser.alpha = 1;
        backgroundUser.zOrder = 1;
        backgroundUser.audioChannel = 0;
        backgroundUser.x = 0;
        backgroundUser.y = 0;
        backgroundUser.width = canvasWidth;
        backgroundUser.height = canvasHeight;
        // 配置画中画辅讲人信息
        TranscodingUser foregroundUser1 = new TranscodingUser();
        foregroundUser1.uid = foregroundUser;
        foregroundUser1.alpha = 1;
        foregroundUser1.zOrder = 2;
        foregroundUser1.audioChannel = 0;
        // The foreground is a fixed 192x108 box whose right and bottom edges sit 20 pixels inside
        // the canvas. On 640x360 it spans x 428 to 620 and y 232 to 340, drawn above the
        // background at zOrder 2.
        foregroundUser1.x = canvasWidth - 212;
        foregroundUser1.y = canvasHeight - 128;
        foregroundUser1.width = 192;
        foregroundUser1.height = 108;

        // The order is background, then foreground, then hidden users.
        userList.add(backgroundUser);
        userList.add(foregroundUser1);
        addHiddenUsers(userList);
        return userList;
    }

    /**
     * 开始转码推流
     */
    private void startTranscodingStream() {
        // prepareTranscoding must run first, because it creates the transcoding object and sets
        // the canvas size that the layout is built against. Each call sends the whole
        // configuration to rtmpUrl again.
        prepareTranscoding();
        ArrayList<TranscodingUser> users = buildTranscodingUsers(transcoding.width, transcoding.height);
        transcoding.setUsers(users);
        // Needs a non-null engine and speakers list; setSpeakers, startRtmpStream and
        // restartTranscoding all end up here.
        rtcEngine.startRtmpStreamWithTranscoding(rtmpUrl, transcoding);
    }

    /***
     * 构建静音命令
     *
     * @return
     */
    private String buildMuteAudioMessage() {
        // Serialises a MUTE_AUDIO action with no params to JSON. A serialisation error is
        // swallowed and null is returned, which muteAllRemoteAudio treats as nothing to send.
        String muteAudioMessage = null;
        try {
            ControlMessage muteAudioBean = new ControlMessage("ACTION", "MUTE_AUDIO", null);
            Gson gson = new Gson();
            muteAudioMessage = gson.toJson(muteAudioBean);
        } catch (Exception e) {
        }
        return muteAudioMessage;
    }

    /***
     * 更新用户的声音状态
     *
     * @param uid
     */
    private void updateAudioMuted(int uid, boolean isMuted) {
        // Keeps streamStates in step with a uid's audio. An unknown uid gets a new entry with
        // video marked muted, and a known uid's entry is dropped once both audio and video are
        // muted.
        StreamState userInfo = findStreamState(uid);
        if (userInfo == null) {
            // The new entry is added whatever isMuted is; for example, updateAudioMuted(7, true)
            // on an unknown uid 7 stores an entry with both flags set.
            userInfo = new StreamState(uid);
            userInfo.setAudioMuted(isMuted);
            userInfo.setVideoMuted(true);
            streamStates.add(userInfo);
        } else {
            userInfo.setAudioMuted(isMuted);
            if (userInfo.isAudioMuted() && userInfo.isVideoMuted()) {
                streamStates.remove(userInfo);
            }
        }
    }

    /**
     * 通过uid获得流宽高
     */
    private StreamInfo findStreamInfo(int uid) {
        // Linear scan of the recorded screen-share sizes; returns null when no first frame has
        // been recorded for the uid.
        for (StreamInfo e : streamInfos) {
            if (e.getUid() == uid) {
                return e;
            }
        }
        return null;
    }

    /***
     * 更新用户的视频状态
     *
     * @param uid
     */
    private void updateVideoMuted(int uid, boolean isMuted) {
        // Works like updateAudioMuted but for video; a new uid gets its audio marked muted.
        StreamState userInfo = findStreamState(uid);
        if (userInfo == null) {
            userInfo = new StreamState(uid);
            userInfo.setAudioMuted(true);
            userInfo.setVideoMuted(isMuted);
            streamStates.add(userInfo);
        } else {
            userInfo.setVideoMuted(isMuted);
            // The entry is removed and re-added unless both flags are now muted, which also moves
            // it to the end of streamStates. kickOutExcessUsers and getStreamingSpeakers walk the
            // list in that order.
            streamStates.remove(userInfo);
            if (!userInfo.isAudioMuted() || !userInfo.isVideoMuted()) {
                streamStates.add(userInfo);
            }
        }
    }


    /**
     * 获取所有在线主讲人
     *
     * @return
     */
    private List<AMeetingBean.MainSpeaker> getOnlineSpeakers() {
        // Returns null, not an empty list, when there are no participants or no stream states.
        // Otherwise it returns, in participant order, the participants that have an unmuted audio
        // state on either uid.
        if (ListUtils.isEmpty(participants) || ListUtils.isEmpty(streamStates)) {
            return null;
        }
        List<AMeetingBean.MainSpeaker> speakers = new ArrayList<>();
        for (AMeetingBean.MainSpeaker speaker : participants) {
            if (speaker != null) {
                if (isSpeakerStreaming(speaker)) {
                    speakers.add(speaker);
                }
            }
        }
        return speakers;
    }

    /**
     * 获取非主讲人的在线主讲人（去除主讲人和重复主讲人）
     *
     * @return
     */
    private List<AMeetingBean.MainSpeaker> getUniqueOnlineSpeakers() {
        // Keeps the online participants whose account code matches none in speakers;
        // addHiddenUsers mixes these in at zero size. Returns null when either list is empty.
        List<AMeetingBean.MainSpeaker> onlineSpeakers = getOnlineSpeakers();
        if (ListUtils.isEmpty(onlineSpeakers) || ListUtils.isEmpty(speakers)) {
            return null;
        }
        List<AMeetingBean.MainSpeaker> uniqueOnlineSpeakers = new ArrayList<>();
        for (AMeetingBean.MainSpeaker speaker : onlineSpeakers) {
            if (speaker != null) {
                if (!isDuplicateAccount(speaker)) {
                    uniqueOnlineSpeakers.add(speaker);
                }
            }
        }
        return uniqueOnlineSpeakers;
    }


    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // Must be called before getInstance and with an Activity; calling it again replaces the
        // context and handler for every later call.
        appContext = context;
        mainHandler = new Handler(context.getMainLooper());
    }


    /**
     * 加入会议
     */
    private void joinRtcChannel() {
        try {
            // The engine is built only when none exists and a credential is set; later calls reuse
            // it and only join again. Local audio and video start muted, so the user enters the
            // channel without sending media.
            if (rtcEngine == null) {
                if (credential != null) {
                    RtcEngineConfig config = new RtcEngineConfig();
                    config.mContext = appContext;
                    config.mAppId = credential.appId;
                    config.mEventHandler = eventHandler;
                    // Debug builds write an info-level engine log, capped at 2 * 1024 KB, to the
                    // path from getLogFilePath.
                    if (BuildConfig.DEBUG) {
                        RtcEngineConfig.LogConfig logConfig = new RtcEngineConfig.LogConfig();
                        logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO);
                        logConfig.filePath = getLogFilePath(appContext);
                        logConfig.fileSizeInKB = 2 * 1024;
                        config.mLogConfig = logConfig;
                    }
                    rtcEngine = RtcEngine.create(config);
                    //设置频道场景
                    rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                    //设置音频参数
                    rtcEngine.setParameters("{\"che.audio.live_for_comm\":true}");
                    //设置视频编码
                    configureEncoder();
                    //启动视频模块
                    rtcEngine.enableVideo();
                    //启动说话人音量提示 音量提示间隔、返回xx个说话声音音量最高 音量值
                    rtcEngine.enableAudioVolumeIndication(1000, 3, true);
                    //关闭音频与视频
                    rtcEngine.muteLocalAudioStream(true);
                    rtcEngine.muteLocalVideoStream(true);
                }
            }
            // 加入频道
            rtcEngine.joinChannel(credential.token, channelName, credential.userAccount, credential.uid);
        } catch (Exception | UnsatisfiedLinkError e) {
            // Without Agora's native engine (a machine with no RTC device) the join fails here.
            e.printStackTrace();
            // Any exception or native link error clears isJoining and reports onJoinFailed, so
            // callback must already be set, as initialize does before requesting permissions.
            isJoining = false;
            callback.onJoinFailed();
        }
    }

    /**
     * Sets the mixed stream's fixed settings only once: 44.1 kHz stereo audio at 48 kbps, and 1200
     * kbps video at 30 fps with high profile. Every call refreshes the size through
     * updateResolution.
     */
    private void prepareTranscoding() {
        if (transcoding == null) {
            transcoding = new LiveTranscoding();
            transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
            transcoding.audioChannels = 2;
            transcoding.audioBitrate = 48;
            transcoding.videoBitrate = 1200;
            transcoding.videoFramerate = 30;
            transcoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;
        }
        // Runs on every restart, so the canvas follows the current speaker and screen-share state.
        this.updateResolution();
        transcoding.width = canvasWidth;
        transcoding.height = canvasHeight;
    }

    /**
     * 获取日志路径
     */
    public static String getLogFilePath(Context context) {
        // On Android 10 and later the log goes under the app's external Documents folder; earlier
        // versions use a package-named folder on shared external storage.
        File logDir = null;
        // 适配 Android 10+ 分区存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 使用应用专属外部存储（无需申请 WRITE_EXTERNAL_STORAGE）
            File baseDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            logDir = new File(baseDir, LOG_FOLDER);
        } else {
            // 兼容旧版本
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // If mkdir fails on this branch, logDir becomes null and the check below skips it.
            String logPath = baseDir + File.separator + context.getPackageName() + File.separator + LOG_FOLDER;
            logDir = new File(logPath);
            if (!logDir.exists() && !logDir.mkdir()) {
                logDir = null; // 创建失败
            }
        }

        // 检查/创建日志目录
        if (logDir != null && !logDir.exists() && !logDir.mkdir()) {
            return ""; // 创建失败
        }

        // 返回文件路径
        return new File(logDir, LOG_FILE_NAME).getAbsolutePath();
    }

    /**
     * 是否正在推流
     *
     * @param speaker
     * @return
     */
    private boolean isSpeakerStreaming(AMeetingBean.MainSpeaker speaker) {
        // A speaker counts as streaming when either of its uids has a state with audio unmuted;
        // the video flag is ignored.
        for (StreamState e : streamStates) {
            if (speaker.getUid() == e.getUid() || speaker.getShareScreenUid() == e.getUid()) {
                if (!e.isAudioMuted()) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 是否可见参与者
     * @param userInfo
     * @return
     */
    private boolean isVisibleParticipant(StreamState userInfo) {
        // True when the state's uid is the camera or share-screen uid of any visible participant.
        boolean isVisibleParticipant = false;
        if (!ListUtils.isEmpty(visibleParticipants)) {
            for (AMeetingBean.MainSpeaker e : visibleParticipants) {
                if (userInfo.getUid() == e.getUid() || userInfo.getUid() == e.getShareScreenUid()) {
                    isVisibleParticipant = true;
                }
            }
        }
        return isVisibleParticipant;

    }

    /***
     * 是否有帐号是有重复的
     * @param speaker
     * @return
     */
    private boolean isDuplicateAccount(AMeetingBean.MainSpeaker speaker) {
        // Compares account codes with every current speaker, and a speaker with an empty code
        // never matches. With speakers A and B, an online participant who has A's code is a
        // duplicate and is therefore not hidden.
        boolean duplicateAccount = false;
        for (AMeetingBean.MainSpeaker s : speakers) {
            if (!TextUtils.isEmpty(s.getAccountCode()) && s.getAccountCode().equals(speaker.getAccountCode())) {
                duplicateAccount = true;
                break;
            }
        }
        return duplicateAccount;
    }

    /***
     * 是否是共享屏幕
     * @param uid
     * @return
     */
    private boolean isScreenShareUid(int uid) {
        // True only for a uid that is some participant's share-screen uid; onFirstRemoteVideoFrame
        // uses it to record sizes only for shared screens.
        if (!ListUtils.isEmpty(this.participants)) {
            for (AMeetingBean.MainSpeaker userInfo : this.participants) {
                if (uid == userInfo.getShareScreenUid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 构建踢人命令
     *
     * @return
     */
    private String buildKickOutMessage(int kickedOutUid) {
        // Serialises KICK_OUT with the target uid as its only param, or returns null on a
        // serialisation error, which sendStreamMessage then ignores.
        try {
            List<Integer> uids = new ArrayList<>(1);
            uids.add(kickedOutUid);
            ControlMessage muteAudioBean = new ControlMessage("ACTION", "KICK_OUT", uids);
            Gson gson = new Gson();
            return gson.toJson(muteAudioBean);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Ping-timeout path from handleParticipantStatus: it drops the cached view, tells the callback
     * the user left and forgets the uid's stream state.
     */
    private void removeRemoteUser(int uid) {
        String uidKey = String.valueOf(uid);
        if (surfaceViews.get(uidKey) != null) {
            surfaceViews.remove(uidKey);
        }
        if (callback != null) {
            callback.onUserLeft(uid);
        }
        removeStreamState(uid);
    }

    /**
     * Decides how to handle a uid the engine reported offline, once the server status query has
     * returned.
     */
    private void handleParticipantStatus(int uid, AMeetingParticipantStatus status) {
        //如果直接离开（多端登录，不需要发送ping）
        if (status != null && "LEAVE".equals(status.eventType)) {
            String uidKey = String.valueOf(uid);
            if (surfaceViews.get(uidKey) != null) {
                surfaceViews.remove(uidKey);
            }
            if (callback != null) {
                callback.onUserLeft(uid);
            }
            removeStreamState(uid);
        } else {
            //发送ping命令
            sendPing(uid);
            // Any status other than LEAVE keeps the user for now: a PING is sent and removal is
            // scheduled for 5000 ms later, and a PONG from that uid cancels it. For example, uid
            // 1001 answering within 5 s keeps its stream state.
            Runnable timeout = () -> removeRemoteUser(uid);
            // Stored under the uid as a string, so a second entry for the same uid replaces the
            // first one in the map.
            pendingTimeouts.put("" + uid, timeout);
            mainHandler.postDelayed(timeout, 5000);
        }
    }

    /**
     * Same removal steps as removeRemoteUser, used when the status query itself failed.
     */
    private void removeUserAfterTimeout(int uid) {
        String uidKey = String.valueOf(uid);
        if (surfaceViews.get(uidKey) != null) {
            surfaceViews.remove(uidKey);
        }
        if (callback != null) {
            callback.onUserLeft(uid);
        }
        removeStreamState(uid);
    }

    /**
     * A failed status query is handled like a non-LEAVE status: ping the uid, then remove it after
     * 5000 ms unless a PONG arrives.
     */
    private void handleStatusError(int uid, Throwable throwable) {
        sendPing(uid);
        Runnable timeout = () -> removeUserAfterTimeout(uid);

        pendingTimeouts.put("" + uid, timeout);
        mainHandler.postDelayed(timeout, 5000);

    }

    /**
     * 构建ping命令
     *
     * @return
     */
    private String buildPingMessage(int fromUid) {
        // Builds a PING whose only param is the uid being probed; the receiving PING branch
        // replies to the sender without reading that param.
        try {
            List<Integer> uids = new ArrayList<>(1);
            uids.add(fromUid);
            ControlMessage pingBean = new ControlMessage("ACTION", "PING", uids);
            Gson gson = new Gson();
            return gson.toJson(pingBean);
        } catch (Exception e) {
            return null;
        }
    }

    /***
     * 构建pong命令
     * @return
     */
    private String buildPongMessage(int fromUid) {
        // Builds a PONG that names the uid it answers. The receiver cancels the timeout stored
        // under the sender's uid, not under this param.
        try {
            List<Integer> uids = new ArrayList<>(1);
            uids.add(fromUid);
            ControlMessage pongBean = new ControlMessage("ACTION", "PONG", uids);
            Gson gson = new Gson();
            return gson.toJson(pongBean);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 删除流状态
     *
     * @param uid
     */
    private void removeStreamState(int uid) {
        // Does nothing when the uid has no state.
        StreamState streamState = findStreamState(uid);
        if (streamState != null) {
            streamStates.remove(streamState);
        }
    }

    /**
     * Adds each hidden speaker by camera uid with alpha 0 and a 0x0 box at the origin, so it is in
     * the transcoding user list without taking any visible area.
     */
    private void addHiddenUsers(ArrayList<TranscodingUser> userList) {
        if (!ListUtils.isEmpty(hiddenSpeakers)) {
            for (AMeetingBean.MainSpeaker speaker : hiddenSpeakers) {
                TranscodingUser hiddenUser = new TranscodingUser();
                hiddenUser.uid = speaker.getUid();
                hiddenUser.alpha = 0;
                hiddenUser.zOrder = 1;
                hiddenUser.audioChannel = 0;
                hiddenUser.x = 0;
                hiddenUser.y = 0;
                hiddenUser.width = 0;
                hiddenUser.height = 0;
                userList.add(hiddenUser);
            }
        }
    }

    /***
     * 构建转码流
     * @param canvasWidth
     * @param canvasHeight
     * @return
     */
    private ArrayList<TranscodingUser> buildTranscodingUsers(int canvasWidth, int canvasHeight) {
        // Picture-in-picture is used only for exactly one speaker whose camera and share-screen
        // uids both have stream states, with the screen as background and the camera as
        // foreground. Every other case, including several speakers, uses the grid.
        if (speakers.size() == 1) {
            AMeetingBean.MainSpeaker mainSpeaker = speakers.get(0);
            if (mainSpeaker != null) {
                if (findStreamState(mainSpeaker.getUid()) != null) {
                    if (findStreamState(mainSpeaker.getShareScreenUid()) != null) {
                        return buildPipLayout(mainSpeaker.getShareScreenUid(), mainSpeaker.getUid(), canvasWidth, canvasHeight);
                    } else {
                        return buildGridLayout(speakers, canvasWidth, canvasHeight);
                    }
                } else {
                    return buildGridLayout(speakers, canvasWidth, canvasHeight);
                }
            } else {
                return buildGridLayout(speakers, canvasWidth, canvasHeight);
            }
        } else {
            return buildGridLayout(speakers, canvasWidth, canvasHeight);
        }
    }

    /**
     * 发送流消息
     *
     * @param message
     */
    private void sendStreamMessage(String message) {
        // Null or empty messages are dropped. The id is fetched when it is not positive, and a
        // message is sent only with a positive id, so a stream id of 0 never carries one.
        if (!TextUtils.isEmpty(message)) {
            if (dataStreamId <= 0) {
                dataStreamId = getDataStreamId();
            }
            if (dataStreamId > 0) {
                rtcEngine.sendStreamMessage(dataStreamId, message.getBytes());//这个是保证数据可靠性的
            }
        }
    }

    /**
     * Needs an existing engine; before the first join the change is skipped without notice.
     */
    public void setClientRole(int clientRole) {
        if (rtcEngine != null) {
            //此切换不重新加入频道，只适用于直播频道类型。视频质量会变化
            rtcEngine.setClientRole(clientRole);
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissionsAndJoin() {
        // Requests microphone, camera and storage permissions; the screen is kept on and the join
        // starts only when they are granted. Denial falls through to the library's default
        // handling and leaves isJoining unchanged.
        PermissionUtils.request(getActivity(), new PermissionCallback() {
            @Override
            public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... permissions) {
                super.onDenied(activity, deniedPermissions, permissions);
            }

            @Override
            public void onGranted() {
                // The join comes after keep-screen-on; joinRtcChannel reports its own failures
                // through callback.onJoinFailed, so the toast shows in either case.
                setKeepScreenOn(true);
                joinRtcChannel();
                ToastUtils.show("正在进入会议直播");
            }

            @Override
            public void onToSetting(Activity activity) {
                super.onToSetting(activity);
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 更新麦克风和相机状态 -- 更改本地开关状态
     */
    public void setMuteFlags(boolean audioMuted, boolean videoMuted) {
        // Stores audioMuted into audioEnabled and videoMuted into videoEnabled exactly as passed.
        audioEnabled = audioMuted;
        videoEnabled = videoMuted;
    }


    /**
     * 处理控制消息
     *
     * @param controlMessage
     */
    public void handleControlMessage(ControlMessage controlMessage) {
        // Acts on a control message by its action name and ignores unknown actions. When a
        // callback is set, the mute and KICK_OUT branches read currentSpeaker, so it must be set.
        if ("MUTE_AUDIO".equals(controlMessage.getAction())) {
            muteLocalAudio(true);
            if (callback != null) {
                callback.onAudioMuteChanged(currentSpeaker.getUid(), true, true);
            }
        } else if ("MUTE_VIDEO".equals(controlMessage.getAction())) {
            muteLocalVideo(true);
            if (callback != null) {
                callback.onVideoMuteChanged(currentSpeaker.getUid(), true, true);
            }
        } else if ("KICK_OUT".equals(controlMessage.getAction())) {
            // KICK_OUT reads only the first param; if it matches a participant's camera or
            // share-screen uid, local audio and video are muted and the callback receives
            // onKickedOut.
            if (!ListUtils.isEmpty(controlMessage.getParams())) {
                AMeetingBean.MainSpeaker user = findSpeakerByUid(controlMessage.getParams().get(0));
                if (user != null) {
                    muteLocalAudio(true);
                    muteLocalVideo(true);
                    if (callback != null) {
                        callback.onVideoMuteChanged(currentSpeaker.getUid(), true, true);
                    }
                    if (callback != null) {
                        callback.onKickedOut();
                    }
                }
            }
        } else if ("PING".equals(controlMessage.getAction())) {
            // Every PING is answered to its sender uid, which onStreamMessage attached.
            LogUtils.debug("AgoraEventHandler onStreamMessage-receive ping to pong=" + dataStreamId);
            sendPong(controlMessage.getFromUid());
        } else if ("PONG".equals(controlMessage.getAction())) {
            LogUtils.debug("AgoraEventHandler onStreamMessage-receive pong=" + dataStreamId + " getFromUid=" + controlMessage.getFromUid());
            //能收到pong表示远端uid的状态处于正常态，需要清除定时器
            if (controlMessage.getFromUid() > 0) {
                // A PONG from a uid above 0 cancels that uid's pending removal and forgets it; a
                // PONG arriving after the timeout has fired finds nothing.
                Runnable timeout = pendingTimeouts.get("" + controlMessage.getFromUid());
                if (timeout != null) {
                    mainHandler.removeCallbacks(timeout);
                    pendingTimeouts.remove(controlMessage.getFromUid() + "");
                }
            }
        }
    }

    /**
     * 本地连接状态变化
     *
     * @param connected
     */
    public void onLocalStateChanged(boolean connected) {

    }

    /**
     * 设置最大数
     *
     * @param maxParticipants
     */
    public void setMaxParticipants(int maxParticipants) {
        // Compared against streamStates.size() in kickOutExcessUsers; the default is 20.
        this.maxParticipants = maxParticipants;
    }

    /**
     * Rebuilds visibleParticipants from participants, skipping nulls and anyone whose content
     * equals the ameeting_live_host string ignoring case. A new list is made each time, so lists
     * returned earlier do not change.
     */
    public List<AMeetingBean.MainSpeaker> updateVisibleParticipants() {
        visibleParticipants = new ArrayList<>();
        if (!ListUtils.isEmpty(participants)) {
            for (AMeetingBean.MainSpeaker user : participants) {
                if (user != null) {
                    if (!appContext.getString(R.string.ameeting_live_host).equalsIgnoreCase(user.getContent())) {
                        visibleParticipants.add(user);
                    }
                }
            }
        }
        return visibleParticipants;
    }

    /**
     * 设置主讲人参数
     *
     * @param speakers
     */
    public void setSpeakers(List<AMeetingBean.MainSpeaker> speakers) {
        // The speaker list must be set before any transcoding, because the layout and resolution
        // code call speakers.size().
        this.speakers = speakers;
        // Hidden speakers are recomputed against the new speakers before the stream is built.
        this.hiddenSpeakers = this.getUniqueOnlineSpeakers();
        // Restarts the transcoding of a running stream or starts a new one; startRtmpStream does
        // nothing for an empty list.
        if (isStreaming) {
            restartTranscoding();
        } else {
            startRtmpStream();
        }
    }

    /**
     * 设置rtmpUrl
     *
     * @param rtmpUrl
     */
    public void setRtmpUrl(String rtmpUrl) {
        // Read by startRtmpStream, the transcoding start and stopRtmp, so it should be set before
        // setSpeakers starts the stream.
        this.rtmpUrl = rtmpUrl;
    }

    /**
     * 设置远端流类型
     */
    public void setRemoteVideoStreamType(int uid, int type) {
        // Needs an existing engine; dual-stream mode is turned on after each join, so each remote
        // uid can be switched between its stream types.
        rtcEngine.setRemoteVideoStreamType(uid, type);
    }

    /*
     * 获取最大数量
     *
     * @return
     */
    public int getMaxParticipants() {
        return maxParticipants;
    }

    /**
     * 设置参会人及主辅讲人
     *
     * @param participants
     * @param currentSpeaker
     * @param secondarySpeaker
     */
    public void setParticipants(List<AMeetingBean.MainSpeaker> participants, AMeetingBean.MainSpeaker currentSpeaker, AMeetingBean.MainSpeaker secondarySpeaker) {
        // participants is stored first because updateVisibleParticipants reads it.
        this.participants = participants;
        this.updateVisibleParticipants();
        this.currentSpeaker = currentSpeaker;
        this.secondarySpeaker = secondarySpeaker;

        // isSameSpeaker is recomputed only when both speakers are given, otherwise it keeps its
        // old value; kickOutExcessUsers does nothing unless it is true.
        if (this.currentSpeaker != null && this.secondarySpeaker != null) {
            this.isSameSpeaker = this.currentSpeaker.getUid() == this.secondarySpeaker.getUid() ? true : false;
        }
    }

    /**
     * 停止推流
     */
    public void stopRtmp() {
        // Stops the stream only if it is marked running and the URL is non-empty, then clears the
        // flag.
        if (isStreaming && !TextUtils.isEmpty(rtmpUrl)) {
            rtcEngine.stopRtmpStream(rtmpUrl);
            this.isStreaming = false;
        }
    }

    /**
     * 获取正在（上麦）参与的用户
     *
     * @return
     */
    public List<AMeetingBean.MainSpeaker> getStreamingSpeakers() {
        // Collects participants whose stream state has video unmuted, one per account code, in
        // streamStates order, and returns null when there are no states or no matches. Camera and
        // screen uids of one account give a single entry.
        if (ListUtils.isEmpty(streamStates)) {
            return null;
        }
        List<AMeetingBean.MainSpeaker> parts = null;
        List<String> accountCodes = null;
        for (StreamState userInfo : streamStates) {
            if (!userInfo.isVideoMuted()) {
                AMeetingBean.MainSpeaker p = findSpeakerByUid(userInfo.getUid());
                if (p != null) {
                    if (parts == null) {
                        parts = new ArrayList<>();
                    }
                    if (accountCodes == null) {
                        accountCodes = new ArrayList<>();
                    }
                    if (!accountCodes.contains(p.getAccountCode())) {
                        parts.add(p);
                        accountCodes.add(p.getAccountCode());
                    }
                }
            }
        }
        return parts;
    }

    /***
     * 获取引擎
     * @return
     */
    public RtcEngine getEngine() {
        // Null before the first successful engine creation and after destroy.
        return rtcEngine;
    }

    /***
     * 重启转码
     */
    public void restartTranscoding() {
        // Recomputes the canvas size and layout from the current state and sends them to the same
        // URL.
        startTranscodingStream();
    }


    /**
     * Views are cached per uid string, and removeRemoteUser and the LEAVE path drop the cache
     * entry; currentSpeaker must be set.
     */
    public SurfaceView getOrCreateSurfaceView(int uid) {
        SurfaceView surfaceView = surfaceViews.get(String.valueOf(uid));
        if (surfaceView == null) {
            // The current speaker's camera or shared-screen uid is bound as local video, and every
            // other uid as remote video.
            boolean isLocalSpeakerUid = uid == currentSpeaker.getUid() || uid == currentSpeaker.getShareScreenUid();
            surfaceView = createSurfaceView(uid, isLocalSpeakerUid);
            surfaceViews.put(String.valueOf(uid), surfaceView);
        }
        return surfaceView;
    }


    /***
     * 是否正在加入会议
     * @return
     */
    public boolean isJoining() {
        return isJoining;
    }


    /***
     * 是否正在推流
     * @return
     */
    public boolean isStreaming() {
        return isStreaming;
    }

    /**
     * 初始化
     *
     * @param channelName
     * @param credential
     * @param callback
     */
    public void initialize(String meetingId, String channelName, AMeetingClientCredential credential, MeetingCallback callback) {
        // Stores the meeting id used later for status queries, then the channel, credential and
        // callback, all of which must be set before requestPermissionsAndJoin can reach
        // joinRtcChannel.
        try {
            this.meetingId = meetingId;
        } catch (Exception e) {
        }
        this.channelName = channelName;
        this.credential = credential;
        this.callback = callback;
        //请求权限
        requestPermissionsAndJoin();
    }

    /***
     * 踢掉观看学员
     */
    public void kickOutExcessUsers() {
        // Runs only when the current and secondary speakers share a uid.
        if (!isSameSpeaker) {
            return;
        }
        //如果同主讲人，超出最大在线人数，踢掉非连麦用户
        if (ListUtils.isEmpty(streamStates) || streamStates.size() <= maxParticipants) {
            // Nothing happens while streamStates holds at most maxParticipants entries; with the
            // default 20, a 21st state leads to one kick.
            return;
        }
        LogUtils.debug("kickoutUser--size=" + streamStates.size());
        // At most one KICK_OUT is sent per call, to the first visible participant in streamStates
        // order that is not skipped; later calls deal with any further excess.
        for (StreamState userState : streamStates) {
            if (isVisibleParticipant(userState)) {
                // At -1 nobody is skipped. At a positive uid such as 1001 only 1001 is spared. At
                // 0 or any other negative value every visible state is skipped and nothing is
                // sent.
                if (activeSpeakerUid != -1 && (activeSpeakerUid <= 0 || activeSpeakerUid == userState.getUid())) {
                    continue;
                }
                sendStreamMessage(buildKickOutMessage(userState.getUid()));
                return;
            }
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Runs only when an engine exists. The handler is removed first so no more callbacks
        // arrive, and the stream is stopped and the channel left while the engine is still usable.
        // Then the engine is released and the singleton cleared.
        if (rtcEngine != null) {
            rtcEngine.removeHandler(eventHandler);
            stopRtmp();
            rtcEngine.leaveChannel();
            rtcEngine = null;
            // The static destroy releases the engine created in joinRtcChannel, and a later
            // getInstance builds a new manager.
            RtcEngine.destroy();
            sInstance = null;
        }
    }

    /**
     * Mutes or unmutes every remote audio stream on this device. On mute it also sends MUTE_AUDIO
     * over the data stream, which handleControlMessage turns into muting the receiver's own
     * microphone.
     */
    public void muteAllRemoteAudio(boolean isMuted) {
        if (rtcEngine != null) {
            int streamId = getDataStreamId();
            // A negative stream id stops here with a toast, before any mute is applied.
            if (streamId < 0) {
                ToastUtils.show("出错了，稍后重试");
                return;
            }
            String muteAudioMessage = buildMuteAudioMessage();
            if (!TextUtils.isEmpty(muteAudioMessage)) {
                // The local mute is applied only when the message could be built, and unmuting
                // sends no message.
                rtcEngine.muteAllRemoteAudioStreams(isMuted);
                if (isMuted) {
                    rtcEngine.sendStreamMessage(streamId, muteAudioMessage.getBytes());
                }
            }
        }
    }

    /**
     * 静音本地音频流
     */
    public void muteLocalAudio(boolean isMuted) {
        // Mutes the microphone stream and copies the change into the current speaker's stream
        // state. While streaming, it recomputes hidden speakers and restarts transcoding so the
        // mix follows.
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(isMuted);
            if (currentSpeaker != null) {
                updateAudioMuted(currentSpeaker.getUid(), isMuted);
            }
            if (isStreaming) {
                //更新自己在转码视频的状态，需要重新生成隐藏用户
                hiddenSpeakers = getUniqueOnlineSpeakers();
                restartTranscoding();
            }
        }
    }

    /**
     * 禁用或启用本地视频采集
     */
    public void muteLocalVideo(boolean isMuted) {
        // Mutes the sent video and stops or starts capture together; unlike the audio path,
        // transcoding is not restarted.
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideoStream(isMuted);
            rtcEngine.enableLocalVideo(!isMuted);
            if (currentSpeaker != null) {
                updateVideoMuted(currentSpeaker.getUid(), isMuted);
            }
        }
    }

    /**
     * 发送PING
     *
     * @param toUid
     */
    public void sendPing(int toUid) {
        // Sends a PING naming toUid over the shared data stream; handleParticipantStatus schedules
        // the timeout that follows.
        sendStreamMessage(buildPingMessage(toUid));
    }


    /***
     * 回复pong,当正在直播的用户收到ping的命令时，直接发送pong命令
     */
    public void sendPong(int toUid) {
        // Logs and sends the PONG; the PING branch of handleControlMessage calls it.
        String pongStreamMessage = buildPongMessage(toUid);
        LogUtils.debug("AgoraEventHandler onStreamMessage pongStreamMessage=" + pongStreamMessage);
        sendStreamMessage(pongStreamMessage);
    }

    /**
     * Creates a renderer view on the application context and binds it to the uid, which needs an
     * existing engine.
     */
    public SurfaceView createSurfaceView(int uid, boolean isLocalUid) {
        SurfaceView surfaceView = RtcEngine.CreateRendererView(appContext.getApplicationContext());
        if (isLocalUid) {
            rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 2, uid));
        } else {
            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 2, uid));
        }
        return surfaceView;
    }

    /**
     * 开启推流
     */
    public void startRtmpStream() {
        // Does nothing for an empty speaker list. Otherwise a stream not yet marked running is
        // first stopped on rtmpUrl, then transcoding starts and the flag is set, so a call while
        // already running only reapplies the layout.
        if (!ListUtils.isEmpty(speakers)) {
            if (!isStreaming) {
                rtcEngine.stopRtmpStream(rtmpUrl);
            }
            //先开始转码
            startTranscodingStream();
            // Set right after the start call without waiting for the engine's state report;
            // handleRtmpState clears it on certain error codes.
            isStreaming = true;
        }
    }

    /**
     * 设置远端与本地视图(传入 null 解绑上一次使用的 View)。
     *
     * @param uid
     */
    public void setupVideo(int uid, boolean isLocalUid) {
        // Unbinds views: the local side gets a null canvas, and a remote uid gets a canvas with no
        // view.
        if (isLocalUid) {
            rtcEngine.setupLocalVideo(null);
        } else {
            rtcEngine.setupRemoteVideo(new VideoCanvas(null, 1, uid));
        }
    }

    /**
     * 使用新的 Token 调用 renewToken 方法。
     */
    public void renewToken(AMeetingClientCredential credential) {
        // Passes only the new token to the engine and leaves the stored credential unchanged;
        // needs an existing engine.
        rtcEngine.renewToken(credential.token);
    }

    /**
     * Asks the server for the uid's status; success goes to handleParticipantStatus and failure to
     * handleStatusError.
     */
    public void queryParticipantStatus(String meetingId, int uid) {
        RequestHelper.subscribeWithError(
                ApiClient.getInstance().getApi().getParticipantStatus(meetingId, uid),
                status -> handleParticipantStatus(uid, status),
                throwable -> handleStatusError(uid, throwable)
        );
    }

    /***
     * 共享完屏幕/摄像头自动切换需要重新转码
     * @param shareScreenUid
     */
    public void refreshForScreenShare(int shareScreenUid) {
        // Restarts transcoding once if the uid is any current speaker's shared screen; otherwise
        // nothing happens.
        if (!ListUtils.isEmpty(speakers)) {
            for (AMeetingBean.MainSpeaker mainSpeaker : speakers) {
                if (mainSpeaker != null) {
                    if (shareScreenUid == mainSpeaker.getShareScreenUid()) {
                        restartTranscoding();
                        return;
                    }
                }
            }
        }
    }

    /***
     * 回调
     */
    public interface MeetingCallback {
        /**
         * Called for remote joins, and with the local uid after a channel rejoin.
         */
        void onUserJoined(int uid);

        /**
         * Called when a user is removed, after a LEAVE status or a ping timeout.
         */
        void onUserLeft(int uid);

        /**
         * isMe is true when handleControlMessage caused the change, and false for remote state
         * changes.
         */
        void onVideoMuteChanged(int userId, boolean isMuted, boolean isMe);

        /**
         * Same isMe rule as onVideoMuteChanged.
         */
        void onAudioMuteChanged(int userId, boolean isMuted, boolean isMe);

        /**
         * Raised after a KICK_OUT message has muted local audio and video.
         */
        void onKickedOut();

        /**
         * Raised when creating the engine or joining throws.
         */
        void onJoinFailed();

        /**
         * Receives the active speaker's uid, with 0 replaced by the current speaker's uid when one
         * is set.
         */
        void onActiveSpeaker2(int uid);

        /**
         * Called on the UI thread after the first join succeeds.
         */
        void onJoinedChannel(int uid);

        /**
         * Forwarded from the engine; renewToken accepts the new credential.
         */
        void onRequestToken();

        /**
         * Receives each parsed data-stream message with its sender uid filled in.
         */
        void onControlMessage(ControlMessage message);
    }

    /***
     * EventHandler
     */
    private class RtcEventHandler extends IRtcEngineEventHandler {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.debug("AgoraEventHandler onJoinChannelSuccess=");
            // The join handling runs on the UI thread through the Activity.
            getActivity().runOnUiThread(() -> handleJoinSuccess(uid));
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            // Only messages with a positive stream id and data are parsed as ControlMessage JSON.
            if (streamId > 0 && data != null) {
                String msg = new String(data);
                Gson gson = new Gson();
                ControlMessage _msg = gson.fromJson(msg, ControlMessage.class);
                // The sender uid comes from the engine, not from the JSON, so PING replies and
                // PONG timeout cancelling use the real sender.
                _msg.setFromUid(uid);
                LogUtils.debug("AgoraEventHandler onStreamMessage--=" + msg);
                if (callback != null) {
                    callback.onControlMessage(_msg);
                }
            } else {
                // Messages with stream id 0 or no data go to the base handler.
                super.onStreamMessage(uid, streamId, data);
            }
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, code, missed, cached);
            LogUtils.debug("AgoraEventHandler onStreamMessage-onStreamMessageError-=" + streamId + " error=" + code);
        }

        private void handleJoinSuccess(int uid) {
            // Turns on dual-stream sending after the join, and marks the join as done only when a
            // callback is set.
            rtcEngine.enableDualStreamMode(true);
            if (callback != null) {
                callback.onJoinedChannel(uid);
                isJoining = true;
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            getActivity().runOnUiThread(() -> handleRejoinSuccess(uid));
        }

        private void handleRejoinSuccess(int uid) {
            // After a rejoin the local uid is reported through onUserJoined, not onJoinedChannel.
            rtcEngine.enableDualStreamMode(true);
            if (callback != null) {
                callback.onUserJoined(uid);
                isJoining = true;
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.debug("AgoraEventHandler onUserOffline=" + uid);
            // An offline event does not remove the user directly; it starts the status query and
            // ping check on the UI thread.
            getActivity().runOnUiThread(() -> handleUserOffline(uid));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.debug("AgoraEventHandler onUserJoined=");
            // Posts the join report to the UI thread.
            getActivity().runOnUiThread(() -> handleUserJoined(uid));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
        }

        @Override
        public void onLastmileProbeResult(LastmileProbeResult result) {
        }

        @Override
        public void onError(int err) {
            // Shows the engine's description of the error code on the UI thread.
            getActivity().runOnUiThread(() -> showErrorToast(err));
            super.onError(err);
        }

        private void showErrorToast(int err) {
            ToastUtils.showError(RtcEngine.getErrorDescription(err));
        }

        @Override
        public void onUserInfoUpdated(int i, UserInfo userInfo) {
            LogUtils.debug("AgoraEventHandler onUserInfoUpdated=");
        }

        @Override
        public void onLastmileQuality(int quality) {
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        }

        @Override
        public void onRtcStats(RtcStats stats) {
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            //记录共享屏幕流的宽高
            if (isScreenShareUid(uid)) {
                // Records or updates the first-frame size only for share-screen uids;
                // updateResolution reads it to size a single speaker's canvas.
                StreamInfo streamInfo = findStreamInfo(uid);
                if (streamInfo == null) {
                    streamInfo = new StreamInfo(uid, width, height);
                    streamInfos.add(streamInfo);
                } else {
                    streamInfo.setWidth(width);
                    streamInfo.setHeight(height);
                }
            }
        }


        private void handleUserOffline(int uid) {
            //查询该用户的参会状态
            queryParticipantStatus(meetingId, uid);
        }


        private void handleUserJoined(int uid) {
            if (callback != null) {
                callback.onUserJoined(uid);
            }
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            LogUtils.debug("AgoraEventHandler onRemoteAudioStateChanged=  state=" + state + " reason=" + reason);
            // Audio state changes are handled on the UI thread.
            getActivity().runOnUiThread(() -> handleRemoteAudioState(reason, uid, state));
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            super.onLocalAudioStateChanged(state, error);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            LogUtils.debug("AgoraEventHandler onRemoteVideoStateChanged=" + uid + "  state=" + state + " reason=" + reason);
            getActivity().runOnUiThread(() -> handleRemoteVideoState(reason, uid, state));
        }

        private void handleRemoteAudioState(int reason, int uid, int state) {
            // A mute from either side marks the uid's audio muted; decoding marks it unmuted and
            // may kick one excess user. In both cases hidden speakers and transcoding are
            // refreshed while streaming, and other states and reasons are ignored.
            if (reason == Constants.REMOTE_AUDIO_REASON_LOCAL_MUTED
                    || reason == Constants.REMOTE_AUDIO_REASON_REMOTE_MUTED) {
                if (callback != null) {
                    callback.onAudioMuteChanged(uid, true, false);
                }
                updateAudioMuted(uid, true);
                if (isStreaming) {
                    hiddenSpeakers = getUniqueOnlineSpeakers();
                    restartTranscoding();
                }
            } else if (state == Constants.REMOTE_AUDIO_STATE_DECODING) {
                if (callback != null) {
                    callback.onAudioMuteChanged(uid, false, false);
                }
                updateAudioMuted(uid, false);
                // Checked after the state is added, so with the default limit a newly unmuted 21st
                // user can trigger a kick.
                kickOutExcessUsers();
                if (isStreaming) {
                    hiddenSpeakers = getUniqueOnlineSpeakers();
                    restartTranscoding();
                }
            }
        }

        private void handleRemoteVideoState(int reason, int uid, int state) {
            // Video mutes and the playing state update streamStates and the callback; transcoding
            // is not restarted here.
            if (reason == Constants.REMOTE_VIDEO_STATE_REASON_LOCAL_MUTED
                    || reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED) {
                if (callback != null) {
                    callback.onVideoMuteChanged(uid, true, false);
                }
                updateVideoMuted(uid, true);
            } else if (state == Constants.REMOTE_VIDEO_STATE_PLAYING) {
                if (callback != null) {
                    callback.onVideoMuteChanged(uid, false, false);
                }
                updateVideoMuted(uid, false);
                // As with audio, this runs after the new state is counted.
                kickOutExcessUsers();
            }
        }

        @Override
        public void onRequestToken() {
            if (callback != null) {
                // The engine asks for a new token, and renewing it is left to the callback.
                callback.onRequestToken();
            }
        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            LogUtils.debug("AgoraEventHandler onActiveSpeaker=" + uid);
            // A uid of 0 is replaced with the current speaker's uid when one is set.
            if (uid == 0 && currentSpeaker != null) {
                uid = currentSpeaker.getUid();
            }
            // Stored for kickOutExcessUsers, which spares this uid.
            activeSpeakerUid = uid;
            if (callback != null) {
                callback.onActiveSpeaker2(uid);
            }
            //标记该用户音频未静音
            final int speakerUid = uid;
            // The speaker is marked unmuted on the UI thread, while the callback above runs on the
            // thread that delivered the event.
            getActivity().runOnUiThread(() -> updateAudioMuted(speakerUid, false));
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            // RTMP state handling runs on the UI thread.
            getActivity().runOnUiThread(() -> handleRtmpState(url, state, errCode));
        }

        private void handleRtmpState(String url, int state, int errCode) {
            LogUtils.debug("AgoraEventHandler onRtmpStreamingStateChanged=" + url + "  state=" + state + " errCode=" + errCode);
            // On error code 10 or 1 the stream is marked stopped and restarted through
            // startRtmpStream, which stops the URL first; other codes go to the base handler.
            if (errCode == 10 || errCode == 1) {
                isStreaming = false;
                startRtmpStream();
            } else {
                super.onRtmpStreamingStateChanged(url, state, errCode);
            }
        }

        @Override
        public void onLocalVideoStateChanged(Constants.VideoSourceType source, int localVideoState, int error) {
            super.onLocalVideoStateChanged(source, localVideoState, error);
            LogUtils.debug("AgoraEventHandler onLocalVideoStateChanged= " + " localVideoState=" + localVideoState + " error=" + error);
        }
    }
}
