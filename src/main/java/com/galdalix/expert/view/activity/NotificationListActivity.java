/*
 * Screen registered at the route message/list. It shows notifications by adding a
 * NotificationListFragment built from the intent's name and messageType extras.
 */
package com.galdalix.expert.view.activity;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.view.fragment.NotificationListFragment;

import router.Route;

@Route("message/list")
public class NotificationListActivity extends BaseActivity {

    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing messageType extra becomes 0. A missing name extra gives a null title.
        addFragment(NotificationListFragment.newInstance(getIntent().getStringExtra("name"),
                getIntent().getIntExtra("messageType", 0)));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
