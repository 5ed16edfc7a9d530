package com.common.base.util.business;

import com.common.base.util.business.UserInfoUtils.CertifyStatus;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.model.AccountInfo;

/**
 * The signed-in account's role and state, as one object (UserInfoUtils's checks under the names
 * its callers use; the other names extend this class).
 */
public class UserUtils {
    private static final UserUtils instance = new UserUtils();

    public static UserUtils getInstance() {
        return instance;
    }

    public boolean isDoctor() {
        return UserInfoUtils.isDoctorRole();
    }

    /**
     * An account with the special role 54.
     */
    public boolean isSpecialUserRole() {
        return UserInfoUtils.hasSpecialRole(UserInfoManager.getInstance().getAccountInfo());
    }

    /**
     * An account whose user type is not a doctor's.
     */
    public boolean isSpecialUserType() {
        AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
        return info != null && info.userInfoResVo != null && !isDoctor();
    }

    /**
     * Real name checked and qualification certified.
     */
    public boolean isVerified() {
        return UserInfoUtils.isRealAttestedAndCertified();
    }

    public boolean isCertified() {
        return UserInfoUtils.getCertifyStatus() == CertifyStatus.STATUS_PASSED;
    }

    /**
     * A certification still being reviewed.
     */
    public boolean isLoading() {
        return UserInfoUtils.isCertifying();
    }

    /**
     * A certification the review turned down.
     */
    public boolean isDisabled() {
        return UserInfoUtils.getCertifyStatus() == CertifyStatus.STATUS_REJECTED;
    }

    public void logout() {
        LogoutBusiness.getInstance().logout();
    }
}
