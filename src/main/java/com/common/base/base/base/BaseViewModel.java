/*
 * Default view model whose API object is the shared ApiClient's ApiService.
 */
package com.common.base.base.base;

import com.common.base.rest.ApiClient;
import com.common.base.rest.ApiService;
import com.common.base.rest.BaseSubscriber;

public class BaseViewModel extends BaseViewModelAbs<ApiService> implements BaseSubscriber.SubscriberListener {

    @Override
    protected ApiService getApi() {
        return ApiClient.getInstance().getApiService();
    }
}
