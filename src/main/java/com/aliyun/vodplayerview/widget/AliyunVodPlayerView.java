// Stand-in for the Aliyun player UI kit that the app's player module (com.aliyun.vodplayerview) builds on, whose sources are not in the tree: the video surface with its cover, tip, loading and
// login-guide layers, playing through the player stand-in. Title and control bars, screen locking, the
// orientation and network watch and seeking to a saved time are the kit's own chrome and are left out.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

import callback.FunctionType;
import callback.ResultCallback;

/**
 * A RelativeLayout that owns one AliPlayer and stacks full-size children in the order they are
 * added: the surface at the bottom, then the tip background, cover, tip text and login guide, with
 * the spinner centred on top. The player's callbacks update prepared, playing and positionMs
 * before passing on to the host's listener.
 */
public class AliyunVodPlayerView extends RelativeLayout {
    /** Set by the host when playback has completed, so the next start plays from the beginning. */
    public boolean isReplay;

    private final AliPlayer player;
    private final SurfaceView surfaceView;
    private final ImageView coverView;
    private final TextView tipView;
    private final ImageView tipBackgroundView;
    private final ProgressBar progressView;
    private final TextView guideLoginView;
    /**
     * Host callbacks; each may be null and is checked before use.
     */
    private IPlayer.OnPreparedListener onPrepared;
    private IPlayer.OnRenderingStartListener onFirstFrame;
    private IPlayer.OnErrorListener onError;
    private IPlayer.OnCompletionListener onCompletion;
    private OnPlayStateChangeListener onPlayStateChange;
    private ResultCallback<Integer> postVideoHistory;
    private FunctionType firstClickStart;
    private FunctionType singleTap;
    private FunctionType loginClick;
    /**
     * Last source given to setLocalSource, kept so rePlay can prepare it again.
     */
    private UrlSource source;
    /**
     * False from setLocalSource until the player reports prepared; start does nothing while it is
     * false.
     */
    private boolean prepared;
    /**
     * Assigned only in setPlaying, so each change is reported once.
     */
    private boolean playing;
    private boolean coverCanShow = true;
    /**
     * setNeedTipLogin can turn this off but never on.
     */
    private boolean rlGuideLoginCanShow;
    /**
     * Last reported position; setLocalSource keeps it, and only rePlay resets it to 0.
     */
    private long positionMs;

    public AliyunVodPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        player = AliPlayerFactory.createAliPlayer(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The player gets the surface when it exists and is given null when it is destroyed, so it
        // never holds a dead surface.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        // The layer calls set the drawing order: each later child draws above the earlier ones, so
        // the login guide covers the cover and tip.
        tipBackgroundView = layer(new ImageView(context));
        tipBackgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView = layer(new ImageView(context));
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover stays visible until start hides it.
        coverView.setOnClickListener(v -> {
            if (firstClickStart != null) {
                firstClickStart.call();
            }
        });
        tipView = layer(new TextView(context));
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        guideLoginView = layer(new TextView(context));
        guideLoginView.setText("登录后观看完整视频");
        guideLoginView.setTextColor(Color.WHITE);
        // An alpha of 0xCC is 204 of 255, about 80% opaque.
        guideLoginView.setBackgroundColor(0xCC000000);
        guideLoginView.setGravity(Gravity.CENTER);
        guideLoginView.setOnClickListener(v -> {
            if (loginClick != null) {
                loginClick.call();
            }
        });
        // Added without layer because it wraps its content and is centred; it starts hidden.
        progressView = new ProgressBar(context);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(progressView, center);
        progressView.setVisibility(GONE);
        // Clickable layers above, the cover and the login guide, take the tap while they show, so
        // singleTap fires only when both are hidden.
        surfaceView.setOnClickListener(v -> {
            if (singleTap != null) {
                singleTap.call();
            }
        });

        // Hides the spinner shown by setLocalSource and allows start, but does not play; the
        // host's onPrepared decides.
        player.setOnPreparedListener(() -> {
            prepared = true;
            progressView.setVisibility(GONE);
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
        });
        player.setOnRenderingStartListener(() -> {
            if (onFirstFrame != null) {
                onFirstFrame.onRenderingStart();
            }
        });
        // Only current-position info is kept; its extra value is in milliseconds.
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                positionMs = info.getExtraValue();
            }
        });
        // setPlaying(false) runs first, so history is posted before the host's onCompletion.
        player.setOnCompletionListener(() -> {
            setPlaying(false);
            if (onCompletion != null) {
                onCompletion.onCompletion();
            }
        });
        // Also hides the spinner, in case the error came during preparing.
        player.setOnErrorListener(info -> {
            setPlaying(false);
            progressView.setVisibility(GONE);
            if (onError != null) {
                onError.onError(info);
            }
        });
    }

    /**
     * Adds the view at full size and hidden, and returns it so fields can be assigned in one line.
     */
    private <T extends View> T layer(T view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
        return view;
    }

    /**
     * Repeats are ignored, so a second stop posts no history. Each change to false posts whole
     * seconds first, truncated: positionMs 95800 gives 95.
     */
    private void setPlaying(boolean nowPlaying) {
        if (playing == nowPlaying) {
            return;
        }
        playing = nowPlaying;
        if (!nowPlaying && postVideoHistory != null) {
            postVideoHistory.call((int) (positionMs / 1000));
        }
        if (onPlayStateChange != null) {
            if (nowPlaying) {
                onPlayStateChange.onPlay();
            } else {
                onPlayStateChange.onStop();
            }
        }
    }

    /**
     * Returns the surface alone, not the whole layout.
     */
    public View getPlayerView() {
        return surfaceView;
    }

    /**
     * Reflects this view's own flag, not a query to the player.
     */
    public boolean isPlaying() {
        return playing;
    }

    /** Milliseconds played. */
    public long getCurrentPosition() {
        return positionMs;
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    /**
     * Start calls stay no-ops until the player reports prepared.
     */
    public void setLocalSource(UrlSource source) {
        this.source = source;
        prepared = false;
        progressView.setVisibility(VISIBLE);
        player.setDataSource(source);
        player.prepare();
    }

    /** A video of Aliyun's own video service, which can't be reached from here: reported as an error. */
    public void setAuthInfo(VidAuth vidAuth) {
        // With no error listener set, this has no effect.
        if (onError != null) {
            onError.onError(new ErrorInfo("Aliyun video service not available"));
        }
    }

    /**
     * Clears isReplay so onResume can resume this video later.
     */
    public void start() {
        if (!prepared) {
            return;
        }
        coverView.setVisibility(GONE);
        isReplay = false;
        player.start();
        setPlaying(true);
    }

    /**
     * Does nothing if no source was ever set. It re-prepares from the start; playing again still
     * needs start after prepared.
     */
    public void rePlay() {
        if (source != null) {
            positionMs = 0;
            setLocalSource(source);
        }
    }

    /**
     * isReplay, set by the host after completion, keeps a finished video from restarting when the
     * page returns.
     */
    public void onResume() {
        if (prepared && !playing && !isReplay && source != null) {
            start();
        }
    }

    /**
     * setPlaying(false) here posts the history position.
     */
    public void onStop() {
        if (playing) {
            player.pause();
            setPlaying(false);
        }
    }

    /**
     * onStop runs first so history is posted before the player is released; this view can't play
     * afterwards.
     */
    public void onDestroy() {
        onStop();
        player.stop();
        player.release();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        onFirstFrame = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onError = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        onPlayStateChange = listener;
    }

    public void setPostVideoHistoryFuc(ResultCallback<Integer> callback) {
        postVideoHistory = callback;
    }

    /**
     * Glide loads the image asynchronously; the cover shows only if setCoverViewCanShow allows it.
     */
    public void setCoverUri(String url) {
        Glide.with(getContext()).load(url).into(coverView);
        coverView.setVisibility(coverCanShow ? VISIBLE : GONE);
    }

    public void setCoverResource(int resId) {
        coverView.setImageResource(resId);
        coverView.setVisibility(coverCanShow ? VISIBLE : GONE);
    }

    /**
     * Turning it on shows nothing until the next setCoverUri or setCoverResource.
     */
    public void setCoverViewCanShow(boolean canShow) {
        coverCanShow = canShow;
        if (!canShow) {
            coverView.setVisibility(GONE);
        }
    }

    public void setFirstClickStart(FunctionType function) {
        firstClickStart = function;
    }

    public void setSingleTapFunction(FunctionType function) {
        singleTap = function;
    }

    /**
     * The text is set even when the tip is hidden.
     */
    public void setTvTip(boolean visible, String text) {
        tipView.setText(text);
        tipView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the background regardless of the tip text.
     */
    public void setTvTipBackground(String url) {
        Glide.with(getContext()).load(url).into(tipBackgroundView);
        tipBackgroundView.setVisibility(VISIBLE);
    }

    /**
     * Leaves the cover and login guide as they are.
     */
    public void setTipsViewHide() {
        tipView.setVisibility(GONE);
        tipBackgroundView.setVisibility(GONE);
    }

    /** Shows that the video can't be played, over the surface. */
    public void setErrorImage(boolean isNotice) {
        // isNotice false hides the tip text instead.
        setTvTip(isNotice, "视频加载失败");
    }

    public void setFinishDefaultBackground(String url) {
        setTvTipBackground(url);
    }

    public void setProgressViewShow(boolean show) {
        progressView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRlGuideLoginCanShow(boolean canShow) {
        rlGuideLoginCanShow = canShow;
        guideLoginView.setVisibility(canShow ? VISIBLE : GONE);
    }

    public boolean getRlGuideLoginCanShow() {
        return rlGuideLoginCanShow;
    }

    public void setLoginClickListener(FunctionType function) {
        loginClick = function;
    }

    /**
     * ANDs with the earlier value: need false hides the guide, and need true keeps it only if
     * already allowed.
     */
    public void setNeedTipLogin(boolean need) {
        setRlGuideLoginCanShow(need && rlGuideLoginCanShow);
    }

    /**
     * Null or empty leaves the text as is; otherwise the minutes replace the guide text, and it
     * isn't restored later.
     */
    public void setPreviewTipFreeTime(String freeTime) {
        if (freeTime != null && !freeTime.isEmpty()) {
            guideLoginView.setText("可试看" + freeTime + "分钟，登录后观看完整视频");
        }
    }

    // The kit's own chrome, left out of this stand-in (see the top of the file).
    public void setIsLive(boolean isLive) {
    }

    public void setHistoryTime(int historyTime) {
    }

    public void setCanSeekedToHistoryTime(boolean canSeek) {
    }

    public void setControlBarCanShow(boolean canShow) {
    }

    public void setTitleBarCanShow(boolean canShow) {
    }

    public void setGloabControlTitleBarCanShow(boolean canShow) {
    }

    public void setMenuIcon(int resId) {
    }

    public void setMenuStatus(boolean showMenu) {
    }

    public void setOnShareClickFunction(FunctionType function) {
    }

    public void changeScreenMode(AliyunScreenMode mode) {
    }

    public void lockScreen(boolean lock) {
    }

    public void setOrientationAndNetWatch() {
    }

    public void initNetWatchdog() {
    }

    public void startNetWatchdog() {
    }

    /**
     * Called from setPlaying, once per change of playing.
     */
    public interface OnPlayStateChangeListener {
        void onPlay();

        void onStop();
    }
}
