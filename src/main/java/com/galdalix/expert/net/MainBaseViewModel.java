/*
 * Base view model whose getApi gives subclasses the ExpertApi service taken from the shared
 * ExpertApiHolder instance.
 */
package com.galdalix.expert.net;

import com.common.base.base.base.BaseViewModelAbs;
import com.common.base.rest.BaseSubscriber;

public class MainBaseViewModel extends BaseViewModelAbs<ExpertApi> implements BaseSubscriber.SubscriberListener {

    @Override
    protected ExpertApi getApi() {
        return ExpertApiHolder.getInstance().getService();
    }
}
