/*
 * A collapsible form section that edits a patient's vital signs: temperature, pulse, breathing
 * rate, the two blood pressure values, height and weight. Every constructor ends in the
 * three-argument one, which inflates the layout through initView. setContent(AssistantExamination)
 * copies stored values into the text fields, and getContent reads the trimmed text back into a new
 * CaseReport. validate checks only that the two blood pressure fields are both filled or both
 * empty. Tapping the title rotates the arrow icon and toggles the expandable layout.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.casemodel.CaseReport;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.BannerLiveItemHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseNormalExaminationLayoutBinding;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

/**
 * description ：辅助检查
 */
public class CaseNormalExaminationView extends BaseCaseEditView<CaseReport> {

    /**
     * Created once in initView during construction, and every other method reads its views through
     * it. No method may run before the three-argument constructor has finished.
     */
    private CaseNormalExaminationLayoutBinding binding;


    public CaseNormalExaminationView(@NonNull Context context) {
        this(context, null);
    }

    public CaseNormalExaminationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public CaseReport getContent() {
        // Builds a new CaseReport on each call and sets only its assistantExamination. Each value
        // is the field's trimmed text, so an empty field gives "" and never null.
        CaseReport result = new CaseReport();
        AssistantExamination assistantExamination = new AssistantExamination();
        assistantExamination.bodyTemperature = binding.etPatientTemperature.getText().toString().trim();
        assistantExamination.pulseRate = binding.etPulse.getText().toString().trim();
        assistantExamination.breatheRate = binding.etBreathe.getText().toString().trim();
        assistantExamination.maxBloodPressure = binding.etBloodPressureHeight.getText().toString().trim();
        assistantExamination.minBloodPressure = binding.etBloodPressureLow.getText().toString().trim();
        assistantExamination.height = binding.patientHeight.getText().toString().trim();
        assistantExamination.weight = binding.patientWeight.getText().toString().trim();
        result.assistantExamination = assistantExamination;

        return result;
    }

    @Override
    public void setContent(CaseReport content) {

    }

    /**
     * A null argument is ignored and the fields keep their current text. Null fields inside a
     * non-null object are shown as empty text through nullToEmpty.
     */
    public void setContent(AssistantExamination content) {
        if (content != null) {
            fillExamination(content);
        }
    }

    /**
     * initView runs after super so that getContext() is available for inflating the layout.
     */
    public CaseNormalExaminationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 校验血压输入：高压与低压需同时填写或同时为空
     */
    private boolean isBloodPressureValid() {
        String max = binding.etBloodPressureHeight.getText().toString().trim();
        String low = binding.etBloodPressureLow.getText().toString().trim();
        // True when both fields are filled or both are empty. For example, "120" and "80" gives
        // true, "" and "" gives true, and "120" and "" gives false. The text is not checked as a
        // number.
        return ((max.length() != 0 && low.length() != 0) || (max.length() == 0 && low.length() == 0));
    }

    @Override
    public boolean validate() {
        // On a blood pressure mismatch, shows a tip dialog and returns false. All other fields are
        // accepted as typed.
        boolean result = true;
        if (!isBloodPressureValid()) {
            AlertDialogUtil.showTipDialog(getContext(), AppConfigStore.getInstance().getResString(R.string.health_record_limit_pressure), null);
            result = false;
        }
        return result;
    }

    /**
     * State 3 animates the arrow to 0 degrees and state 0 animates it to 180 degrees, each over
     * 500 ms. Any other state leaves the arrow as it is.
     */
    private void rotateArrow(ImageView imageView, int state) {
        if (state == 3) {
            ObjectAnimator animator = BannerLiveItemHelper.rotationAnimator(imageView, 0.0F);
            animator.setDuration(500);
            animator.start();
        } else if (state == 0) {
            ObjectAnimator animator = BannerLiveItemHelper.rotationAnimator(imageView, 180.0F);
            animator.setDuration(500);
            animator.start();
        }
    }

    private void fillExamination(AssistantExamination assistantExamination) {
        if (assistantExamination != null) {
            binding.etPatientTemperature.setText(StringUtils.nullToEmpty(assistantExamination.bodyTemperature));
            binding.etPulse.setText(StringUtils.nullToEmpty(assistantExamination.pulseRate));
            binding.etBreathe.setText(StringUtils.nullToEmpty(assistantExamination.breatheRate));
            binding.etBloodPressureHeight.setText(StringUtils.nullToEmpty(assistantExamination.maxBloodPressure));
            binding.etBloodPressureLow.setText(StringUtils.nullToEmpty(assistantExamination.minBloodPressure));
            binding.patientHeight.setText(StringUtils.nullToEmpty(assistantExamination.height));
            binding.patientWeight.setText(StringUtils.nullToEmpty(assistantExamination.weight));
        }
    }

    private void bindTitleClick() {
        binding.title.setOnClickListener(v -> onTitleClick(v));
    }

    private void initView() {
        // Passing this with attachToRoot set to true makes the inflated layout a child of this
        // view.
        binding = CaseNormalExaminationLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindTitleClick();
    }

    private void onTitleClick(View v) {
        // The state is read before toggle(), so the arrow direction follows the layout's state
        // from before the tap.
        rotateArrow(binding.imageArrow, binding.expandableLayout.getState());
        binding.expandableLayout.toggle();
    }
}
