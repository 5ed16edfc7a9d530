/*
 * Collects a question title, optional detail text and up to 4 images and submits them as a
 * QUESTION through the view model. Tapping submit builds the body once image uploads are done.
 * questionResult then triggers a tip dialog whose OK button returns EXTRA_SUBMIT_SUCCESS = true
 * and finishes the activity. Picker results reach the image selector through onActivityResult.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.peopleCenter.WriteQuestionBean;
import com.common.base.util.view.formCheck.FormCheck.FormCheckBuilder;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.AppUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityWriteQuestionBinding;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

/**
 * 撰写问题界面
 */
@Route("personalCenter/writeQuestion")
public class WriteQuestionActivity extends BaseBindingActivity<PeopleCenterActivityWriteQuestionBinding, HelpAndFeedBackViewModel> implements View.OnClickListener {

    /**
     * 提交成功时，通过 Intent 返回的成功标记的 key
     */
    public static final String EXTRA_SUBMIT_SUCCESS = "RESULT_IS_SUBMIT_SUCCESS";
    private ImageSelectHelper imageSelector;

    @Override
    protected HelpAndFeedBackViewModel createViewModel() {
        return new ViewModelProvider(this).get(HelpAndFeedBackViewModel.class);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.people_center_commit_question));
        binding.tvSubmit.setOnClickListener(this);
        imageSelector = new ImageSelectHelper();
        // Limits the image selection to 4.
        imageSelector.init(this, binding.siv, 4);
        // The title field gets focus and the keyboard opens when the screen appears.
        binding.etQuestion.requestFocus();
        binding.etQuestion.showKeyboard();

        FormCheckBuilder.getInstance()
                .target(binding.tvSubmit)
                .with(binding.etQuestion)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are forwarded to the selector.
        if (resultCode == RESULT_OK) {
            imageSelector.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submitQuestion();
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each emission shows the success dialog.
        viewModel.questionResult.observe(this, this::onQuestionSubmitted);
    }

    /**
     * 提问成功的处理回调
     */
    public void onQuestionSubmitted(WriteQuestionBean result) {
        AlertDialogUtil.showTipDialog(getContext(), getString(R.string.common_tip), getString(R.string.people_center_commit_question_success_hint), getString(R.string.common_ok), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                // The launching intent is reused as result data, and only the success flag is
                // added.
                Intent data = getIntent();
                data.putExtra(EXTRA_SUBMIT_SUCCESS, true);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    void submitQuestion() {
        // Nothing is sent until every selected image has finished uploading.
        if (binding.siv.isUploadFinished()) {
            // The title is trimmed, while the detail text is sent exactly as typed.
            String title = binding.etQuestion.getText().toString().trim();
            String content = binding.etDetail.getText().toString();
            List<String> attachments = binding.siv.getList();

            WriteQuestionBean body = new WriteQuestionBean();
            body.setTitle(title);
            body.setContent(content);
            body.setAttachments(attachments);
            body.setClientType("ANDROID");
            body.setClientVersion(AppUtils.getVersionName(getContext()));
            body.setType("QUESTION");
            viewModel.submitQuestion(body);
        }
    }

    /**
     * Enables submit only when the trimmed title is non-empty. For example, "  " trims to "" and
     * leaves the button disabled.
     */
    private void updateSubmitEnabled() {
        String title = binding.etQuestion.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.setEnabled(false);
        }
    }

    @Override
    protected PeopleCenterActivityWriteQuestionBinding createBinding() {
        return PeopleCenterActivityWriteQuestionBinding.inflate(getLayoutInflater());
    }
}
