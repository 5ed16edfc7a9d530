/*
 * Keeps one app-wide MediaPlayer behind a singleton: play frees any current sound before streaming
 * the new url, and the player frees itself when the sound ends. Every method locks on the
 * instance, so play, release and isPlaying never interleave.
 */
package audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * 播放一段网络音效（如掌声），同一时间只播一段；页面销毁时 release
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer mediaPlayer;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public synchronized void play(String url) {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> release());
            // prepareAsync returns at once; playback begins from the prepared listener.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
