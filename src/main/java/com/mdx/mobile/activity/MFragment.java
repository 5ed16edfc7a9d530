/*
 * Gives fragments the same page flow as the activity bases. onCreateView keeps the inflater and
 * container, opens the page and runs create, which is expected to call setContentView so there is
 * a view to return. The page gets messages only between onCreateView and onDestroyView, and a
 * fragment whose view is rebuilt opens it again.
 */
package com.mdx.mobile.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;

/**
 * The fragment form of {@link MActivity}: create() sets the content view that onCreateView
 * returns.
 */
public abstract class MFragment extends Fragment implements MPage.Host {
    private final MPage page = new MPage(this);
    private ProgressDialog load;
    /** The root view that create() set, for subclasses to find their views in. */
    protected View contextView;
    /** False leaves the loading dialog out of the requests that follow. */
    public boolean LoadShow = true;
    private LayoutInflater inflater;
    private ViewGroup container;

    protected abstract void create(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Kept so that setContentView, called from create, can inflate against them.
        this.container = container;
        page.open();
        create(savedInstanceState);
        // Null if create did not call setContentView, in which case the fragment has no view.
        return contextView;
    }

    public void setContentView(int layoutId) {
        // Works only during or after onCreateView, because inflater is null before then. Attach is
        // false because the fragment manager adds the returned view itself.
        contextView = inflater.inflate(layoutId, container, false);
    }

    public View findViewById(int id) {
        // Searches the root set by setContentView, so it throws if called before that.
        return contextView.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroyView() {
        // Closing here rather than in onDestroy drops replies that arrive after the view is gone,
        // when views found through contextView would be stale.
        page.close();
        closeLoad();
        super.onDestroyView();
    }

    protected void resume() {
    }

    protected void pause() {
    }

    public String getHId() {
        return page.getId();
    }

    public void loadData(Updateone... updates) {
        // Uses the hosting activity as the Context for the requests and the failure toast. Before
        // attach or after detach, that activity is null.
        page.loadData(getActivity(), updates);
    }

    public void dataLoad(int[] types) {
    }

    public void disposeMessage(Son son) throws Exception {
    }

    public void disposeMsg(int what, Object obj) {
    }

    public void showLoad() {
        // Also skipped while detached, because the dialog needs the activity.
        if (LoadShow && load == null && getActivity() != null) load = ProgressDialog.show(getActivity(), null, null, true, true);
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
