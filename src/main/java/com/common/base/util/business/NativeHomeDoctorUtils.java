/*
 * Reads the switch from SpUtil on every call rather than from a cached field, so the shared
 * instance reflects a newly stored value at once.
 */
package com.common.base.util.business;

import com.galbetra.android.lib.util.SpUtil;

/**
 * 家庭医生签约是否走原生页面；开关保存在本地设置 KEY_NATIVE_HOME_DOCTOR 中，默认关闭。
 */
public class NativeHomeDoctorUtils {
    private static final NativeHomeDoctorUtils INSTANCE = new NativeHomeDoctorUtils();

    public static NativeHomeDoctorUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNativeHomeDoctor() {
        return SpUtil.getBoolean("KEY_NATIVE_HOME_DOCTOR", false);
    }
}
