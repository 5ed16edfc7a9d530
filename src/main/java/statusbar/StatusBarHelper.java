/*
 * Static pass-through to StatusBarUtil.setLightMode with no logic of its own.
 */
package statusbar;

import android.app.Activity;

import com.galbetra.android.lib.util.StatusBarUtil;

/**
 * 状态栏文字颜色：light 为 true 时浅色状态栏、深色图标
 */
public class StatusBarHelper {

    public static void setLightMode(Activity activity, boolean light) {
        StatusBarUtil.setLightMode(activity, light);
    }
}
