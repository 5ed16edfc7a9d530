/*
 * Keyed by a fixed uid; both mute flags start false, so a new instance reports audio and video as
 * on until a setter changes them.
 */
package model;

/**
 * 会议中一位成员的音视频是否关闭
 */
public class StreamState {
    private final int uid;
    private boolean audioMuted;
    private boolean videoMuted;

    public StreamState(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }
}
