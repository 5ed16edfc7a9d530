/*
 * Plays a list of ad clips back to back with two AliPlayer instances and two stacked SurfaceViews,
 * so the next clip loads while the current one shows. setSource loads the first clip into player
 * 1, and start marks playback as wanted. isNeedPlay starts the active player only once its
 * prepared flag and isPlayed are both true, whichever comes last. When a player renders its first
 * frame, the other player is recreated and prepareNext loads the following clip into it; on
 * completion nowPlayView and nowPosition advance and the surfaces swap. A main-looper Handler
 * ticks a countdown once per second, and the last completion or any player error ends in
 * completePlayed, which tears everything down and notifies the listener.
 */
package com.aliyun.vodplayerview.aliplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.R;
import com.aliyun.vodplayerview.utils.OrientationWatchDog;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.galbetra.android.lib.util.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 用两个播放器交替播放的贴片广告视图
 */
public class AliAdVideoView extends FrameLayout {
    /**
     * Alternating players; each is released and rebuilt by setupSurfaceView1 or setSurfaceView2
     * before it preloads a clip.
     */
    private AliPlayer aliyunVodPlayer1, aliyunVodPlayer2;
    
    private SurfaceView surfaceView1, surfaceView2;

    private TextView tvTime, tvAdDetail;
    private Context mContext;

    /**
     * Set by start and cleared by initData, and by prepareNext when no clip remains; isNeedPlay
     * needs it together with the active prepared flag.
     */
    private boolean isPlayed = false;
    /**
     * Per-player prepared flags, set by the prepared listeners and cleared whenever a player is
     * given a new source.
     */
    private boolean isPrepared1 = false;
    private boolean isPrepared2 = false;

    private boolean isMuted = false;
    private boolean isCompleted = false;
    /**
     * True once prepareNext finds no later clip, so the next completion ends the sequence instead
     * of switching players.
     */
    private boolean isPrepareCompleted = false;
    /**
     * True after init has inflated the layout and built player 1; destroy clears it so start runs
     * init again.
     */
    private boolean isViewPrepare;

    private final List<AliAdModel> adModelList = new ArrayList<>();
    /**
     * Positions reported through InfoCode.CurrentPosition; showProgress divides them by 1000.
     */
    private long currentPosition1, currentPosition2;
    private OnCompleteListener onCompleteListener;
    private AdPlayListener adPlayListener;
    /**
     * 1或者2
     */
    private int nowPlayView = 1;
    /**
     * Index in adModelList of the clip on the active player; each completion that switches players
     * advances it.
     */
    private int nowPosition = 0;
    /**
     * Last countdown value shown; -1 means none yet, which lets the first value through unclamped.
     */
    private int lastTime = -1;
    private Handler mHandler;
    private OrientationWatchDog mOrientationWatchDog;
    private ImageView ivVolume;
    /**
     * System music volume divided by its maximum, computed in init; for example 7 of 15 gives
     * about 0.47, applied as setVolume(46).
     */
    private float volumeRatio;
    private ImageView mIvAdVideoImgBack;
    private ProgressBar progressBar;
    private AliAdDetailOnClickListener aliAdDetailOnClickListener;
    private RelativeLayout rlAdTime;
    private ImageView mIvAdScreenMode;

    public AliAdVideoView(Context context) {
        this(context, null);
    }

    public AliAdVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliAdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Requests landscape only when the watchdog passes true and the view sits in an Activity;
     * otherwise it does nothing.
     */
    private void changeToLandScape(boolean isPlayerUpdateMode) {

        if (!isPlayerUpdateMode) {
            return;
        }
        Context context = getContext();
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void changeToPortrait(boolean isPlayerUpdateMode) {
        if (!isPlayerUpdateMode) {
            return;
        }
        Context context = getContext();
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Order matters: destroy releases both players and the timer before the views are removed and
     * hidden, and the listener is told last, when isCompleted already reads true.
     */
    private void completePlayed() {
        logMessage("全部播放完毕");
        isCompleted = true;
        destroy();
        removeAllViews();
        setVisibility(View.GONE);
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    /**
     * Total of all clip durations, in the units showProgress treats as seconds.
     */
    private long getAllDuration() {
        long duration = 0;
        for (AliAdModel aliAdModel : adModelList) {
            duration += aliAdModel.duration;
        }
        return duration;
    }

    private long getCurrentPosition() {
        return nowPlayView == 1 ? currentPosition1 : currentPosition2;
    }

    /**
     * The idle player, which preloads the next clip while the active one plays.
     */
    private AliPlayer getNextPlayer() {
        return nowPlayView == 1 ? aliyunVodPlayer2 : aliyunVodPlayer1;
    }

    private AliPlayer fetchNowPlayer() {
        return nowPlayView == 1 ? aliyunVodPlayer1 : aliyunVodPlayer2;
    }

    private boolean getNowPrepare() {
        return nowPlayView == 1 ? isPrepared1 : isPrepared2;
    }

    /**
     * Sum of the durations of clips before nowPosition, the ones already finished; 0 while the
     * first clip plays.
     */
    private long getPlayOverDuration() {
        long duration = 0;
        for (int i = 0; i < nowPosition; i++) {
            duration += adModelList.get(i).duration;
        }
        return duration;
    }

    /**
     * Resets playback state and listeners, then creates the timer Handler on the main looper so
     * each tick runs showProgress on the UI thread.
     */
    private void initData() {
        isPlayed = false;
        isPrepared1 = false;
        isPrepared2 = false;
        isMuted = false;
        isCompleted = false;
        isPrepareCompleted = false;
        adModelList.clear();
        nowPlayView = 1;
        nowPosition = 0;
        lastTime = -1;
        onCompleteListener = null;
        adPlayListener = null;
        aliAdDetailOnClickListener = null;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                showProgress();
            }
        };
    }

    /**
     * Starts watching device orientation; callbacks reach changeToLandScape and changeToPortrait
     * through InnerOrientationListener.
     */
    private void initOrientationWatchdog() {
        Context context = getContext();
        mOrientationWatchDog = new OrientationWatchDog(context);
        InnerOrientationListener mOrientationListener = new InnerOrientationListener(this);
        mOrientationWatchDog.setOnOrientationListener(mOrientationListener);
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
    }

    /**
     * Returns true for an empty list or an index past its end, so the detail button hides instead
     * of reading a missing model.
     */
    private boolean isAdLinkEnpty() {
        if (ListUtil.isEmpty(adModelList) || nowPosition >= adModelList.size()) {
            return true;
        }
        return TextUtils.isEmpty(adModelList.get(nowPosition).link);
    }

    private boolean isLandScape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Called from start and from each prepared and completion listener; whichever of those events
     * comes second triggers playback.
     */
    private void isNeedPlay() {
        /* 当前视频源准备好了，并且已调用 start 方法 */
        if (getNowPrepare() && isPlayed) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (rlAdTime.getVisibility() == View.GONE) {
                rlAdTime.setVisibility(View.VISIBLE);
            }
            // Detail text shows only when the current clip has a link.
            tvAdDetail.setVisibility(isAdLinkEnpty() ? View.GONE : View.VISIBLE);

            /* 当前视频源开播 */
            fetchNowPlayer().start();
            // Mute state and volume are applied again on each start because the active player may
            // be a freshly created instance.
            fetchNowPlayer().setMute(isMuted);
            if (!isMuted) {
                fetchNowPlayer().setVolume((int) (volumeRatio * 100));
            }
            /* 开启定时任务 */
            showProgress();
        }
    }

    /**
     * Toggles the requested orientation from the current configuration: landscape asks for
     * portrait, portrait asks for landscape.
     */
    private void landScapeAndPortraitChange() {
        if (isLandScape()) {
            Context context = getContext();
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            Context context = getContext();
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        }
    }

    private void logMessage(String message) {
    }

    /**
     * Loads the clip after nowPosition into the idle player; with three clips, while index 0 plays
     * on player 1, player 2 gets index 1. When none remains it sets isPrepareCompleted so the next
     * completion finishes the sequence.
     */
    private void prepareNext() {
        /* 还有下一个广告要播放 */
        if (nowPosition + 1 < adModelList.size()) {
            logMessage("准备缓冲第" + (nowPosition + 2) + "个资源");
            isPrepareCompleted = false;
            isCompleted = false;
            AliPlayer aliyunVodPlayerNext = getNextPlayer();

            UrlSource source = new UrlSource();
            source.setUri(adModelList.get(nowPosition + 1).source);
            aliyunVodPlayerNext.setDataSource(source);
            aliyunVodPlayerNext.prepare();
            // Clears the idle player's prepared flag after prepare is requested; its prepared
            // listener sets it again.
            setNextPrepare();
        } else {
            isPlayed = false;
            isPrepareCompleted = true;
            logMessage("没有下一个资源");
        }
    }

    private void setNextPrepare() {
        if (nowPlayView == 1) {
            isPrepared2 = false;
        } else {
            isPrepared1 = false;
        }
    }

    /**
     * Releases any old player 1 and builds a new one with fresh listeners; called from init and
     * from player 2's first-frame callback, so player 1 can preload the next clip.
     */
    private void setupSurfaceView1() {
        if (aliyunVodPlayer1 != null) {
            aliyunVodPlayer1.stop();
            aliyunVodPlayer1.release();
        }

        aliyunVodPlayer1 = AliPlayerFactory.createAliPlayer(getContext());
        // The callback reads the field when the surface event fires, so it uses whichever player 1
        // exists at that moment.
        surfaceView1.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer1.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer1.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // 准备完成触发
        aliyunVodPlayer1.setOnPreparedListener(() -> {
            logMessage("aliyunVodPlayer1 准备完成");
            isPrepared1 = true;
            isNeedPlay();
        });

        // 首帧显示触发
        aliyunVodPlayer1.setOnRenderingStartListener(() -> {
            logMessage("aliyunVodPlayer1 播放开始");
            // Player 2 is rebuilt only after player 1 shows its first frame, when the old player 2
            // has already finished its clip.
            setSurfaceView2();
            prepareNext();
            if (adPlayListener != null) {
                adPlayListener.onAdPlay(nowPosition);
            }
        });

        // 播放完成触发
        aliyunVodPlayer1.setOnCompletionListener(() -> {
            stopUpdateTimer();
            // When another clip was queued, switch to player 2 and its surface; isNeedPlay starts
            // it now if already prepared, otherwise its prepared listener will.
            if (!isPrepareCompleted) {
                nowPlayView = 2;
                nowPosition++;
                surfaceView1.setVisibility(View.GONE);
                surfaceView2.setVisibility(View.VISIBLE);
                isNeedPlay();
                logMessage("aliyunVodPlayer1 播放第" + nowPosition + "个完成");
            } else {
                completePlayed();
            }
        });

        //错误监听。
        aliyunVodPlayer1.setOnErrorListener(errorInfo -> {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            rlAdTime.setVisibility(View.GONE);
            tvAdDetail.setVisibility(View.GONE);
            completePlayed();

        });

        aliyunVodPlayer1.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                currentPosition1 = infoBean.getExtraValue();
            }
        });
    }

    /**
     * Mirror of setupSurfaceView1 for player 2; player 1's first-frame callback builds it, and its
     * own first-frame callback rebuilds player 1 in turn.
     */
    private void setSurfaceView2() {
        if (aliyunVodPlayer2 != null) {
            aliyunVodPlayer2.stop();
            aliyunVodPlayer2.release();
        }
        aliyunVodPlayer2 = AliPlayerFactory.createAliPlayer(getContext());
        surfaceView2.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer2.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer2.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // 准备完成触发
        aliyunVodPlayer2.setOnPreparedListener(() -> {
            logMessage("aliyunVodPlayer2 准备完成");
            isPrepared2 = true;
            isNeedPlay();
        });

        // 首帧显示触发
        aliyunVodPlayer2.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                logMessage("aliyunVodPlayer2 播放开始");
                setupSurfaceView1();
                prepareNext();
                if (adPlayListener != null) {
                    adPlayListener.onAdPlay(nowPosition);
                }
            }
        });

        // 播放完成触发
        aliyunVodPlayer2.setOnCompletionListener(() -> {
            stopUpdateTimer();
            if (!isPrepareCompleted) {
                nowPlayView = 1;
                nowPosition++;
                surfaceView1.setVisibility(View.VISIBLE);
                surfaceView2.setVisibility(View.GONE);
                isNeedPlay();
                logMessage("aliyunVodPlayer2 播放第" + nowPosition + "个完成");
            } else {
                completePlayed();
            }
        });

        //错误监听。
        aliyunVodPlayer2.setOnErrorListener(errorInfo -> {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            rlAdTime.setVisibility(View.GONE);
            tvAdDetail.setVisibility(View.GONE);
            completePlayed();

        });

        aliyunVodPlayer2.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                currentPosition2 = infoBean.getExtraValue();
            }
        });
    }

    /**
     * Countdown is total duration minus finished clips minus current position / 1000. For
     * durations 15 and 10, nowPosition 1 and position 4000: 25 - (15 + 4) = 6; negative results
     * become 0.
     */
    private void showProgress() {
        int adDurationOver = (int) (getPlayOverDuration() + getCurrentPosition() / 1000);
        int timeLeft = (int) getAllDuration() - adDurationOver;
        timeLeft = Math.max(timeLeft, 0);
        // The shown value never rises between ticks; a higher result is replaced by the last one.
        if (timeLeft > lastTime && lastTime != -1) {
            timeLeft = lastTime;
        }
        lastTime = timeLeft;
        tvTime.setText(String.valueOf(timeLeft));
        // Reschedules itself, so the countdown repeats every second until stopUpdateTimer clears
        // message 0.
        startUpdateTimer();
    }

    private void startUpdateTimer() {
        // Removing the pending message first keeps a single tick queued when both the timer and
        // isNeedPlay call showProgress.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    /**
     * Stops orientation watching, releases both players, zeroes positions and drops the Handler;
     * stopUpdateTimer null-checks because the Handler may already be gone.
     */
    public void destroy() {
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();// 后续不再监听
        }
        isViewPrepare = false;
        if (aliyunVodPlayer1 != null) {
            aliyunVodPlayer1.stop();
            aliyunVodPlayer1.release();
        }
        if (aliyunVodPlayer2 != null) {
            aliyunVodPlayer2.stop();
            aliyunVodPlayer2.release();
        }
        currentPosition1 = 0;
        currentPosition2 = 0;
        stopUpdateTimer();
        mHandler = null;
    }

    public void init() {
        // The volume ratio is refreshed on every call, before the early return, so a repeated init
        // still picks up the current system volume.
        AudioManager audioManager = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE));
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //将音量控制在0-1
        volumeRatio = (float) streamVolume / (float) streamMaxVolume;

        if (isViewPrepare) {
            return;
        }

        // initData also clears the clip list and listeners, so after destroy a re-init needs
        // setSource and the setters again.
        initData();

        View root = LayoutInflater.from(getContext()).inflate(R.layout.ali_ad_video_view_layout, this);
        surfaceView1 = root.findViewById(R.id.surface_view_1);
        surfaceView2 = root.findViewById(R.id.surface_view_2);
        tvTime = root.findViewById(R.id.tv_time);
        tvAdDetail = root.findViewById(R.id.tv_ad_detail);
        ivVolume = root.findViewById(R.id.iv_volume);
        mIvAdVideoImgBack = root.findViewById(R.id.iv_ad_video_img_back);
        progressBar = root.findViewById(R.id.progress_ad);
        rlAdTime = root.findViewById(R.id.rl_ad_time);
        mIvAdScreenMode = root.findViewById(R.id.iv_ad_screen_mode);
        // Builds player 1 now so setSource can hand it the first clip.
        setupSurfaceView1();

        ivVolume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The toggle reaches only the active player; the other one picks up isMuted in
                // isNeedPlay when it becomes active.
                isMuted = !isMuted;
                ivVolume.setImageResource(isMuted ? R.drawable.ali_video_close_volume : R.drawable.ali_video_add_volume);
                fetchNowPlayer().setMute(isMuted);
                if (!isMuted) {
                    fetchNowPlayer().setVolume((int) (volumeRatio * 100));
                }
            }
        });

        tvAdDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Pauses the current clip before handing its index and model to the listener.
                if (adModelList.size() == 0 || aliAdDetailOnClickListener == null) {
                    return;
                }
                pause();
                aliAdDetailOnClickListener.onClick(nowPosition, adModelList.get(nowPosition));
            }
        });
        mIvAdScreenMode.setOnClickListener((View.OnClickListener) v -> {
            landScapeAndPortraitChange();
        });
        isViewPrepare = true;
        initOrientationWatchdog();
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * Does nothing once the sequence has completed, because completePlayed has already released
     * the players.
     */
    public void pause() {
        if (!isCompleted) {
            fetchNowPlayer().pause();
        }
    }

    /**
     * 恢复暂停
     */
    public void resume() {
        if (!isCompleted) {
            fetchNowPlayer().start();
        }
    }

    public void setAdPlayListener(AdPlayListener adPlayListener) {
        this.adPlayListener = adPlayListener;
    }

    public void setAliAdDetailOnClickListener(AliAdDetailOnClickListener aliAdDetailOnClickListener) {
        this.aliAdDetailOnClickListener = aliAdDetailOnClickListener;
    }

    public void setIvAdVideoImgBackListener(View.OnClickListener click) {
        if (click != null) {
            mIvAdVideoImgBack.setOnClickListener(click);
        }
    }

    public void setOnCompletionListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Null or empty input is ignored and keeps the previous list; otherwise the list is replaced,
     * indices reset, and player 1 starts preparing the first clip while playback waits for start.
     */
    public void setSource(List<AliAdModel> models) {
        if (models == null || models.size() == 0) {
            return;
        }
        nowPlayView = 1;
        nowPosition = 0;
        adModelList.clear();
        adModelList.addAll(models);

        UrlSource source = new UrlSource();
        source.setUri(models.get(0).source);
        aliyunVodPlayer1.setDataSource(source);
        aliyunVodPlayer1.prepare();
        // The flags are cleared after prepare is requested; the prepared listener sets isPrepared1
        // again.
        isPrepared1 = false;
        isPrepareCompleted = false;
        isCompleted = false;
    }

    /**
     * Shows the loading spinner and hides the timer and detail views until isNeedPlay starts the
     * first clip; with an empty list it returns after init.
     */
    public void start() {
        if (!isViewPrepare) {
            init();
        }
        if (adModelList.size() == 0) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        rlAdTime.setVisibility(View.GONE);
        tvAdDetail.setVisibility(View.GONE);
        isPlayed = true;
        isNeedPlay();
    }

    /**
     * Small shows the full-screen icon and Full the small one; any other mode keeps the current
     * icon.
     */
    public void updateScreenMode(AliyunScreenMode screenMode) {
        if (AliyunScreenMode.Small == screenMode) {
            mIvAdScreenMode.setImageResource(R.drawable.al_play_screen_full);
        } else {
            if (AliyunScreenMode.Full == screenMode) {
                mIvAdScreenMode.setImageResource(R.drawable.al_play_screen_small);
            }
        }
    }

    public interface AdPlayListener {
        void onAdPlay(int nowPosition);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Holds the view through a WeakReference so the watchdog's listener does not keep it
     * reachable; callbacks that arrive after collection are dropped.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {
        private final WeakReference<AliAdVideoView> aliAdVideoViewWeakReference;

        public InnerOrientationListener(final AliAdVideoView vodPlayerView) {
            aliAdVideoViewWeakReference = new WeakReference<>(vodPlayerView);
        }

        @Override
        public void changedToLandScape(boolean landscape) {
            AliAdVideoView vodPlayerView = aliAdVideoViewWeakReference.get();
            if (vodPlayerView != null) {
                vodPlayerView.changeToLandScape(landscape);
            }
        }

        @Override
        public void changedToPortrait(boolean landscape) {
            AliAdVideoView vodPlayerView = aliAdVideoViewWeakReference.get();
            if (vodPlayerView != null) {
                vodPlayerView.changeToPortrait(landscape);
            }
        }
    }

}
