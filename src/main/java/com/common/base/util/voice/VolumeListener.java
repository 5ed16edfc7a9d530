package com.common.base.util.voice;

/**
 * Hears how loud the recorded sound is, from 0 to 100.
 */
public interface VolumeListener {
    void onVolume(int volume);
}
