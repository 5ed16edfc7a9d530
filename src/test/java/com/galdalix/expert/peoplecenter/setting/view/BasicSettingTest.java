/*
 * Robolectric tests of the settings page. They cover the version check against the store's update
 * record and clearing the cache directory. The open helper is also used by FingerprintLoginTest.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.router.RouterHelper;

/** The settings page checks the server for a newer version. */
@RunWith(RobolectricTestRunner.class)
public class BasicSettingTest {

    /**
     * This helper is package-private and static so other tests in the package can reuse it. It
     * signs in, opens the settings page, and then runs the loop for 500 ms so that what the page
     * loads after opening has time to arrive.
     */
    static BasicSettingActivity open(Host host) {
        People.signIn(host);
        RouterHelper.getRouter().openSetting(RuntimeEnvironment.getApplication());
        BasicSettingActivity page = host.runUntilTop(BasicSettingActivity.class, 3000);
        host.runUntil(() -> false, 500);
        return page;
    }

    @Test
    public void aNewerVersionOnTheServerIsMarked() throws Exception {
        Host host = new Host();
        // The server's systemVersion is changed before the page opens, so the first check the page
        // makes already sees it.
        host.server.store.getAsJsonObject("update").addProperty("systemVersion", "3.1.0");
        BasicSettingActivity page = open(host);
        assertTrue(host.runUntil(() -> page.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_new_version).getVisibility());
        // the check opens the update popup with the server's version and note
        Host.tap(page.findViewById(R.id.rl_check_version));
        // The popup is the latest PopupWindow Robolectric recorded for the application, taken
        // right after the tap.
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView version = popup.findViewById(R.id.tv_version_code);
        TextView note = popup.findViewById(R.id.version_content);
        assertTrue(host.runUntil(() -> Host.seen(version) && Host.seen(note), 3000));
        assertEquals("V3.1.0", version.getText().toString());
        // The note text is never set in this test, so it is whatever the store's update record
        // already holds.
        assertEquals("Fixes and improvements", note.getText().toString());
        assertTrue(Host.seen(version) && Host.seen(note));
    }

    @Test
    public void theSameVersionIsTheNewest() throws Exception {
        Host host = new Host();
        BasicSettingActivity page = open(host);
        // With the store's version left unchanged, the new-version mark stays GONE, and the check
        // only shows the newest-version toast.
        assertEquals(View.GONE, page.findViewById(R.id.tv_new_version).getVisibility());
        People.tap(host, "检查更新");
        assertEquals(page.getString(R.string.people_center_is_newest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // The file is written before the host and page exist, so the size shown on opening
        // includes it. 4096 bytes / 1024 = 4, shown as "4KB".
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin"))) {
            out.write(new byte[4096]);
        }
        Host host = new Host();
        BasicSettingActivity page = open(host);
        TextView size = page.findViewById(R.id.tv_cache_size);
        assertTrue(host.texts().contains("4KB"));
        People.tap(host, "清除缓存");
        assertTrue(host.runUntil(() -> "0KB".equals(size.getText().toString()), 3000));
        assertEquals("0KB", size.getText().toString());
        // The cache directory itself remains and must list no entries.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);
    }
}
