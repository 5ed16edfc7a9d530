package com.lorvario.vodplayerview.dzjplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.vodplayerview.aliplayer.AliVideoView;

/**
 * The app's video player: AliVideoView with the playing state, the position, the playback speed and
 * the full-screen lock.
 */
public class DzjVideoView extends AliVideoView {
    private SpeedValue speedValue = SpeedValue.One;

    public DzjVideoView(Context context) {
        super(context);
    }

    public DzjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DzjVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hears the main video's playback; the ad videos' events are not passed on. */
    public void setOnPlayVideoListener(OnPlayVideoListener listener) {
        setOnPlayVideoListener(listener == null ? null : new AliVideoView.OnPlayVideoListener() {
            @Override
            public void onPause(boolean isLoop) {
                listener.onPause(isLoop);
            }

            @Override
            public void onReady() {
                listener.onReady();
            }

            @Override
            public void onPlay() {
                listener.onPlay();
            }

            @Override
            public void onEnd() {
                listener.onEnd();
            }

            @Override
            public void onError(int extra, int code, String message) {
                listener.onError(code, extra, message);
            }

            @Override
            public void onReplay() {
                listener.onReplay();
            }

            @Override
            public void onEndAdVideoPlay() {
            }

            @Override
            public void onEndAdVideoPlayComplete() {
            }

            @Override
            public void onBeginAdVideoPlay(int position) {
            }

            @Override
            public void onBeginAdVideoPlayComplete() {
            }
        });
    }

    public boolean isPlaying() {
        return mVideoPlayerView != null && mVideoPlayerView.isPlaying();
    }

    /** Milliseconds played. */
    public int getCurrentPosition() {
        return mVideoPlayerView == null ? 0 : (int) mVideoPlayerView.getCurrentPosition();
    }

    /** While the page is paused nothing plays. */
    public void setActivityPaused(boolean paused) {
        if (paused && isPlaying()) {
            onStop();
        }
    }

    public SpeedValue getSpeedValue() {
        return speedValue;
    }

    /** Lets the user pick the playback speed. */
    public void showSpeedMode(Activity activity) {
        SpeedValue[] values = SpeedValue.values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].speed + "X";
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, speedValue.ordinal(), (dialog, which) -> {
                    speedValue = values[which];
                    if (mVideoPlayerView != null) {
                        mVideoPlayerView.setSpeed(speedValue.speed);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The lock button lies in the player kit's control bar, which its stand-in leaves out: the screen
     * is never locked, so the listener is never told.
     */
    public void setOnScreenLockClickListener(Runnable listener) {
    }

    public boolean ismIsFullScreenLocked() {
        return false;
    }

    public interface OnPlayVideoListener {
        void onReady();

        /** The player is waiting for data; the player below doesn't tell this apart from loading. */
        void onBuffering();

        void onPlay();

        void onPause(boolean paused);

        void onReplay();

        void onEnd();

        void onError(int code, int extra, String message);
    }

    public enum SpeedValue {
        One(1f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2f);

        final float speed;

        SpeedValue(float speed) {
            this.speed = speed;
        }
    }
}
