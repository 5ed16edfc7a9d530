/*
 * Drives the points centre of a signed-in user through the in-process host and checks what it
 * shows against the seeded server store. The one test opens the personal centre's entry at index 4
 * and waits for the balance. It then checks that each action row is visible, and follows the title
 * bar's right button to the detail list to check its rows.
 */
package com.galdalix.expert.activity.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points on the older side: the balance the server holds, and where it came from. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActPointCenterTest {

    @Test
    public void balanceAndItsDetailsAreTheServers() throws Exception {
        Host host = OldFrame.signedIn();
        // Index 4 is the personal centre's fifth entry; runUntilTop then polls for the points
        // centre to come to the top, bounded by 10000.
        OldFrame.open(OldFrame.myCenter(host), 4);
        ActPointCenter center = host.runUntilTop(ActPointCenter.class, 10000);
        assertNotNull(center);
        // The balance arrives after the screen starts, so it is polled for rather than read once;
        // 500 is the balance the seeded store gives this user.
        assertTrue(host.runUntil(() -> OldDoctor.shows(center, R.id.tv_point_num, "500"), 10000));
        for (int row : new int[]{R.id.rl_point_bankcard, R.id.rl_point_recharge, R.id.rl_point_check_up_account, R.id.rl_point_withdraw}) {
            OldDoctor.seen(center, row);
        }
        OldDoctor.clickRight(center);
        ActPointDetails details = host.runUntilTop(ActPointDetails.class, 10000);
        ListView list = ((PullToRefreshListView) details.findViewById(R.id.location_item_list)).getRefreshableView();
        // The adapter is null until the details load, hence the null guard before getCount; two
        // rows are the seeded history.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        assertTrue(((TextView) OldDoctor.row(list, 0)).getText().toString().startsWith("Article read"));
    }
}
