/*
 * Base view model whose getApi returns the HomeApi service held by the shared HomeApiProvider
 * instance.
 */
package com.lorvario.homedzj.net;

import com.common.base.base.base.BaseViewModelAbs;
import com.common.base.rest.BaseSubscriber;

/**
 * 描述: 首页相关
 *
 */
public class HomeDzjBaseViewModel extends BaseViewModelAbs<HomeApi> implements BaseSubscriber.SubscriberListener {

    @Override
    protected HomeApi getApi() {
        return HomeApiProvider.getInstance().getService();
    }

}
