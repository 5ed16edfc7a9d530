package com.common.base.util.business;

import com.common.base.init.AppConfigStore;
import com.common.base.util.AppConfig;

/**
 * What the signed-in account may do: doctor functions need a doctor role, services also need
 * real-name and qualification certification.
 */
public class PermissionChecker {
    private static final PermissionChecker instance = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return instance;
    }

    public boolean checkDoctorPermission() {
        return AppConfigStore.getInstance().isLoggedIn() && UserInfoUtils.isDoctorRole();
    }

    public boolean isFeatureEnabled() {
        return AppConfig.getInstance().doctorActionEnabled;
    }

    public boolean isServiceEnabled() {
        return UserInfoUtils.isRealAttestedAndCertified();
    }

    public boolean isPermissionGranted() {
        return checkDoctorPermission() && isServiceEnabled();
    }
}
