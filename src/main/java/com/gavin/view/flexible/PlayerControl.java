/*
 * Declares the playback controls a player offers: brightness, volume, start, stop, seeking and
 * state checks.
 */
package com.gavin.view.flexible;

/**
 * 播放器控制接口
 */
public interface PlayerControl {

    void setBrightness(int brightness);

    void setVolume(int volume);

    void stop();

    boolean isPlaying();

    boolean isPaused();

    void start();

    void seekTo(int sec);

    boolean isReady();
}
