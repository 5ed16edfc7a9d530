package com.common.base.util.business;

/**
 * Another name for UserInfoUtils, under the names its callers use.
 */
public class BusinessUtils extends UserInfoUtils {

    /**
     * The account's qualification (certification) status; 20 once passed.
     */
    public static int getUserRoleType() {
        return getCertifyStatus();
    }

    /**
     * The status of the latest qualification application.
     */
    public static int getQualificationStatus() {
        return getLatestCertifyStatus();
    }

    public static boolean isRealNameCertified() {
        return isRealAttested();
    }

    public static boolean isQualificationCertified() {
        return getCertifyStatus() == CertifyStatus.STATUS_PASSED;
    }
}
