package com.mdx.mobile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;

/**
 * A page: create() builds it; dataLoad is where it asks for data, and loadData sends requests
 * whose replies come to disposeMessage; disposeMsg takes the messages sent to its id.
 */
public abstract class MActivity extends Activity implements MPage.Host {
    private final MPage page = new MPage(this);
    private ProgressDialog load;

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
