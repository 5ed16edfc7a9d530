package com.common.base.view.base;

/**
 * Another name for the presenter type that base screens take.
 */
public interface Presenter<T extends BaseView> extends BasePresenter<T> {
}
