/*
 * Collects feedback text and up to 4 gallery images and submits them through the view model. The
 * screen title defaults to a string resource, and a non-empty "title" extra overrides it. On
 * submit, a body with the text, client type, app version and image list is sent once uploads have
 * finished. The result arrives through feedbackResult. A null result shows an error toast. A
 * non-null result shows a tip dialog whose OK button returns the feedback under EXTRA_FEEDBACK and
 * finishes the activity.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackBody;
import com.common.base.util.view.formCheck.FormCheck.FormCheckBuilder;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityWriteFeedbackBinding;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

/**
 * 用户反馈
 */
@Route("writeFeedback")
public class WriteFeedbackActivity extends BaseBindingActivity<PeopleCenterActivityWriteFeedbackBinding, HelpAndFeedBackViewModel> implements View.OnClickListener {
    /**
     * A dedicated request code for the picker, so that onActivityResult can hand its result to the
     * selector.
     */
    private static final int REQUEST_CODE_IMAGE = 0x12d;
    public static final String EXTRA_FEEDBACK = "KEY_FEEDBACK";
    private static final int IMAGE_MAX_COUNT = 4;

    private ImageSelectHelper imageSelector;

    /**
     * Needs binding to exist already, because it binds the selector to binding.siv.
     */
    private void initImageSelector() {
        imageSelector = new ImageSelectHelper();
        imageSelector.setShowCamera(false);
        imageSelector.setSelectRequestCode(REQUEST_CODE_IMAGE);
        // Turns the camera option off and caps selection at IMAGE_MAX_COUNT images.
        imageSelector.init(this, binding.siv, IMAGE_MAX_COUNT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getString(R.string.people_center_write_feedback);
        Intent intent = getIntent();
        if (intent != null) {
            String t = intent.getStringExtra("title");
            // An empty or missing extra keeps the default title.
            if(!TextUtils.isEmpty(t)){
                title = t;
            }
        }
        setHeadTitle(title);

        // Focuses the feedback field and opens the keyboard as soon as the screen appears.
        binding.etFeedback.requestFocus();
        binding.etFeedback.showKeyboard();
        binding.tvSubmit.setOnClickListener(this);
        initImageSelector();

        FormCheckBuilder.getInstance()
                .target(binding.tvSubmit)
                .with(binding.etFeedback)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the selector, which matches them against
        // REQUEST_CODE_IMAGE.
        if (resultCode == RESULT_OK) {
            imageSelector.onActivityResult(requestCode, data);
        }
    }

    @Override
    protected HelpAndFeedBackViewModel createViewModel() {
        return new ViewModelProvider(this).get(HelpAndFeedBackViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submitFeedback();
        }
    }

    @Override
    protected void goBack() {
        //强制关闭输入法
        KeyboardUtils.hideSoftInput(this);
        // The keyboard is hidden before the base class handles going back.
        super.goBack();
    }

    public void onFeedbackSubmitted(MyCenterFeedback feedback) {
        // A null result from the view model is treated as a failed submission.
        if (feedback == null) {
            ToastUtils.showError(getContext(), getString(R.string.people_center_submit_failure));
        } else {
            //强制关闭输入法
            KeyboardUtils.hideSoftInput(this);
            AlertDialogUtil.showTipDialog(
                    getContext(),
                    getString(R.string.common_tip),
                    getString(R.string.people_center_feedback_commit_success_hint),
                    getString(R.string.common_ok),
                    new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            // The launching intent is reused as result data, carrying the created
                            // feedback back to the caller.
                            Intent data = getIntent();
                            data.putExtra(EXTRA_FEEDBACK, feedback);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.feedbackResult.observe(this, this::onFeedbackSubmitted);
    }

    public void submitFeedback() {
        // Content is trimmed before it is sent.
        String content = binding.etFeedback.getText().toString().trim();
        // Submission is skipped without any message while images are still uploading.
        if (binding.siv.isUploadFinished()) {
            MyCenterFeedbackBody myCenterFeedbackBody = new MyCenterFeedbackBody();
            myCenterFeedbackBody.setContent(content);
            myCenterFeedbackBody.setClientType("ANDROID");
            myCenterFeedbackBody.setClientVersion(AppUtils.getVersionName(getContext()));
            myCenterFeedbackBody.setAttachments(binding.siv.getList());
            viewModel.submitFeedback(myCenterFeedbackBody);
        }
    }

    @Override
    protected PeopleCenterActivityWriteFeedbackBinding createBinding() {
        return PeopleCenterActivityWriteFeedbackBinding.inflate(getLayoutInflater());
    }
}
