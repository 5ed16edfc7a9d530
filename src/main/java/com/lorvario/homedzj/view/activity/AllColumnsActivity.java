/*
 * Shows the columns screen by adding a single ColumnsFragment. The activity returns 0 as its
 * layout id and null as its presenter, so all visible content comes from that fragment.
 */
package com.lorvario.homedzj.view.activity;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.lorvario.homedzj.view.fragment.columns.ColumnsFragment;

@ModuleName("firstDzj")
@Route("main/columns")
public class AllColumnsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A new fragment instance is created on each initView call.
        addFragment(new ColumnsFragment());
    }

}
