/*
 * Presenter that runs a page request through subscribeRequest. It delivers the result to the
 * view's onPageLoaded together with the page and page size given to that loadPage call.
 */
package com.common.base.base.base.simple;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.BaseResponse;
import com.common.base.rest.ApiClient;
import com.common.base.rest.ApiService;
import com.common.base.rest.BaseSubscriber;

import io.reactivex.rxjava3.core.Observable;

public class SimpleListPresenter<T> extends BasePresenter<SimpleListContract.View> implements SimpleListContract.Presenter<T> {
    /**
     * Passed to every BaseSubscriber that loadPage creates. It is true unless set otherwise, and
     * setAutoLoad affects only requests started afterwards.
     */
    private boolean autoLoad;

    public SimpleListPresenter(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public SimpleListPresenter() {
        autoLoad = true;
    }

    @Override
    public void loadPage(Observable<BaseResponse<T>> request, int page, int pageSize) {
        subscribeRequest(request, new BaseSubscriber<T>(this, autoLoad) {
            @Override
            public void onNext(T result) {
                view.onPageLoaded(result, page, pageSize);
            }
        });
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getInstance().getApi();
    }
}
