// Stand-in for the Aliyun player SDK (not served): makes players that play through Android's MediaPlayer.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

/**
 * Each player made here wraps one Android MediaPlayer and passes its prepared, rendering-start,
 * completion and error events to the listeners set. Unlike the Aliyun player, it sends only one
 * info code, the current position, and never the buffered position. Its errors are built from a
 * message alone, with no Aliyun error code.
 */
public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new MediaAliPlayer();
    }

    private static class MediaAliPlayer implements AliPlayer {
        private static final long POSITION_INTERVAL_MS = 500;
        private final MediaPlayer player = new MediaPlayer();
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnPreparedListener onPrepared;
        private OnRenderingStartListener onRenderingStart;
        private OnCompletionListener onCompletion;
        private OnErrorListener onError;
        private OnInfoListener onInfo;
        private boolean mute;
        private float volume = 1f;
        /**
         * This runnable reposts itself every 500 ms only while playing, so after a pause it stops
         * by itself without being removed.
         */
        private final Runnable reportPosition = new Runnable() {
            @Override
            public void run() {
                if (player.isPlaying()) {
                    if (onInfo != null) {
                        onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, player.getCurrentPosition()));
                    }
                    main.postDelayed(this, POSITION_INTERVAL_MS);
                }
            }
        };

        MediaAliPlayer() {
            player.setOnPreparedListener(mp -> {
                if (onPrepared != null) {
                    onPrepared.onPrepared();
                }
            });
            player.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && onRenderingStart != null) {
                    onRenderingStart.onRenderingStart();
                }
                return false;
            });
            player.setOnCompletionListener(mp -> {
                main.removeCallbacks(reportPosition);
                if (onCompletion != null) {
                    onCompletion.onCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                fail("playback error " + what + "/" + extra);
                return true;
            });
        }

        private void fail(String message) {
            main.removeCallbacks(reportPosition);
            if (onError != null) {
                onError.onError(new ErrorInfo(message));
            }
        }

        @Override
        public void setDataSource(UrlSource source) {
            try {
                player.reset();
                player.setDataSource(source.getUri());
            } catch (Exception e) {
                fail(String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void prepare() {
            try {
                player.prepareAsync();
            } catch (Exception e) {
                fail(String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void start() {
            try {
                player.start();
                // Any pending post is removed first, so a second start() does not run two position
                // loops at once.
                main.removeCallbacks(reportPosition);
                main.post(reportPosition);
            } catch (Exception e) {
                fail(String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void pause() {
            try {
                player.pause();
            } catch (IllegalStateException e) {
                fail(String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void stop() {
            main.removeCallbacks(reportPosition);
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started: nothing to stop
            }
        }

        @Override
        public void release() {
            main.removeCallbacks(reportPosition);
            player.release();
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            player.setDisplay(holder);
        }

        @Override
        public void surfaceChanged() {
            // MediaPlayer follows the surface's size by itself
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
            applyVolume();
        }

        @Override
        public void setVolume(float volume) {
            this.volume = Math.max(0f, Math.min(1f, volume));
            applyVolume();
        }

        @Override
        public void setSpeed(float speed) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException e) {
                fail(String.valueOf(e.getMessage()));
            }
        }

        private void applyVolume() {
            float value = mute ? 0f : volume;
            player.setVolume(value, value);
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPrepared = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            onRenderingStart = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            onCompletion = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onError = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            onInfo = listener;
        }
    }
}
