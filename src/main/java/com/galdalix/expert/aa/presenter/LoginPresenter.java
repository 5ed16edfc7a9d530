/*
 * Maps request codes to API calls: 1 asks for the statistics and 2 for the banner data with the
 * fixed argument 1. Both pass through the same two transformers and report through a
 * BaseSubscriber holding the code, which returns as the type in onResultSuccess. Other codes do
 * nothing.
 */
package com.galdalix.expert.aa.presenter;

import com.galdalix.expert.aa.rest.BaseSubscriber;
import com.galdalix.expert.aa.rest.RestClient;

public class LoginPresenter extends Presenter
{
    @Override public void execute(int method, Object... params)
    {
        switch (method)
        {
            // 统计数据
            case 1:
                RestClient.getInstance()
                    .getDzjApi()
                    .getUnLoginData()
                    .compose(schedulersTransformer)
                    .compose(transformer())
                    .subscribe(new BaseSubscriber(mView, method));
                break;
            // banner数据
            case 2:
                RestClient.getInstance()
                    .getDzjApi()
                    .getBannerData(1)
                    .compose(schedulersTransformer)
                    .compose(transformer())
                    .subscribe(new BaseSubscriber(mView, method));
                break;
        }
    }
}
