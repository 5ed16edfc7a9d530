/*
 * On submit, the entered text is cleaned and, if not empty, sent as an AppendBody with the
 * intent's "id" through the nested presenter; the activity finishes only when that request
 * succeeds. The binding attaches to the view already set as content, so initView relies on the
 * layout from getLayoutId being in place first.
 */
package com.galdalix.expert.cases.view;

import android.os.Bundle;
import android.view.ViewGroup;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BasePresenter;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.StringUtil;
import com.common.base.view.base.BaseView;
import com.galbetra.android.lib.util.ToastUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseActivityAdditionalContentBinding;

/**
 * Additional content for the case (or inquiry) of a talk, given by the extra "id": the text written
 * is appended to it, and the screen closes.
 */
public class AdditionalContentAct extends BaseActivity<AdditionalContentAct.AppendPresenter> {

    private CaseActivityAdditionalContentBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_additional_content;
    }

    @Override
    protected AppendPresenter createPresenter() {
        return new AppendPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = CaseActivityAdditionalContentBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.btnSubmit.setOnClickListener(v -> {
            String content = StringUtil.clean(binding.etContent.getText().toString());
            // Empty text after cleaning stops here with a toast, and no request is made.
            if (content.isEmpty()) {
                ToastUtil.show(this, getString(R.string.please_input_content));
                return;
            }
            AppendBody body = new AppendBody();
            // A missing "id" extra leaves caseId null, and the request is still sent.
            body.caseId = getIntent().getStringExtra("id");
            body.appendDescription = content;
            presenter.append(body);
        });
    }

    static class AppendPresenter extends BasePresenter<BaseView> {

        void append(AppendBody body) {
            // finish is reached only from onNext, so the screen stays open unless the append
            // succeeds; the cast means this presenter works only when attached to this activity.
            subscribeRequest(createApi().appendCase(body), new BaseSubscriber<AppendInfo>(this) {
                @Override
                public void onNext(AppendInfo info) {
                    ((AdditionalContentAct) view).finish();
                }
            });
        }
    }
}
