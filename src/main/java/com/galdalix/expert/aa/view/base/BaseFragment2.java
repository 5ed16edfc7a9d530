/*
 * Base fragment that gets its presenter in onCreate and inflates its layout only once, reusing
 * that view on later onCreateView calls. initView runs at most once: when the view exists and the
 * fragment is visible to the user. Whichever of onCreateView and setUserVisibleHint(true) comes
 * last triggers it, which defers setup for fragments hidden in a pager. The view and isFirst
 * fields carry this state between the two methods.
 */
package com.galdalix.expert.aa.view.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galdalix.expert.aa.presenter.Presenter;

public abstract class BaseFragment2 extends Fragment implements IView {

    public Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null)
            presenter.onCreate(this);
    }

    /**
     * Cached root view; it is never cleared, so every onCreateView after the first returns this
     * same instance.
     */
    private View view;
    /**
     * Stays true until initView has run, so initView cannot run twice.
     */
    private boolean isFirst = true;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getLayout(), container, false);
            ButterKnife.bind(this, view);
            // If the fragment is already visible when created, initView runs here. If the hint is
            // false, as for an off-screen pager page, initView waits for setUserVisibleHint(true).
            if (isFirst && getUserVisibleHint()) {
                isFirst = false;
                initView();
            }
        } else {
            // Detaches the reused view from container so it can be attached again when returned.
            container.removeView(view);
        }
        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view != null check means bound fields already exist. A hint that arrives before
        // onCreateView does nothing here, and onCreateView later runs initView instead.
        if (isVisibleToUser && isFirst && view != null) {
            isFirst = false;
            initView();
        }
    }

    public abstract void initView();


    public abstract int getLayout();

    public abstract Presenter getPresenter();

    public <V extends View> V $(View v, int id) {
        return (V) v.findViewById(id);
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showProgress() {
        //子类需要时自己实现

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNotice(int type, String message) {
        // Same code-to-text mapping as the activity base, but the toast context is getActivity().
        switch (type) {
            case ERROR_NETWORK:
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_LONG).show();
                break;
            case ERROR_DATA:
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_LONG).show();
                break;
            case ERROR_UNKNOW:
                Toast.makeText(getActivity(), "未知异常", Toast.LENGTH_LONG).show();
                break;
            default:
                if (!TextUtils.isEmpty(message))
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResultSuccess(int requestCode, Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
