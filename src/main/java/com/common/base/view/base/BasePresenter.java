package com.common.base.view.base;

/**
 * A presenter bound to its view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
