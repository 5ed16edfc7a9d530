package com.common.base.view.base;

import android.content.Context;

/**
 * A screen that a presenter drives: progress, notices and the context for its requests.
 */
public interface BaseView {

    Context getContext();

    void showProgress();

    void hideProgress();

    void showNotice(int code, String notice);
}
