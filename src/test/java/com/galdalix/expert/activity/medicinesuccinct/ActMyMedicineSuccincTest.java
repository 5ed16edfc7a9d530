/*
 * Opens the doctor's own articles directly as "u1", edits the only listed one to charge 30 points
 * for reading, and checks that the server store holds that price.
 */
package com.galdalix.expert.activity.medicinesuccinct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My articles on the older side: the ones I published, one set to be read for points. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMyMedicineSuccincTest {

    @Test
    public void myArticleIsListedAndPricedInPoints() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as the doctor's profile menu opens it
        ActMyMedicineSuccinc mine = (ActMyMedicineSuccinc) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMyMedicineSuccinc.class));
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.list_content1)).getRefreshableView();
        // Exactly one row means only u1's own article is listed, although the store holds at least
        // four.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        Host.tap(OldDoctor.seen(OldDoctor.row(list, 0), R.id.ll_compile));
        ActMyEditSuccinc edit = host.runUntilTop(ActMyEditSuccinc.class, 10000);
        assertNotNull(edit);
        OldDoctor.click(edit, R.id.iv_charge_read);
        OldDoctor.type(edit, R.id.et_read_integral, "30");
        OldDoctor.click(edit, R.id.tv_save);
        // Waiting for the edit screen to finish ensures the save has run before the store is read.
        assertTrue(host.runUntil(edit::isFinishing, 10000));
        // The edited article sits at index 3 of the store, and its score holds the price as text.
        assertEquals("30", host.server.store.getAsJsonArray("oldArticles").get(3).getAsJsonObject().get("score").getAsString());
    }
}
