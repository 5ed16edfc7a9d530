/*
 * Gives a web fragment a view binding and a view model, chosen by the two type arguments of a
 * concrete subclass. setLayout reads those classes by reflection and inflates the binding through
 * its static inflate method. It gets the view model from a fragment-scoped ViewModelProvider and
 * ties the model's progress and notice data to the inherited progress and notice UI. It then calls
 * initObserver and makes the binding root the fragment's view.
 */
package com.galbetra.webview.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.base.base.base.BaseViewModelAbs;
import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindingWebFragment<B extends ViewBinding, V extends BaseViewModelAbs<?>> extends BaseWebFragment {

    /**
     * Set in setLayout and cleared in onDestroyView, so it is null before the view is built and
     * after it is torn down.
     */
    protected B binding;
    protected V viewModel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (isEnableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected final BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void setLayout(LayoutInflater inflater, ViewGroup container) {
        try {
            // Only a class that directly extends this one with both type arguments gives a
            // ParameterizedType here, e.g. one that extends BaseBindingWebFragment<FooBinding,
            // FooViewModel>. Otherwise the cast fails, the catch logs, and no view is set.
            Type type = getClass().getGenericSuperclass();
            if (type != null) {
                ParameterizedType pt = (ParameterizedType) type;
                Type[] types = pt.getActualTypeArguments();
                if (types.length >= 2) {
                    Class<B> bindingClass = (Class<B>) types[0];
                    Class<V> viewModelClass = (Class<V>) types[1];
                    // Invokes the binding's static inflate(LayoutInflater, ViewGroup, boolean)
                    // with false, so the root is not added to container here.
                    binding = (B) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(bindingClass, inflater, container, false);
                    viewModel = new ViewModelProvider(this).get(viewModelClass);
                    viewModel.setContext(getContext());
                    viewModel.getIsShowProgress().observe(getViewLifecycleOwner(), this::updateProgress);
                    viewModel.getNoticeMessage().observe(getViewLifecycleOwner(), this::handleNotice);
                    // Runs after binding and viewModel are both set, so subclasses can use them
                    // there.
                    initObserver();
                } else {
                    LogUtil.log("泛型不完整");
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            LogUtil.log("==泛型不完整==");
            return;
        }
        if (binding != null){
            view = binding.getRoot();
        }
        // Registers only when isEnableEventBus is overridden to return true. The isRegistered
        // check avoids EventBus's already-registered error when setLayout runs a second time, and
        // onDestroyView unregisters.
        if (isEnableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void updateProgress(Boolean showProgress) {
        if (showProgress) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void handleNotice(BaseViewModelAbs.NoticeMessage message) {
        showNotice(message.code, message.message);
    }


    protected B getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected int getLayout() {
        return 0;
    }


    protected V getViewModel() {
        return null;
    }

    protected boolean isEnableEventBus() {
        return false;
    }

    /**
     * 初始化观察者
     */
    protected abstract void initObserver();
}
