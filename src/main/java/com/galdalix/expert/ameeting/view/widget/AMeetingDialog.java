/*
 * Shows an AliveSettingView in a centred dialog sized relative to the display. setupWindow creates
 * the view and sizes the window, so it must run before applySetting, reset or
 * setSettingOpeListener, because all three dereference settingView. The context passed in must be
 * an Activity, since setupWindow casts it to reach the WindowManager.
 */
package com.galdalix.expert.ameeting.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.common.base.R;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.ameeting.managers.AMeetingRtcManager;
import com.galdalix.expert.ameeting.view.live.AliveSettingView;

public class AMeetingDialog extends Dialog {

    private Context context;

    private AliveSettingView settingView;

    public AMeetingDialog(Context context) {
        this(context, R.style.common_dialog_theme);
    }

    public AMeetingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    private AliveSettingView createSettingView() {
        settingView = new AliveSettingView(getContext());
        return settingView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void applySetting(boolean isSwitchToSetting) {
        // Fills the settings view with the streaming speakers held by the AMeetingRtcManager
        // singleton.
        settingView.setSpeakers(AMeetingRtcManager.getInstance().getStreamingSpeakers(), isSwitchToSetting);
    }


    public void reset() {
        settingView.clearChecked();
    }


    public float[] getSizeRatios() {
        // Fractions of the display width and height that setupWindow applies to the window.
        return new float[]{0.9f, 0.8f};
    }

    public void setupWindow() {
        settingView = createSettingView();

        setContentView(settingView);

        float[] ratios = getSizeRatios();
        Window window = getWindow();
        Activity activity = (Activity) context;
        WindowManager windowManager = activity.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);

        if (ratios != null) {
            Display d = windowManager.getDefaultDisplay();
            params.width = (int) (d.getWidth() * ratios[0]);
            int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
            // The status-bar height is subtracted from the height only. A 1080 by 1920 display
            // with a 60 px status bar gives a 972 by 1476 window.
            params.height = (int) (d.getHeight() * ratios[1]) - statusBarHeight;
            window.setAttributes(params);
        }
    }


    public void setSettingOpeListener(AliveSettingView.AliveSettingListener listener) {
        settingView.setAliveSettingOpeListener(listener);
    }


}
