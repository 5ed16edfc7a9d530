/*
 * Serializable account record holding identity, contact and photo fields plus nested doctor and
 * user detail objects; every field is public and read directly, with no checks.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.Map;

public class AccountInfo implements Serializable {
    public String accountCode;
    public int realAttestation;
    public String profilePhoto;
    public String name;
    public DoctorInfoResVo doctorInfoResVo;
    public String cellphone;
    public UserInfoResVo userInfoResVo;
    public String accountName;
    /**
     * Maps a string key to a holder that keeps only a positional value, unlike the fuller
     * doctorInfoResVo.
     */
    public Map<String, DoctorInfoRes1Vo> identityInfo;
    public String userCode;

    public static class DoctorInfoRes1Vo implements Serializable {
        public String positional;
    }

    public static class DoctorInfoResVo implements Serializable {
        public String disease;
        public int level;
        public String positional;
        public String department;
        public String domain;
        public String hospital;
        public String hospitalName;
        public String tags;
        public String medicalSubject;
    }

    public static class UserInfoResVo implements Serializable {
        public int certifyStatus;
        public int latestCertifyStatus;
        public String roles;
        public int gender;
    }
}
