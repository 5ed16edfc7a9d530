/*
 * Fetches the list of AI models from the API and publishes it through a LiveData field that
 * observers read. loadModels passes the request and a callback to builder. The callback posts the
 * received list on success and null on error, so observers must treat null as the failure signal.
 * A private helper can post a hard-coded four-item list into the same field instead.
 */
package com.lorvario.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.ai.AiModelItemBean;
import com.common.base.rest.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class AiModelListViewModel extends BaseViewModel {

    /**
     * Holds the last posted list. It is null after a failed request and has no value until the
     * first post.
     */
    public MutableLiveData<List<AiModelItemBean>> modelList = new MutableLiveData<>();

    public void loadModels() {
        builder(getApi().getModelListV2(), new BaseObserver<List<AiModelItemBean>>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Posting null after the base error handling lets observers tell a failure apart
                // from an empty list.
                modelList.postValue(null);
            }

            @Override
            public void onNext(@NonNull List<AiModelItemBean> value) {
                // postValue is used because it may be called off the main thread; quick successive
                // posts can merge so that observers see only the latest.
                modelList.postValue(value);
            }
        });
    }

    // Posts a fixed list of placeholder models.
    private void loadSampleModels() {
        List<AiModelItemBean> result = new ArrayList<>();
        AiModelItemBean bean = new AiModelItemBean();
        bean.modelName = "西医";
        bean.description = "1111111111111111111111";
        bean.headImgUrl = "https://media.example/2024-04%2F29%2F42753417819628769280%2F%E7%BB%84+2202%401x.png";
        bean.h5JumpLink = "";
        bean.nativeJumpLink = "";
        AiModelItemBean bean1 = new AiModelItemBean();
        bean1.modelName = "中医";
        bean1.description = "11111111111111111111111111111111111111111111";
        bean1.headImgUrl = "https://media.example/2024-04%2F29%2F42753417819628769280%2F%E7%BB%84+2202%401x.png";
        bean1.h5JumpLink = "";
        bean1.nativeJumpLink = "";
        AiModelItemBean bean2 = new AiModelItemBean();
        bean2.modelName = "药学";
        bean2.description = "11111111111111111111111111111111111111111111";
        bean2.headImgUrl = "https://media.example/2024-04%2F29%2F42753417819628769280%2F%E7%BB%84+2202%401x.png";
        bean2.h5JumpLink = "";
        bean2.nativeJumpLink = "";
        AiModelItemBean bean3 = new AiModelItemBean();
        bean3.modelName = "微生物";
        bean3.description = "11111111111111111111111111111111111111111111";
        bean3.headImgUrl = "https://media.example/2024-04%2F29%2F42753417819628769280%2F%E7%BB%84+2202%401x.png";
        bean3.h5JumpLink = "";
        bean3.nativeJumpLink = "";
        // The order of these add calls fixes the order in which the four entries are posted.
        result.add(bean);
        result.add(bean1);
        result.add(bean2);
        result.add(bean3);
        // Overwrites whatever loadModels last posted, since both methods write the same field.
        modelList.postValue(result);
    }

}
