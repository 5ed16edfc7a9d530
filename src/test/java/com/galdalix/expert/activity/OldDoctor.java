package com.galdalix.expert.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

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
        OldFrame.signIn(host, userId);
        ActFrame frame = (ActFrame) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFrame.class));
        assertTrue(host.runUntil(() -> F.doctorInfo != null && userId.equals(F.USERID), 10000));
        return frame;
    }

    /** The workbench tab of the frame. */
    public static Activity workbench(ActFrame frame) {
        return frame.getLocalActivityManager().getActivity(frame.getLocalActivityManager().getCurrentId());
    }

    /** The view of that id on the screen, failing unless a person sees it. */
    public static <V extends View> V seen(Activity a, int id) {
        return seen(a.getWindow().getDecorView(), id);
    }

    /** The view of that id under root, failing unless a person sees it. */
    public static <V extends View> V seen(View root, int id) {
        // what the last tap showed is laid out before a person looks
        shadowOf(Looper.getMainLooper()).idle();
        V v = root.findViewById(id);
        assertTrue(root.getResources().getResourceEntryName(id) + " is not seen", v != null && Host.seen(v));
        return v;
    }

    /** Taps the view of that id, as a person who sees it. */
    public static void click(Activity a, int id) {
        Host.tap(seen(a, id));
    }

    /** Types the text into the field of that id, as a person who sees it. */
    public static void type(Activity a, int id, String text) {
        ((TextView) seen(a, id)).setText(text);
    }

    /** The text a person sees in the view of that id. */
    public static String text(Activity a, int id) {
        return ((TextView) seen(a, id)).getText().toString();
    }

    /** Whether a person sees the view of that id with that text. */
    public static boolean shows(Activity a, int id, String text) {
        View v = a.findViewById(id);
        return v instanceof TextView && Host.seen(v) && text.equals(((TextView) v).getText().toString());
    }

    /** The list's row at that position, scrolled to as a person scrolls, failing unless a person sees it. */
    public static View row(AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is not seen", row != null && Host.seen(row));
        return row;
    }

    /** Clicks the right-hand text of the screen's header. */
    public static void clickRight(Activity a) {
        click(a, R.id.item_head_tv_right_text);
    }

    /** Clicks the view of that id on the pop-up window that shows last. */
    public static void clickPopup(int id) {
        Host.tap(seen(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), id));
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
