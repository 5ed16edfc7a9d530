/*
 * Alert callback used by the no-sample prompt: when it fires, it passes the research item it holds
 * to the fragment's onSubmit, which opens sample submission.
 */
package com.galdalix.expert.re.view.fragment;

import com.common.base.model.ReResearchListBean;
import com.common.base.view.widget.alert.AlertCallback;

class SampleHintCallback extends AlertCallback {
    final ReResearchListFragment fragment;
    final ReResearchListBean bean;

    SampleHintCallback(ReResearchListFragment fragment, ReResearchListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    protected void callback(Object... args) {
        fragment.onSubmit(bean);
    }
}
