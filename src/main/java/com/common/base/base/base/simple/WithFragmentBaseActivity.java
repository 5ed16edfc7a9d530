/*
 * Activity base that hosts one fragment built by the subclass. On a fresh start it creates the
 * fragment with createFragment and adds it. After recreation it gets the same instance back from
 * the fragment manager, using the tag stored in onSaveInstanceState, so the fragment is not added
 * twice. Activity results are forwarded to the hosted fragment.
 */
package com.common.base.base.base.simple;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BaseFragment;
import com.common.base.view.base.BasePresenter;

public abstract class WithFragmentBaseActivity<F extends BaseFragment> extends BaseActivity<BasePresenter> {
    private BaseFragment fragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Looks up the instance saved under getFragmentTag; the tag must stay the same across
            // recreation for the lookup to match.
            fragment = (BaseFragment) getSupportFragmentManager().getFragment(savedInstanceState, getFragmentTag());
        }
        if (fragment == null) {
            fragment = createFragment();
            addFragment(fragment);
        }
    }

    protected abstract String getFragmentTag();

    public abstract F createFragment();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (fragment != null) {
            // The fragment is stored before super runs, so its reference lands in the same bundle
            // that the next initView reads.
            getSupportFragmentManager().putFragment(outState, getFragmentTag(), fragment);
        }
        super.onSaveInstanceState(outState);
    }
}
