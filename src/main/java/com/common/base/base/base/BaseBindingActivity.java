/*
 * Builds the activity's content from a ViewBinding and a view model instead of a layout id and
 * presenter. It plugs into BaseActivity's onCreate through initContentView, so the binding, view
 * model and optional EventBus registration are ready before the status-bar step and initView. The
 * view model's progress and notice LiveData drive BaseActivity's progress dialog and notices.
 */
package com.common.base.base.base;

import androidx.viewbinding.ViewBinding;

import com.common.base.view.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindingActivity<B extends ViewBinding, V extends BaseViewModelAbs<?>>
        extends BaseActivity {

    public B binding;
    public V viewModel;

    protected abstract B createBinding();

    protected abstract V createViewModel();

    @Override
    protected final void initContentView() {
        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // When createViewModel returns null, viewModel stays null and no observers are added.
        if (createViewModel() != null) {
            viewModel = createViewModel();
            viewModel.setContext(getContext());
            observeViewModel();
        }
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Observers are bound to this activity's lifecycle; true shows the progress dialog and false
     * hides it.
     */
    protected void observeViewModel() {
        viewModel.getIsShowProgress().observe(this, show -> {
            if (show) {
                showProgress();
            } else {
                hideProgress();
            }
        });
        viewModel.getNoticeMessage().observe(this, notice -> {
            showNotice(notice.code, notice.message);
        });
    }


    /**
     * Final null, so no presenter is ever attached or detached.
     */
    @Override
    protected final BasePresenter createPresenter() {
        return null;
    }

    /**
     * Registration happens in initContentView and unregistration in onDestroy, both only when this
     * returns true.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
