/*
 * Finds the fragment's binding and view-model classes by reflection on the subclass's generic
 * superclass. The binding is inflated through its static inflate(LayoutInflater, ViewGroup,
 * boolean) method, and the view model comes from a ViewModelProvider scoped to this fragment.
 * Progress and notice LiveData are re-observed each time the view is built, then initObserver lets
 * the subclass add its own observers. The binding root becomes the fragment's view, and the
 * binding is cleared in onDestroyView.
 */
package com.common.base.base.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindingFragment<B extends ViewBinding, V extends BaseViewModelAbs<?>>
        extends BaseFragment {

    public B binding;
    public V viewModel;

    @Override
    protected final void setLayout(LayoutInflater inflater, ViewGroup container) {
        // The type arguments are read from the direct superclass only, so the subclass must extend
        // BaseBindingFragment<Binding, ViewModel> with concrete classes. A non-parameterized
        // superclass throws ClassCastException and is handled by the catch below.
        try {
            Type superClass = this.getClass().getGenericSuperclass();
            if (superClass == null) {
                return;
            }
            Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();
            if (types.length < 2) {
                LogUtils.e("泛型不完整");
                return;
            }
            Class<B> bindingClass = (Class<B>) types[0];
            Class<V> viewModelClass = (Class<V>) types[1];

            Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class
                    , boolean.class);
            // inflate is static, so the receiver passed to invoke is ignored; attachToParent is
            // false so the fragment framework adds the view itself.
            binding = (B) method.invoke(bindingClass, inflater, container, false);
            // The provider is scoped to the fragment, so a recreated view gets the same view-model
            // instance back.
            viewModel = new ViewModelProvider(this).get(viewModelClass);
            viewModel.setContext(getContext());
            // Removing the old observers first keeps a rebuilt view from adding duplicates, which
            // would show each progress change and notice twice.
            viewModel.getIsShowProgress().removeObservers(this);
            viewModel.getNoticeMessage().removeObservers(this);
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
            initObserver();
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        if (binding != null) {
            view = binding.getRoot();
        }
        if (isEnableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void initObserver();

    protected boolean isEnableEventBus() {
        return false;
    }

    /**
     * Only the binding is dropped with the view; the view model stays for the fragment's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (isEnableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected B getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected V getViewModel() {
        return null;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * Final null, so binding fragments never use a presenter.
     */
    @Override
    protected final BasePresenter getPresenter() {
        return null;
    }
}
