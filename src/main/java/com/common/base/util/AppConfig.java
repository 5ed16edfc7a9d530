package com.common.base.util;

import android.content.res.Resources;

/**
 * The app's switches and theme values for this process: which home opens, which features show,
 * the theme colours and the sign key store. Empty colours keep the layouts' own.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public boolean mainAppOpenMain = true;
    public boolean otherAppOpenMain = true;
    public boolean weiboEnabled;
    public boolean doctorActionEnabled = true;
    public boolean ownerProfileEnabled = true;
    public boolean addChatEnabled = true;
    public boolean doctorHomeEnabled = true;
    public boolean doctorCaseEnabled = true;
    public boolean canViewDoctorDetail = true;
    public boolean autoPlayEnabled;
    public boolean mslMode;
    public boolean treatPendingAsDoctor;
    /** Meetings and courses open the app's own pages rather than their web pages. */
    public boolean conferenceEnabled = true;
    public boolean componentRouteEnabled = true;
    public String themeColor;
    public String navBarThemeColor;
    public String tabSelectedColor;
    public String topBgUrl;
    public String signKeyStore;
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static AppConfig getInstance() {
        return instance;
    }
}
