package com.common.base.base.base;

import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

/**
 * Another name for the app's web page fragment, com.galbetra.webview.ui.BaseWebFragment.
 */
public class BaseWebFragment<T extends BasePresenter<BaseView>> extends com.galbetra.webview.ui.BaseWebFragment<T> {
}
