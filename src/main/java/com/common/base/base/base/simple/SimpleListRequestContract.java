/*
 * Contract for a single non-paged request: the presenter exposes the API and runs the request, and
 * the view receives the result of type T through onResult.
 */
package com.common.base.base.base.simple;

import com.common.base.model.BaseResponse;
import com.common.base.rest.ApiService;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

public interface SimpleListRequestContract {
    interface Presenter<T> extends BasePresenter<View> {

        ApiService getApi();

        void request(Observable<BaseResponse<T>> request);
    }

    interface View<T> extends BaseView {
        void onResult(T t);
    }
}
