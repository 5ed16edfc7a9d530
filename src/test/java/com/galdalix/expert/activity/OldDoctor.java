package com.galdalix.expert.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;

import org.robolectric.RuntimeEnvironment;

/** A doctor of the seed signed in on the older side, and what its screens' tests share. */
public final class OldDoctor {

    private OldDoctor() {
    }

    /** Signs the user in as the login route does, opens the frame and waits for its workbench to load the doctor. */
    public static ActFrame frame(Host host, String userId) {
        host.server.store.add("oldTokens", com.google.gson.JsonParser.parseString("{\"old-" + userId + "\":\"" + userId + "\"}"));
        F.saveToken(RuntimeEnvironment.getApplication(), "old-" + userId);
        ActFrame frame = (ActFrame) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFrame.class));
        assertTrue(host.runUntil(() -> F.doctorInfo != null && userId.equals(F.USERID), 10000));
        return frame;
    }

    /** The workbench tab of the frame. */
    public static Activity workbench(ActFrame frame) {
        return frame.getLocalActivityManager().getActivity(frame.getLocalActivityManager().getCurrentId());
    }

    /** Clicks the right-hand text of the screen's header. */
    public static void clickRight(Activity a) {
        a.findViewById(R.id.item_head_tv_right_text).performClick();
    }

    /** Clicks the view of that id on the pop-up window that shows last. */
    public static void clickPopup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** The photo screen the caller opened hands back the id of the file it uploaded (the device's camera or gallery can't run here). */
    public static void photo(Host host, Activity caller, String uuid) {
        Activity photo = host.runUntilTop(com.galdalix.frame.activity.XPhotoTakeAct.class, 10000);
        photo.setResult(100, new Intent().putExtra("uuid", uuid));
        photo.finish();
        answer(caller, photo);
    }

    /** Hands the caller what the screen it started for a result has set. */
    public static void answer(Activity caller, Activity answered) {
        shadowOf(caller).receiveResult(new Intent(caller, answered.getClass()), shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }
}
