/*
 * Derives role, level, certification and real-name checks from the account info held by the
 * UserInfoManager singleton. The accessors give defaults such as false, MALE or STATUS_NONE when
 * the account or a nested record is missing. Several checks build on one another: isDoctorRole
 * falls back to getCertifyStatus, and jumpToCertify combines isRealAttested, isDoctorRole and
 * getCertifyStatus to choose a screen. The nested interfaces hold the status codes, role codes and
 * user types these comparisons use.
 */
package com.common.base.util.business;

import android.content.Context;
import android.text.TextUtils;

import app.common.constants.ShareUrls;
import app.router.RouterHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.base.util.RealNameAuthUtil;
import com.common.base.model.AccountInfo;
import com.common.base.util.ImageLoader;
import com.common.base.util.AppConfig;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

/**
 * Convenience accessors for user account information and role checks.
 * Provides type-safe access to current user profile data.
 *
 */
public class UserInfoUtils {

    /**
     * Check whether the certification status is pending
     *
     * @return true if the certification status is {@link CertifyStatus#STATUS_PENDING}
     */
    public static boolean isCertifying() {
        return CertifyStatus.STATUS_PENDING == getCertifyStatus();
    }

    public static boolean isSeniorDoctor() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            AccountInfo.DoctorInfoResVo doctorInfo = accountInfo.doctorInfoResVo;
            if (doctorInfo != null) {
                // Levels from 22 upward count as senior; a missing account or doctor record counts
                // as not senior.
                return doctorInfo.level >= 22;
            }
        }
        return false;
    }

    /**
     * Get the certification status
     *
     * @return certification status value
     */
    public static int getCertifyStatus() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            AccountInfo.UserInfoResVo userInfo = accountInfo.userInfoResVo;
            if (userInfo != null) {
                return userInfo.certifyStatus;
            }
        }
        return CertifyStatus.STATUS_NONE;
    }

    public static int getLatestCertifyStatus() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        int status = CertifyStatus.STATUS_NONE;
        if (accountInfo != null) {
            AccountInfo.UserInfoResVo userInfo = accountInfo.userInfoResVo;
            if (userInfo != null) {
                // Reads latestCertifyStatus, a field separate from the certifyStatus used by
                // getCertifyStatus; STATUS_NONE is returned when either object is missing.
                status = userInfo.latestCertifyStatus;
                return status;
            }
        }
        return status;
    }

    /**
     * Check if user has doctor role
     *
     * @return true if doctor role exists
     */
    public static boolean isDoctorRole() {
        String roleString = UserInfoManager.getInstance()
                .getRoles();
        boolean isDoctor = false;
        // Roles are matched exactly after splitting on commas with no trimming, so "20,21" matches
        // but an entry written as " 21" with a space does not.
        String[] roles = roleString.split(",");
        for (String role : roles) {
            if (RoleCode.ROLE_20.equals(role) || RoleCode.ROLE_21.equals(role) || RoleCode.ROLE_22.equals(role)
                    || RoleCode.ROLE_23.equals(role) || RoleCode.ROLE_24.equals(role) || RoleCode.ROLE_51.equals(role)) {
                isDoctor = true;
            }

        }
        if (isDoctor) {
            return true;
        }
        // Without a doctor role, a passed certification still counts, and a pending one counts
        // only when AppConfig's treatPendingAsDoctor is set; for example certifyStatus 10 with the
        // flag off gives false.
        int certifyStatus = getCertifyStatus();
        if (CertifyStatus.STATUS_PASSED == certifyStatus) {
            return true;
        } else if (CertifyStatus.STATUS_PENDING == certifyStatus) {
            return AppConfig.getInstance().treatPendingAsDoctor;
        }
        return false;
    }

    /**
     * Check if user has middle doctor level
     *
     * @return true if middle doctor
     */
    public static boolean isMiddleDoctor() {

        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            AccountInfo.DoctorInfoResVo doctorInfo = accountInfo.doctorInfoResVo;
            if (doctorInfo != null) {
                int level = doctorInfo.level;
                // Covers levels 20 through 32, which overlaps isSeniorDoctor's range starting at
                // 22; a level of 25 makes both checks true.
                return level >= 20 && level < 33;
            }
        }
        return false;
    }

    /**
     * Check if user has real name authentication
     *
     * @return true if real name authenticated
     */
    public static boolean isRealAttested() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return false;
        }
        // realAttestation is compared against the same CertifyStatus codes that are used for
        // certification.
        return CertifyStatus.STATUS_PASSED == accountInfo.realAttestation;
    }

    /**
     * Check if user has special role
     *
     * @param userInfo account info
     * @return true if user has 54 role
     */
    public static boolean hasSpecialRole(AccountInfo userInfo) {
        if (userInfo != null && userInfo.userInfoResVo != null) {
            String roles = userInfo.userInfoResVo.roles;
            if (!TextUtils.isEmpty(roles)) {
                // This is a substring test, so any roles text containing the digits 54 counts, not
                // only an exact 54 entry.
                return roles.contains("54");
            }
            return false;
        } else {
            return false;
        }
    }

    public static boolean checkDoctorPermission() {
        // This and the next three methods delegate to the PermissionChecker singleton.
        return PermissionChecker.getInstance().checkDoctorPermission();
    }

    public static boolean isFeatureEnabled() {
        return PermissionChecker.getInstance().isFeatureEnabled();
    }

    public static boolean isServiceEnabled() {
        return PermissionChecker.getInstance().isServiceEnabled();
    }

    public static boolean isPermissionGranted() {
        return PermissionChecker.getInstance().isPermissionGranted();
    }

    public static void jumpToRealNameAuth(Context context) {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        // A missing account is treated as STATUS_NONE, which opens the main screen.
        int realStatus = (null == accountInfo) ? CertifyStatus.STATUS_NONE : accountInfo.realAttestation;
        // Statuses with no case here, such as STATUS_EXPIRED or STATUS_UNKNOWN, do nothing.
        switch (realStatus) {
            case CertifyStatus.STATUS_NONE:
                RouterHelper.getRouter()
                        .openMain(context);
                break;
            case CertifyStatus.STATUS_PENDING:
                ToastUtils.showLong("实名认证中，请耐心等待");
                break;
            case CertifyStatus.STATUS_PASSED:
                LoginNavigator.openWeb(context, ShareUrls.BASE_URL + "user/cert/checkName/detailInfo");
                break;
            case CertifyStatus.STATUS_REJECTED:
                RouterHelper.getRouter()
                        .openBack(context);
                break;
        }
    }

    public static String getGenderName() {
        AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
        // Only gender 2 gives FEMALE; any other value, or a missing account or user record, gives
        // MALE.
        String genderName = "MALE";
        if (info != null) {
            if (info.userInfoResVo != null) {
                if (info.userInfoResVo.gender == 2) {
                    genderName = "FEMALE";
                }
            }
        }
        return genderName;
    }

    /**
     * The default avatar drawable for the account's gender.
     */
    public static int getDefaultAvatar(AccountInfo info) {
        // A missing account or user record passes gender 0 to the avatar lookup.
        return ImageLoader.getAvatarResId(info != null && info.userInfoResVo != null ? info.userInfoResVo.gender : 0);
    }

    public static String getGenderNameOf(AccountInfo info) {
        String genderName = "MALE";
        if (info != null) {
            if (info.userInfoResVo != null) {
                if (info.userInfoResVo.gender == 2) {
                    genderName = "FEMALE";
                }
            }
        }
        return genderName;
    }

    public static String genderNameOfCode(int genderCode) {
        return genderCode == 2 ? "FEMALE" : "MALE";
    }

    public static String joinNames(List<String> serviceNames) {
        if (serviceNames != null && serviceNames.size() > 0) {
            return StringUtils.join(serviceNames, " | ");
        }
        return "";
    }

    public static int getRealAttestation() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        // 0 equals CertifyStatus.STATUS_NONE, so a missing account reads as not attested.
        return (accountInfo == null) ? 0 : accountInfo.realAttestation;
    }

    public static boolean isRealAttestationPending() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return false;
        }
        return CertifyStatus.STATUS_PENDING == accountInfo.realAttestation;
    }

    public static boolean isRealAttestedAndCertified() {
        return isRealAttested() && isDoctorRole();
    }

    public static void jumpToCertify(Context context) {
        // Real-name attestation is checked first, and without it only the dialog shows; with it, a
        // doctor role or any certification status other than STATUS_NONE opens the message center,
        // and STATUS_NONE opens registration.
        if (isRealAttested()) {
            if (isDoctorRole()) {
                RouterHelper.getRouter()
                        .openMessageCenter(context);
            } else {
                int certifyStatus = getCertifyStatus();
                if (certifyStatus == CertifyStatus.STATUS_NONE) {
                    RouterHelper.getRouter()
                            .openRegister(context);
                } else {
                    RouterHelper.getRouter()
                            .openMessageCenter(context);
                }
            }
        } else {
            RealNameAuthUtil.showRealNameAuthDialog(context);
        }
    }

    /**
     * @return true if the user type is one of the doctor-like user types
     */
    public static boolean isDoctorType(String userType) {
        // Matching ignores case; TYPE_PHARMACIST is not in the set, so a pharmacist type returns
        // false.
        return !TextUtils.isEmpty(userType) && (UserType.TYPE_UNCERTIFIED_DOCTOR.equalsIgnoreCase(userType)
                || UserType.TYPE_CERTIFIED_DOCTOR.equalsIgnoreCase(userType) || UserType.TYPE_PLATFORM.equalsIgnoreCase(userType)
                || UserType.TYPE_HIM.equalsIgnoreCase(userType));
    }

    /**
     * @return true if the user type is {@link RoleCode#ROLE_10}
     */
    public static boolean isDoctorTypeTen(String userType) {
        if (!TextUtils.isEmpty(userType)) {
            // Compares the user type against the role code "10", ignoring case.
            return RoleCode.ROLE_10.equalsIgnoreCase(userType);
        }
        return false;
    }

    /**
     * Values that isDoctorType compares against, ignoring case.
     */
    interface UserType {
        String TYPE_CERTIFIED_DOCTOR = "CERTIFIED_DOCTOR";

        String TYPE_PHARMACIST = "PHARMACIST";

        String TYPE_UNCERTIFIED_DOCTOR = "UNCERTIFIED_DOCTOR";

        String TYPE_PLATFORM = "DZJ";

        String TYPE_HIM = "HIM";
    }

    /**
     * Status codes shared by the certifyStatus, latestCertifyStatus and realAttestation fields; 0
     * is also the fallback when account data is missing.
     */
    public interface CertifyStatus {
        int STATUS_PASSED = 20;

        int STATUS_NONE = 0;
        int STATUS_PENDING = 10;

        int STATUS_REJECTED = 30;
        int STATUS_EXPIRED = 40;
        int STATUS_UNKNOWN = 99;
    }


    public interface RoleCode {
        String ROLE_10 = "10";

        String ROLE_20 = "20";
        String ROLE_21 = "21";
        String ROLE_22 = "22";
        String ROLE_23 = "23";
        String ROLE_24 = "24";

        String ROLE_51 = "51";

        String ROLE_52 = "52";
        String ROLE_53 = "53";
        String ROLE_25 = "25";
        String ROLE_26 = "26";

        String ROLE_54 = "54";
        String ROLE_55 = "55";
        String ROLE_60 = "60";
        String ROLE_61 = "61";
    }
}
