/*
 * Contract between a paged-list view and its presenter: the presenter exposes the API and runs a
 * page request, and the view gets the result along with the page and page size it was asked for.
 */
package com.common.base.base.base.simple;

import com.common.base.model.BaseResponse;
import com.common.base.rest.ApiService;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

public interface SimpleListContract {
    interface Presenter<T> extends BasePresenter<View> {

        ApiService getApi();

        void loadPage(Observable<BaseResponse<T>> request, int page, int pageSize);
    }

    interface View<T> extends BaseView {
        void onPageLoaded(T result, int page, int pageSize);
    }
}
