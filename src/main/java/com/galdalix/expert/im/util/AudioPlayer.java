/*
 * Plays one voice message at a time through a MediaPlayer, sending sound to the earpiece or the
 * speaker from a stored preference and keeping the screen on while playing. play always calls stop
 * first, which fires onPlayStop, releases the current player and sets it to null. So every play
 * builds a fresh MediaPlayer, and the callback sees a stop for the passed message before its
 * start. Playback begins once the player is prepared, and completion or a setup error runs the
 * same stop path, which also restores speaker mode.
 */
package com.galdalix.expert.im.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.common.base.model.im.ChatMessageInfoBean;
import com.galbetra.android.lib.util.SpUtil;

import java.io.IOException;

public class AudioPlayer {
    private AudioManager audioManager;
    /**
     * Replaced by a new instance in play whenever stop has released and cleared it.
     */
    private MediaPlayer player = new MediaPlayer();
    String voicePath;
    /**
     * Holds the playback position last reported by a completed seek.
     */
    int position = 0;
    PlayerCallback listener;
    Context context;
    Activity activity;

    private AudioPlayer(Context context, Activity activity) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.context = context;
        this.activity = activity;
    }

    public static AudioPlayer create(Context context, Activity activity) {
        return new AudioPlayer(context, activity);
    }

    /**
     * Runs before each playback, so a preference change applies to the next message; an unset
     * preference counts as false and selects the speaker.
     */
    public void applyPlayMode() {
        if (audioManager == null) {
            return;
        }
        boolean isChecked = SpUtil.getBoolean("KEY_CHAT_AUDIO_PLAY_MODE", false);//true 听筒 false 扬声器
        if (isChecked) {
            setEarpieceOn();
        } else {
            setSpeakerOn();
        }
    }

    public void setSpeakerOn() {//扬声器
        if (audioManager != null) {//扬声器
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    public void setEarpieceOn() {//听筒

        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    /**
     * Same settings as setSpeakerOn; stop calls it after releasing the player so the
     * in-communication mode set for earpiece playback does not outlive it.
     */
    public void restoreSpeakerMode() {
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }

    }

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    public void play(ChatMessageInfoBean message, String path) {
        try {
            // Stopping first ends any message still playing and clears the player, so the
            // onPlayStop here fires with the new message, just before onPlayStart.
            stop(message);
            if (activity != null) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            if (listener != null) {
                listener.onPlayStart(message);
            }
            this.voicePath = path;
            // Always true after the stop above, so each playback gets a fresh MediaPlayer.
            if (player == null) {
                player = new MediaPlayer();
            }
            applyPlayMode();
            player.reset();
            player.setDataSource(path);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The natural end of the clip goes through stop, releasing the player and
                    // restoring speaker mode.
                    stop(message);
                }
            });
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    position = mp.getCurrentPosition();
                }
            });
            // Preparation is asynchronous; start runs only from onPrepared.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            stop(message);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            stop(message);
        }

    }


    public void stop(ChatMessageInfoBean message) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (listener != null) {
            listener.onPlayStop(message);
        }
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player never reached a playable
                // state, as when play calls stop on the unused initial player; it is caught so
                // release and the mode reset still run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            restoreSpeakerMode();
            player = null;
        }
    }

    public interface PlayerCallback {
        void onPlayStart(ChatMessageInfoBean message);

        void onPlayStop(ChatMessageInfoBean message);
    }
}
