/*
 * Tracks the meeting's speaker roster and the media entries shown for it. setSpeakers stores the
 * roster and works out whether the signed-in account is the host and whether it is in the roster.
 * It has to be called first, because every other lookup starts from that roster. Each media entry
 * holds up to two streams for one speaker, a camera uid and a screen-share uid, with 0 meaning the
 * slot is empty. addVideoSpeaker merges or creates entries as streams join, the update methods
 * change flags on existing entries, and removeVideoSpeaker clears one slot at a time.
 */
package com.galdalix.expert.ameeting.managers;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.ameeting.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 多路音视频管理器
 */
public class AMeetingSpeakersManager {

    /**
     * The roster is kept by reference exactly as passed to setSpeakers, and is null until then.
     */
    private List<AMeetingBean.MainSpeaker> speakers;
    /**
     * 本地用户是否是主持人
     */
    private boolean host;
    /**
     * 是否是发言人
     */
    private boolean inSpeakerList;
    /**
     * 新加入用户默认是否静音
     */
    private boolean defaultMuteAudio = true;
    /**
     * 新加入用户默认是否关闭视频
     */
    private boolean defaultMuteVideo = true;
    /**
     * 媒体对象列表
     */
    private List<AMeetingSpeakerVideoBean> videoSpeakers = new ArrayList<>();
    /**
     * Used only to read the host label string that marks a roster entry as host.
     */
    private Context context;

    public AMeetingSpeakersManager(Context context){
        this.context = context;
    }
    /**
     * Builds a new entry for one stream uid, or returns null when no roster speaker owns that uid.
     * The uid goes into the slot it matches: with camera uid 101 and share uid 201, building for
     * 201 gives uid 0 and shareScreenUid 201. If both of the speaker's uids equal the argument,
     * the share check runs last and wins. Mute flags come from the current defaults.
     */
    private AMeetingSpeakerVideoBean buildSpeakerVideoBean(int uid) {
        AMeetingBean.MainSpeaker speaker = findMainSpeaker(uid);
        if (speaker != null) {
            AMeetingSpeakerVideoBean speakerVideoBean = new AMeetingSpeakerVideoBean();
            if (speaker.getUid() == uid) {
                speakerVideoBean.setUid(speaker.getUid());
                speakerVideoBean.setShareScreenUid(0);
            }
            if (speaker.getShareScreenUid() == uid) {
                speakerVideoBean.setUid(0);
                speakerVideoBean.setShareScreenUid(speaker.getShareScreenUid());
            }
            speakerVideoBean.setGender(speaker.getGender());
            speakerVideoBean.setLocal(isLocalUser(uid));
            speakerVideoBean.setUserAccount(speaker.getAccountCode());
            speakerVideoBean.setUserName(speaker.getName());
            speakerVideoBean.setUserJobTite(speaker.getJobTitle());
            speakerVideoBean.setAvatar(speaker.getProfileImage());
            speakerVideoBean.setHost(isHostAccount(speaker.getAccountCode()));
            speakerVideoBean.setJoinedTime(System.currentTimeMillis());
            speakerVideoBean.setMuteAudio(defaultMuteAudio);
            speakerVideoBean.setMuteVideo(defaultMuteVideo);
            speakerVideoBean.setVideoSurfaceView(null);
            speakerVideoBean.setShareSurfaceView(null);
            return speakerVideoBean;
        }
        return null;
    }

    /**
     * Returns the first roster speaker that owns uid in either its camera slot or its share slot.
     */
    private AMeetingBean.MainSpeaker findMainSpeaker(int uid) {
        if (!ListUtils.isEmpty(speakers)) {
            for (AMeetingBean.MainSpeaker s : speakers) {
                if (s.getUid() == uid || s.getShareScreenUid() == uid) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * True when a roster entry has this account and content equal to the host label, both compared
     * ignoring case; a null or empty account gives false.
     */
    private boolean isHostAccount(String account) {
        if (!ListUtils.isEmpty(speakers)) {
            for (AMeetingBean.MainSpeaker s : speakers) {
                if (s != null && !TextUtils.isEmpty(account)) {
                    if (account.equalsIgnoreCase(s.getAccountCode()) && context.getString(R.string.ameeting_live_host).equalsIgnoreCase(s.getContent())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isLocalUser(int uid) {
        AMeetingBean.MainSpeaker speaker = findMainSpeaker(uid);
        // The signed-in account is compared with equals, so unlike the other account checks here
        // this one is case-sensitive.
        return speaker != null && UserInfoManager.getInstance().getAccountCode().equals(speaker.getAccountCode());
    }

    private boolean containsAccount(String account) {
        if (!ListUtils.isEmpty(speakers) && !TextUtils.isEmpty(account)) {
            for (AMeetingBean.MainSpeaker s : speakers) {
                if (s != null && account.equalsIgnoreCase(s.getAccountCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example with camera uid 101 and share uid 201: add(101) creates an entry with uid 101 and
     * share 0, then add(201) finds it by 101 and fills in share 201. In the reverse order,
     * add(201) creates uid 0 and share 201, then add(101) finds it through 201 and fills in uid
     * 101. Uids not in the roster are ignored.
     */
    public void addVideoSpeaker(int uid) {
        AMeetingBean.MainSpeaker speaker = findMainSpeaker(uid);
        if (speaker != null) {
            AMeetingSpeakerVideoBean speakerVideo = findVideoSpeakerByUid(speaker.getUid());
            if (speakerVideo != null) {
                if (uid == speaker.getShareScreenUid()) {
                    //查找对应的媒体信息：uid；如果已有第一路，则补齐第二路信息
                    speakerVideo.setShareScreenUid(uid);
                }
            } else {
                speakerVideo = speaker.getShareScreenUid() != 0 ? findScreenShareSpeaker(speaker.getShareScreenUid()) : null;
                if (speakerVideo != null) {
                    //查找对应的媒体信息：shareScreenUid；如果只有第二路，则补齐第一路信息
                    if (uid == speaker.getUid()) {
                        speakerVideo.setUid(uid);
                    }
                }
            }
            // A new entry is built only when no merge target was found and the uid is in neither
            // slot, so a repeated join for the same uid adds no duplicate.
            if (speakerVideo == null && findVideoSpeakerByUid(uid) == null && findScreenShareSpeaker(uid) == null) {
                AMeetingSpeakerVideoBean speakerVideoBean = buildSpeakerVideoBean(uid);
                if (speakerVideoBean != null) {
                    // Host entries are inserted at index 0; all others are appended in join order.
                    if (speakerVideoBean.isHost()) {
                        videoSpeakers.add(0, speakerVideoBean);
                    } else {
                        videoSpeakers.add(speakerVideoBean);
                    }
                }
            }
        }
    }

    /**
     * 本地用户uid是否在指定的uid列表中
     */
    public boolean isLocalUidIn(List<Integer> uids) {
        // Only the signed-in speaker's camera uid is compared, so a list holding just its share
        // uid gives false; null elements are skipped.
        AMeetingBean.MainSpeaker localSpeaker = findSpeakerByAccount(UserInfoManager.getInstance().getAccountCode());
        if (localSpeaker != null && !ListUtils.isEmpty(uids)) {
            for (Integer uid : uids) {
                if (uid != null && localSpeaker.getUid() == uid.intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public AMeetingBean.MainSpeaker getHostSpeaker() {
        AMeetingBean.MainSpeaker hostSpeaker = null;
        if (!ListUtils.isEmpty(speakers)) {
            for (AMeetingBean.MainSpeaker speaker : speakers) {
                if (speaker != null) {
                    // The scan does not stop at a match, so when several entries carry the host
                    // label, the last one is returned.
                    if (context.getString(R.string.ameeting_live_host).equalsIgnoreCase(speaker.getContent())) {
                        hostSpeaker = speaker;
                    }
                }
            }
        }
        return hostSpeaker;
    }

    /**
     * 获取多路音视频，主持人在首位
     */
    public List<AMeetingSpeakerVideoBean> getVideoSpeakers() {
        // Returns the live list, so changes made through it alter this manager's entries.
        return videoSpeakers;
    }

    public int getVideoSpeakerCount() {
        return videoSpeakers.size();
    }

    /**
     * 根据用户id查找多路音视频
     */
    public AMeetingSpeakerVideoBean findVideoSpeaker(int uid) {
        if (!ListUtils.isEmpty(videoSpeakers)) {
            for (AMeetingSpeakerVideoBean video : videoSpeakers) {
                // Returns the first entry holding uid in either slot; the two finders below each
                // check only one slot.
                if (video.getUid() == uid || video.getShareScreenUid() == uid) {
                    return video;
                }
            }
        }
        return null;
    }

    public AMeetingSpeakerVideoBean findScreenShareSpeaker(int shareScreenUid) {
        if (!ListUtils.isEmpty(videoSpeakers)) {
            for (AMeetingSpeakerVideoBean video : videoSpeakers) {
                if (video.getShareScreenUid() == shareScreenUid) {
                    return video;
                }
            }
        }
        return null;
    }

    public AMeetingSpeakerVideoBean findVideoSpeakerByUid(int uid) {
        if (!ListUtils.isEmpty(videoSpeakers)) {
            for (AMeetingSpeakerVideoBean video : videoSpeakers) {
                if (video.getUid() == uid) {
                    return video;
                }
            }
        }
        return null;
    }

    public List<AMeetingBean.MainSpeaker> getSpeakers() {
        return speakers;
    }

    public AMeetingBean.MainSpeaker findSpeakerByAccount(String account) {
        if (!ListUtils.isEmpty(speakers) && !TextUtils.isEmpty(account)) {
            for (AMeetingBean.MainSpeaker speaker : speakers) {
                if (speaker != null && account.equalsIgnoreCase(speaker.getAccountCode())) {
                    return speaker;
                }
            }
        }
        return null;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isInSpeakerList() {
        return inSpeakerList;
    }

    /**
     * Checks the camera slot first, then the share slot. Returns true only when the flag actually
     * changed, and false when no entry holds uid or the flag already had that value.
     */
    public boolean updateMuteAudio(int uid, boolean muted) {
        AMeetingSpeakerVideoBean targetSpeakerVideoBean = findVideoSpeakerByUid(uid);
        if (targetSpeakerVideoBean == null) {
            targetSpeakerVideoBean = findScreenShareSpeaker(uid);
        }
        if (targetSpeakerVideoBean != null) {
            if (targetSpeakerVideoBean.isMuteAudio() != muted) {
                targetSpeakerVideoBean.setMuteAudio(muted);
                return true;
            }
        }
        return false;
    }

    /**
     * For a camera uid, changes the video flag and clears the video surface on mute, returning
     * true only when the flag changed.
     */
    public boolean updateMuteVideo(int uid, boolean muted) {
        AMeetingSpeakerVideoBean targetSpeakerVideoBean = findVideoSpeakerByUid(uid);
        if (targetSpeakerVideoBean != null) {
            if (targetSpeakerVideoBean.isMuteVideo() != muted) {
                targetSpeakerVideoBean.setMuteVideo(muted);
                if (muted) {
                    //关闭视频时清空surfaceView
                    targetSpeakerVideoBean.setVideoSurfaceView(null);
                }
                return true;
            }
        } else {
            // No flag is kept for a share uid: a mute clears the share surface and returns true
            // every time, while an unmute does nothing and returns false.
            targetSpeakerVideoBean = findScreenShareSpeaker(uid);
            if (targetSpeakerVideoBean != null) {
                if (muted) {
                    //关闭屏幕分享时清空surfaceView
                    targetSpeakerVideoBean.setShareSurfaceView(null);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用户退出时，清空对应一路（摄像头或屏幕分享）的信息；两路都退出后才从列表中移除
     *
     * @param uid 退出用户uid
     */
    public void removeVideoSpeaker(int uid) {
        // Only the first entry holding uid is changed. Example: an entry with uid 101 and share
        // 201 loses 101 on remove(101) but stays in the list; remove(201) then leaves both slots
        // at 0 and drops it.
        if (!ListUtils.isEmpty(videoSpeakers)) {
            Iterator<AMeetingSpeakerVideoBean> iterator = videoSpeakers.iterator();
            while (iterator.hasNext()) {
                AMeetingSpeakerVideoBean speakerVideoBean = iterator.next();
                if (speakerVideoBean.getUid() == uid || speakerVideoBean.getShareScreenUid() == uid) {
                    // The camera slot is checked first, so if both slots equal uid, only the
                    // camera slot is cleared.
                    if (speakerVideoBean.getUid() == uid) {
                        speakerVideoBean.setUid(0);
                        speakerVideoBean.setVideoSurfaceView(null);
                        if (speakerVideoBean.getShareScreenUid() == 0) {
                            iterator.remove();
                        }
                    } else if (speakerVideoBean.getShareScreenUid() == uid) {
                        speakerVideoBean.setShareScreenUid(0);
                        speakerVideoBean.setShareSurfaceView(null);
                        if (speakerVideoBean.getUid() == 0) {
                            iterator.remove();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Host status and roster membership are recomputed each time; entries already in videoSpeakers
     * keep the host flag they were built with.
     */
    public void setSpeakers(List<AMeetingBean.MainSpeaker> speakers) {
        this.speakers = speakers;
        String account = UserInfoManager.getInstance().getAccountCode();
        this.host = isHostAccount(account);
        this.inSpeakerList = containsAccount(account);
    }

    /**
     * Marks every entry whose camera uid equals uid as active and all others as inactive; a share
     * uid or an unknown uid leaves every entry inactive.
     */
    public void updateActiveSpeaker(int uid) {
        if (!ListUtils.isEmpty(videoSpeakers)) {
            for (AMeetingSpeakerVideoBean video : videoSpeakers) {
                if (video.getUid() == uid) {
                    video.setActiveSpeaker(true);
                } else {
                    video.setActiveSpeaker(false);
                }
            }
        }
    }

    /**
     * Applies only to entries built afterwards; existing entries keep their flags.
     */
    public void setDefaultMute(boolean defaultMuteAudio, boolean defaultMuteVideo) {
        this.defaultMuteAudio = defaultMuteAudio;
        this.defaultMuteVideo = defaultMuteVideo;
    }

    /**
     * Sets both flags on the camera-slot entry without checking for a change and without clearing
     * surfaces, unlike updateMuteVideo; share uids and unknown uids are ignored.
     */
    public void updateMuteState(int uid, boolean muteAudio, boolean muteVideo) {
        AMeetingSpeakerVideoBean targetSpeakerVideoBean = findVideoSpeakerByUid(uid);
        if (targetSpeakerVideoBean != null) {
            targetSpeakerVideoBean.setMuteAudio(muteAudio);
            targetSpeakerVideoBean.setMuteVideo(muteVideo);
        }
    }

}
