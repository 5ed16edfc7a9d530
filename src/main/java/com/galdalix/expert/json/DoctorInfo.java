/*
 * Mutable bean for the reply, with one nested Data per doctor. It only has getters and setters and
 * no parsing of its own, so filling it is left to the caller.
 */
package com.galdalix.expert.json;

/** The reply that names doctors by id: an empty code and the doctors, or a code and why not. */
public class DoctorInfo {
    private String code;
    private String message;
    /**
     * The doctors array stays null until setData is called, so check it before indexing.
     */
    private Data[] data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    /**
     * One doctor: the user id, display name and profile image value, all kept as the strings
     * given.
     */
    public static class Data {
        private String userId;
        private String name;
        private String profileImage;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }
    }
}
