/*
 * Holds one meeting participant's display state: uid and profile strings, two SurfaceView
 * references, audio and video mute flags, focus, large-view and host flags, a join time and a
 * share-screen uid. It is a mutable bean with no logic, and every field is private and changed
 * only through its own setter.
 */
package com.common.base.model.ameeting;

import android.view.SurfaceView;

/**
 * 会议详情中的发言人视频
 */
public class AMeetingSpeakerVideoBean {
    /**
     * Primitive, so an unset uid reads as 0 rather than null.
     */
    private int uid;
    /**
     * The video view and the share view are separate references, so one participant can hold both
     * at once; each stays null until its setter is called.
     */
    private SurfaceView videoSurfaceView;
    private SurfaceView shareSurfaceView;
    private String avatar;
    private boolean isLocal;
    private boolean isMuteAudio;
    private boolean isMuteVideo;
    private String userName;
    private String userAccount;
    private String userJobTite;
    /**
     * Gender is free text here, not a flag, so any string is stored unchecked.
     */
    private String gender;
    /**
     * These flags start false and change only through their setters; nothing in this class keeps
     * them consistent with each other.
     */
    private boolean isActiveSpeaker; //是否为焦点视频, 默认为false
    private boolean isBigVideo; //是否为大屏视频
    private boolean isHost; //是否为主持人
    /**
     * Stays 0 until set; the class fixes no time unit and does no conversion.
     */
    private long joinedTime; // 入会时间
    /**
     * Kept apart from uid, so the share-screen id can differ from the participant's own id; it
     * defaults to 0.
     */
    private int shareScreenUid; // 共享屏幕 id

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public long getJoinedTime() {
        return joinedTime;
    }

    public int getShareScreenUid() {
        return shareScreenUid;
    }

    public SurfaceView getShareSurfaceView() {
        return shareSurfaceView;
    }

    public int getUid() {
        return uid;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserJobTite() {
        return userJobTite;
    }

    public String getUserName() {
        return userName;
    }

    public SurfaceView getVideoSurfaceView() {
        return videoSurfaceView;
    }

    public boolean isActiveSpeaker() {
        return isActiveSpeaker;
    }

    public boolean isBigVideo() {
        return isBigVideo;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isMuteAudio() {
        return isMuteAudio;
    }

    public boolean isMuteVideo() {
        return isMuteVideo;
    }

    /**
     * The setters drop the "is" prefix while the getters keep it, so bean-style tools see
     * properties such as activeSpeaker and muteAudio backed by the isXxx fields.
     */
    public void setActiveSpeaker(boolean activeSpeaker) {
        isActiveSpeaker = activeSpeaker;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBigVideo(boolean bigVideo) {
        isBigVideo = bigVideo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setJoinedTime(long joinedTime) {
        this.joinedTime = joinedTime;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setMuteAudio(boolean muteAudio) {
        isMuteAudio = muteAudio;
    }

    public void setMuteVideo(boolean muteVideo) {
        isMuteVideo = muteVideo;
    }

    public void setShareScreenUid(int shareScreenUid) {
        this.shareScreenUid = shareScreenUid;
    }

    public void setShareSurfaceView(SurfaceView shareSurfaceView) {
        this.shareSurfaceView = shareSurfaceView;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserJobTite(String userJobTite) {
        this.userJobTite = userJobTite;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoSurfaceView(SurfaceView videoSurfaceView) {
        this.videoSurfaceView = videoSurfaceView;
    }
}
