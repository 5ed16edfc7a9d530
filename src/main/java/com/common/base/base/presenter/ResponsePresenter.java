/*
 * Presenter for simple list screens that turns one paged request into a view callback. loadPage
 * wraps the request in a BaseSubscriber whose onNext hands the item to the view along with the
 * page index and size that loadPage received, and getApi supplies the ApiService to build such
 * requests from.
 */
package com.common.base.base.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.BaseResponse;
import com.common.base.rest.ApiClient;
import com.common.base.rest.ApiService;
import com.common.base.rest.BaseSubscriber;

import com.common.base.base.base.simple.SimpleListContract;
import io.reactivex.rxjava3.core.Observable;

public class ResponsePresenter<T>
    extends BasePresenter<SimpleListContract.View>
    implements SimpleListContract.Presenter<T> {
  /**
   * Passed to every subscriber that loadPage creates; stays true unless the one-argument
   * constructor sets it.
   */
  private boolean showLoading = true;

  public ResponsePresenter() {
  }

  public ResponsePresenter(boolean showLoading) {
    this.showLoading = showLoading;
  }

  @Override
  public void loadPage(
      Observable<BaseResponse<T>> request, final int pageIndex, final int pageSize) {
    BaseSubscriber<T> subscriber = new BaseSubscriber<T>(this, showLoading) {
      @Override
      public void onNext(T t) {
        ResponsePresenter.this.view.onPageLoaded(t, pageIndex, pageSize);
      }
    };
    subscribeRequest(request, subscriber);
  }

  @Override
  public ApiService getApi() {
    return ApiClient.getInstance().getApiService();
  }
}
