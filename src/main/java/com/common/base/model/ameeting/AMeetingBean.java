/*
 * Serializable meeting record with image, name, description, conference and live video codes. It
 * also holds three lists: managers and main speakers as MainSpeaker entries, and advertisements as
 * ImageBanner entries. Getters return the stored lists themselves, so edits made through them
 * change the bean. MainSpeaker carries two int uids, several profile strings and a checked flag,
 * and checked is the only one of its fields with a setter.
 */
package com.common.base.model.ameeting;

import com.common.base.model.ImageBanner;
import java.io.Serializable;
import java.util.List;

public class AMeetingBean implements Serializable {
    public String img;
    public String name;
    public String description;
    public String conferenceCode;
    public String liveVideoInfoCode;
    public List<MainSpeaker> managers;
    public List<MainSpeaker> mainSpeakers;
    public List<ImageBanner> advertisements;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getConferenceCode() {
        return conferenceCode;
    }

    public String getLiveVideoInfoCode() {
        return liveVideoInfoCode;
    }

    public List<MainSpeaker> getManagers() {
        return managers;
    }

    public List<MainSpeaker> getMainSpeakers() {
        return mainSpeakers;
    }

    public List<ImageBanner> getAdvertisements() {
        return advertisements;
    }

    /**
     * Entry type used by both managers and mainSpeakers. uid and shareScreenUid are ints, so they
     * read 0 when unset, and content holds one free text string.
     */
    public static class MainSpeaker implements Serializable {
        public int uid;
        public int shareScreenUid;
        public String gender;
        public String accountCode;
        public String name;
        public String jobTitle;
        public String profileImage;
        public String content;
        public boolean checked;

        public int getUid() {
            return uid;
        }

        public int getShareScreenUid() {
            return shareScreenUid;
        }

        public String getGender() {
            return gender;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public String getName() {
            return name;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this entry's checked flag. Other speakers in the same list keep their own
         * values.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
