/*
 * Base for this module's view models: getApi binds the inherited request helpers to
 * PeopleCenterApi by fetching the service from the singleton manager on every call.
 */
package com.galdalix.expert.peoplecenter.rest;

import com.common.base.base.base.BaseViewModelAbs;
import com.common.base.rest.BaseSubscriber;

public class PeopleCenterBaseViewModel extends BaseViewModelAbs<PeopleCenterApi> implements BaseSubscriber.SubscriberListener {

    @Override
    protected PeopleCenterApi getApi() {
        return PeopleCenterApiManager.getInstance().getService();
    }
}
