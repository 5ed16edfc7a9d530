/*
 * Two Robolectric checks of routing. The first writes a route cache file and reads it with the
 * privacy agreement off and then on. The second turns app-scheme links into Intents and checks the
 * target activity, the extras and the result for an unknown path.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galdalix.expert.cases.view.CaseDetailShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

/** Routes, the route cache the server may send, and links to pages with their parameters. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theRouteCacheIsReadOnlyOnceThePrivacyAgreementIsSigned() throws Exception {
        // A JSON object mapping a route to the route that replaces it, written where RouterHelper
        // reads its cache.
        try (FileWriter out = new FileWriter(new File(DirUtils.getDirectory("/dzj", context), "router_file"))) {
            out.write("{\"case/detail\":\"case/detailV2\"}");
        }
        AppConfigStore.getInstance().setPrivacyAgreementV2(false);
        // Before signing, the lookup gives an empty string, not the mapped route.
        assertEquals("", RouterHelper.readRouterCache("case/detail"));
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        assertEquals("case/detailV2", RouterHelper.readRouterCache("case/detail"));
        // Null here, unlike the empty string above, marks a route that the signed cache lacks.
        assertNull("a route the cache doesn't name", RouterHelper.readRouterCache("main"));
    }

    @Test
    public void aLinkOpensItsPageWithTheQueryAsExtras() {
        Intent intent = DeepLinkUtil.createIntentForUri(context,
                Uri.parse(DeepLinkUtil.APP_SCHEME + "/case/detail?caseId=5&ids=1,2"));
        assertEquals(CaseDetailShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("caseId"));
        // The comma-separated value "1,2" comes back as a string list of "1" and "2".
        assertEquals(Arrays.asList("1", "2"), intent.getStringArrayListExtra("ids"));
        assertNull("a page with no route", DeepLinkUtil.createIntentForUri(context,
                Uri.parse(DeepLinkUtil.APP_SCHEME + "/no/such/page")));
    }
}
