/*
 * Reads and writes a few small app flags and one integer through Android SharedPreferences, each
 * file opened with MODE_PRIVATE from the Context passed in. The values live in three preference
 * files. The inspection-animate file holds one flag. The file named by healthRecordEnterKey is
 * shared by the doctor-work flag and the IM_REFRESH_GROUP flag. The banner file uses the same
 * string as both file name and key. Writers use apply(), so a later read in the same process sees
 * the change at once while the disk write happens asynchronously. Unset values read as false or 0.
 */
package com.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private final String inspectionAnimateSpName = "SP_NAME_INSPECTION_FIRST_ANIMATE";
    private final String inspectionAnimateKey = "SP_KEY_INSPECTION_FIRST_ANIMATE";

    private final String doctorWorkEnterKey = "SP_KEY_FIRST_ENTER_DOCTOR_WORK";
    private final String healthRecordEnterKey = "SP_KEY_FIRST_ENTER_HEALTH_RECORD";

    private final String bannerPageKey = "SP_HOME_MED_BRAIN_BANNER_CURRENT_PAGE";

    /**
     * Kept for the object's life; every method opens its preference file anew rather than caching
     * the SharedPreferences.
     */
    private Context context;

    public SharedPreferencesUtil(Context context) {
        super();
        this.context = context;
    }

    public static SharedPreferencesUtil of(Context context) {
        return new SharedPreferencesUtil(context);
    }

    /**
     * Removes every key in the inspection-animate file, so isInspectionFirstAnimate reads false
     * again afterwards.
     */
    public void clearInspectionAnimate() {
        SharedPreferences preferences = context.getSharedPreferences(inspectionAnimateSpName, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public boolean isDoctorWorkFirstEnter() {
        return context.getSharedPreferences(healthRecordEnterKey, Context.MODE_PRIVATE).getBoolean(doctorWorkEnterKey, false);
    }

    public int getBannerCurrentPage() {
        return context.getSharedPreferences(bannerPageKey, Context.MODE_PRIVATE).getInt(bannerPageKey, 0);
    }

    public boolean isImRefreshGroup(){
        return context.getSharedPreferences(healthRecordEnterKey, Context.MODE_PRIVATE).getBoolean("IM_REFRESH_GROUP", false);
    }

    public boolean isInspectionFirstAnimate() {
        return context.getSharedPreferences(inspectionAnimateSpName, Context.MODE_PRIVATE).getBoolean(inspectionAnimateKey, false);
    }

    /**
     * Only ever writes true; nothing in this class sets the doctor-work flag back to false.
     */
    public void setDoctorWorkFirstEnter() {
        context.getSharedPreferences(healthRecordEnterKey, Context.MODE_PRIVATE).edit().putBoolean(doctorWorkEnterKey, true).apply();
    }

    public void setBannerCurrentPage(int page) {
        context.getSharedPreferences(bannerPageKey, Context.MODE_PRIVATE).edit().putInt(bannerPageKey, page).apply();
    }

    public void setImRefreshGroup(boolean isRefresh){
        context.getSharedPreferences(healthRecordEnterKey, Context.MODE_PRIVATE).edit().putBoolean("IM_REFRESH_GROUP", isRefresh).apply();
    }

    public void setInspectionFirstAnimate() {
        SharedPreferences preferences = context.getSharedPreferences(inspectionAnimateSpName, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(inspectionAnimateKey, true).apply();
    }

}
