/*
 * The FragmentActivity base, with the same lifecycle hooks, request flow and loading dialog as the
 * plain activity base. It adds a main-thread Handler that onDestroy clears. Before the superclass
 * call, onDestroy closes the page, dismisses the dialog, runs the subclass's destroy and then
 * drops pending Handler work.
 */
package com.mdx.mobile.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;

/**
 * The FragmentActivity form of {@link MActivity}.
 */
public abstract class MFragmentActivity extends FragmentActivity implements MPage.Host {
    private final MPage page = new MPage(this);
    private ProgressDialog load;
    /** Runs a page's delayed and repeated work on the main thread. */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract void create(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page.open();
        create(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void onDestroy() {
        // Closing the page first means replies still in the queue are not handed to a page being
        // torn down.
        page.close();
        closeLoad();
        destroy();
        // Runs after destroy() so that anything it posts is dropped too. A null token removes
        // every callback and message.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void resume() {
    }

    protected void pause() {
    }

    /** The page's own clean-up, run from onDestroy; public because Context declares destroy(). */
    public void destroy() {
    }

    public String getId() {
        return page.getId();
    }

    public void setId(String id) {
        page.setId(id);
    }

    public void loadData(Updateone... updates) {
        page.loadData(this, updates);
    }

    public void dataLoad(int[] types) {
    }

    /**
     * A no-argument variant a subclass may override. Nothing in this class calls it or the int[]
     * form.
     */
    public void dataLoad() {
    }

    public void disposeMessage(Son son) throws Exception {
    }

    public void disposeMsg(int what, Object obj) {
    }

    public void showLoad() {
        // Creates at most one dialog. A second call while one is up does nothing, and none is
        // shown once the activity is finishing.
        if (load == null && !isFinishing()) load = ProgressDialog.show(this, null, null, true, true);
    }

    public void closeLoad() {
        if (load != null) load.dismiss();
        load = null;
    }

    public void showload() {
        showLoad();
    }

    public void closeload() {
        closeLoad();
    }
}
