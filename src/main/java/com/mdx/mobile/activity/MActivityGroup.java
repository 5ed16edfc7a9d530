/*
 * Hosts child activities through ActivityGroup's local activity manager and shows one child's
 * window inside a layout. It also has the same page lifecycle, request and loading-dialog methods
 * as the other page base classes. Each child is registered by a view id with an Intent and a name.
 * setCurrent starts that child and swaps its decor view into the content layout, so
 * setContentLayout must come before any child can be shown.
 */
package com.mdx.mobile.activity;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.AMLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@link MActivity} that holds child pages: addChild names each by a view id, and
 * setCurrent shows one of them in the layout given to setContentLayout.
 */
public abstract class MActivityGroup extends ActivityGroup implements MPage.Host {
    private final MPage page = new MPage(this);
    private ProgressDialog load;
    /**
     * Both maps use the same view id as key, and adding an id again replaces its intent and name.
     */
    private final Map<Integer, Intent> children = new HashMap<>();
    private final Map<Integer, String> names = new HashMap<>();
    private AMLayout content;
    /**
     * Stays NO_ID until a child is actually shown, which is what lets addChild show the first one.
     */
    private int current = View.NO_ID;

    public void setContentLayout(AMLayout layout) {
        content = layout;
    }

    /** The first child added is shown at once. */
    public void addChild(int id, String name, Intent intent) {
        children.put(id, intent);
        names.put(id, name);
        // If no layout is set yet, setCurrent returns without changing current, so the first
        // addChild after setContentLayout is the one shown.
        if (current == View.NO_ID) setCurrent(id);
    }

    public void setCurrent(int id) {
        Intent intent = children.get(id);
        // An unknown id or a missing layout leaves current and the shown child as they are.
        if (intent == null || content == null) return;
        current = id;
        // The name is the child's key in the local activity manager.
        View view = getLocalActivityManager().startActivity(names.get(id), intent).getDecorView();
        // A view can have only one parent, so the decor view is detached before addView, which
        // would otherwise throw.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        content.removeAllViews();
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Returns true when it has taken the key. */
    public boolean onkeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The subclass hook sees the key first. Only when it returns false does the default
        // handling, such as Back, run.
        return onkeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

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
        // Closes the page first so queued replies and messages are dropped, then dismisses the
        // dialog before the window goes.
        page.close();
        closeLoad();
        destroy();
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

    public void disposeMessage(Son son) throws Exception {
    }

    public void disposeMsg(int what, Object obj) {
    }

    public void showLoad() {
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
