/*
 * Tests that the permissions page, reached from the basic settings screen, shows a state for each
 * permission row. Only the camera permission is granted, so its row must read "已开启". The
 * microphone row, which is not granted, must offer "去设置". state looks a row up by its title text
 * and returns the text on its right.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.peoplecenter.setting.view.BasicSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.router.RouterHelper;

/** The permissions page, opened from settings, tells granted permissions from the others. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagementTest {

    @Test
    public void eachPermissionShowsWhetherItIsGranted() throws Exception {
        Host host = new Host();
        People.signIn(host);
        // Only the camera is granted; the microphone is left ungranted, so the two rows show
        // different states.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RouterHelper.getRouter().openSetting(RuntimeEnvironment.getApplication());
        // Settings are opened through the router and the permission row is tapped once the
        // settings screen is on top.
        Host.tap(host.runUntilTop(BasicSettingActivity.class, 3000).findViewById(R.id.rl_permission_management));
        ViewGroup rows = host.runUntilTop(PermissionManagementActivity.class, 3000).findViewById(R.id.ll_content);
        assertEquals("已开启", state(rows, "相机"));
        assertEquals("去设置", state(rows, "麦克风"));
    }

    /**
     * Scans the direct children of ll_content and matches tv_title exactly. It returns the row's
     * tv_right text, or null when no row has that title, which then fails the caller's
     * assertEquals.
     */
    private static String state(ViewGroup rows, String permission) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (permission.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_right)).getText().toString();
            }
        }
        return null;
    }
}
