/*
 * Edits one auxiliary examination entry (a description, uploaded images and a list of abnormal
 * indicator tags) and switches it between an editable form and a read-only summary inside an
 * expandable panel. The host calls setActivity first, because that creates the image selector that
 * showSavedState, showEditMode and handleActivityResult use. setContent(AbnormalStandardBean) then
 * fills the form from the bean's part and applies its saved and expanded flags. The save, edit,
 * arrow and delete actions all write back into that same bean, and data leaves through
 * getPartContent, getContent and the two listeners.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import app.router.RouterHelper;
import app.casemodel.CaseReport;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.model.UploadImageBean;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.AnimUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseAuxiliaryExaminationLayoutBinding;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.cases.view.widget.AuxiliaryExamListManager;
import me.nereo.multi_image_selector.utils.ImageSelectHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 辅助检查结果
 */
public class CaseAuxiliaryExaminationView extends BaseCaseEditView<CaseReport> {

    /**
     * Shown in tvReportAlert while no images are attached; photoExplain replaces it once images
     * exist.
     */
    private String reportHint;
    private String photoExplain;

    /**
     * Both request codes are given to the image selector in initImageSelector, and
     * handleActivityResult treats either one the same way.
     */
    private final int selectRequestCode = 4660;

    private final int previewRequestCode = 4661;
    /**
     * getPartContent copies this into part.saved; showSavedState then sets true on the part it
     * stores.
     */
    private boolean isSaved = false;
    /**
     * 是否展开
     */
    private boolean isExpanded;

    /**
     * Inflated with attachToRoot true, so this view is the parent of the whole layout.
     */
    private CaseAuxiliaryExaminationLayoutBinding binding;

    private EditText inputEdit;

    private EditText secondEdit;

    private OcrCaptureHelper helper;

    private CaseReport content;

    /**
     * Stays null until setActivity receives a non-null activity; the save, edit and result paths
     * dereference it.
     */
    private ImageSelectHelper imageSelector;
    /**
     * Dereferenced without a null check by the add and delete clicks, so it must be set through
     * setmAddImageClick first.
     */
    private AddImageClickListener addImageListener;

    /**
     * Held weakly so this view does not keep the activity alive; openPicture uses it only as a
     * fallback.
     */
    private WeakReference<BaseActivity> activityRef;

    /**
     * Passed unchanged to the tag editor, together with itemType and itemTitle, by
     * setAbnormalList.
     */
    private String itemName;
    private int itemType;
    private String itemTitle;

    /**
     * Shared state set by setContent; save, edit, arrow and delete all mutate it, so it must be
     * set before those controls are used.
     */
    private AbnormalStandardBean abnormalBean;

    /**
     * Receives onCancel after a save and onConfirm after a delete.
     */
    public AuxiliaryExamListManager.AuxiliaryActionListener saveListener;

    public CaseAuxiliaryExaminationView(@NonNull Context context) {
        this(context, null);
    }

    public CaseAuxiliaryExaminationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here with null attrs and style 0, so every instance
     * builds its layout at construction.
     */
    public CaseAuxiliaryExaminationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Alert with no click callback; validate uses it to report unfinished uploads.
     */
    private void showMessage(String s){
        AlertDialogUtil.showAlert(getContext(),s,null);
    }

    private void initView() {
        binding = CaseAuxiliaryExaminationLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        reportHint = getResources().getString(R.string.case_report_hint);
        photoExplain = getResources().getString(R.string.case_photo_explain);
        // Reports the description field to the base class's focus tracking as it gains or loses
        // focus.
        binding.etAlloverCheckDesc.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setFocusedView(v);
            } else {
                clearFocusedView(v);
            }
        });
        // Stores a saved snapshot into abnormalBean and switches to the summary before the
        // listener is told.
        binding.tvSave.setOnClickListener(v -> {
            showSavedState();
            if (saveListener != null) {
                saveListener.onCancel();
            }
        });
        binding.imageEdit.setOnClickListener(v -> showEditMode());
        binding.titleLayout.setOnClickListener(v -> {
            onTitleClick(v);
        });

        binding.imageDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onDeleteClick(v);
            }
        });
    }

    /**
     * The state is read before toggle(), so rotateArrow sees the state the panel is leaving.
     */
    private void onTitleClick(View v) {
        rotateArrow(binding.imageArrow, binding.expandableLayout.getState());
        binding.expandableLayout.toggle();
    }

    /**
     * The tag must be an Integer, because the cast fails otherwise and a null tag throws when
     * unboxed to int.
     */
    private void onDeleteClick(View view) {
        abnormalBean.isCheckReport = false;

        addImageListener.onDeleteImage((Integer) getTag());
        if (saveListener != null) {
            saveListener.onConfirm();
        }
    }

    @Override
    public boolean validate() {
        // True only when the image view reports every upload finished; otherwise showMessage
        // receives its message.
        boolean isValid = binding.selectImageView.checkUploadFinished(this::showMessage);
        return isValid;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely.
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == selectRequestCode ||
                requestCode == previewRequestCode) {
            // The selector processes the result first; a non-empty "select_result" list then
            // switches the alert to the clickable example text.
            imageSelector.onActivityResult(requestCode, data);
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() != 0) {
                showReportExample();
            }
        }
    }

    /**
     * Left empty; content arrives through the AbnormalStandardBean overload instead.
     */
    @Override
    public void setContent(CaseReport report) {
    }

    @Override
    public CaseReport getContent() {
        // Builds a new report on each call, filling only assistantExamination from the trimmed
        // description and the current image list.
        CaseReport caseReport = new CaseReport();
        AssistantExamination assistantExamination = new AssistantExamination();
        assistantExamination.imgDes = binding.etAlloverCheckDesc.getText().toString().trim();
        assistantExamination.attachments = toItemBeans(binding.selectImageView.getList());
        caseReport.assistantExamination = assistantExamination;
        return caseReport;
    }

    private void showReportExample() {
        // The colour and the clickable range cover the last six characters of photoExplain.
        SpannableString ss = TextSpanHelper.mainColorRange(getContext(), photoExplain, photoExplain.length() - 6, photoExplain.length());
        ss.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openPicture("https://media.example/case/case_report_example.jpeg", widget);
                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false); //去下画线
                    }
                },
                photoExplain.length() - 6, photoExplain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvReportAlert.setTextColor(getResources().getColor(R.color.common_text_work_big));
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvReportAlert.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvReportAlert.setText(ss);
    }

    /**
     * Sets plain text, which drops the span and its click handling.
     */
    private void showReportHint() {
        binding.tvReportAlert.setText(reportHint);
        binding.tvReportAlert.setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    private void showSavedState() {

        // The stored part is rebuilt from the current fields, replacing whatever part the bean
        // held before.
        abnormalBean.part = getPartContent();
        abnormalBean.part.saved = true;
        imageSelector.enterPreviewMode();
        binding.tvSave.setVisibility(View.GONE);
        binding.imageArrow.setVisibility(View.VISIBLE);
        binding.imageEdit.setVisibility(View.VISIBLE);
        binding.caseClinicalAbnormalEditView.setTagVisible(true);

        List<AbnormalStandardBean> tagEditList = binding.caseClinicalAbnormalEditView.getTagEditList();
        StringBuilder s = new StringBuilder();
        // Each tag becomes name, then "：value" when the value is non-empty, then a space, the unit
        // (empty when null) and "。". For example, name ALT, value 80 and unit U/L give "ALT：80
        // U/L。", and a tag with no value and no unit gives "ALT 。".
        for (AbnormalStandardBean b : tagEditList) {
            s.append(b.name);
            if (!StringUtils.isEmpty(b.value)) {
                s.append("：");
                s.append(b.value);
            }
            String unit = b.unit == null ? "" : b.unit;
            s.append(" ").append(unit).append("。");
        }
        binding.txtClinicalAbnormal.setText(s.toString());
        binding.txtClinicalAbnormal.setVisibility(View.VISIBLE);

        // Copies the untrimmed text, while getPartContent stores the trimmed form.
        binding.txtAlloverCheckDesc.setText(binding.etAlloverCheckDesc.getText().toString());
        binding.txtAlloverCheckDesc.setVisibility(View.VISIBLE);
        binding.etAlloverCheckDesc.setVisibility(View.GONE);
        binding.tvReportAlert.setVisibility(View.GONE);
    }

    private void openPicture(String url, View view) {
        Intent intent = RouterHelper.resolve(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        if (getContext() == null) return;
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation((Activity) getContext(), view, "picture");
        try {
            ContextCompat.startActivity(getContext(), intent, compat.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().startActivity(intent);
            }
        }
    }

    /**
     * Builds a new part from the live widgets on each call and does not touch abnormalBean.
     */
    public AuxiliaryExaminationPart getPartContent() {
        AuxiliaryExaminationPart part = new AuxiliaryExaminationPart();
        part.desc = binding.etAlloverCheckDesc.getText().toString().trim();
        part.imgUrlList = binding.selectImageView.getList();
        part.imgUrlCodeList = new ArrayList<>();
        if (binding.selectImageView.getImageCodeList() != null) {
            StringBuilder imgUrl = new StringBuilder();
            int i = 0;
            // Collects the codes in order and joins them with commas, for example a, b, c becomes
            // "a,b,c". The counter only suppresses the leading comma, and imgUrl stays unset when
            // the code list is null.
            for (String url : binding.selectImageView.getImageCodeList()) {
                part.imgUrlCodeList.add(url);
                if (i != 0) {
                    imgUrl.append(",");
                }
                imgUrl.append(url);
                i++;
            }
            part.imgUrl = imgUrl.toString();
        }
        List<AbnormalStandardBean> beanList = binding.caseClinicalAbnormalEditView.getTagEditList();

        for (AbnormalStandardBean b : beanList) {
            AuxiliaryExaminationPart.AuxiliaryExaminationPartInnerBean b1
                    = new AuxiliaryExaminationPart.AuxiliaryExaminationPartInnerBean();
            b1.targetCode = b.code;
            b1.targetName = b.name;
            // The tag value goes into both targetValue and detail.
            b1.targetValue = b1.detail = b.value;
            part.inspection.add(b1);
        }
        // The tag list itself is also kept so that setContent can later restore the tag editor
        // from it.
        part.abnormalStandardList = binding.caseClinicalAbnormalEditView.getTagEditList();
        part.saved = isSaved;
        return part;
    }

    /**
     * Reverses showSavedState. The final toggle() flips the panel rather than forcing it open, so
     * setContent follows this with setExpandedState.
     */
    private void showEditMode() {
        abnormalBean.part.saved = false;
        imageSelector.enterSelectMode();
        binding.tvSave.setVisibility(View.VISIBLE);
        binding.caseClinicalAbnormalEditView.setTagVisible(false);
        binding.txtClinicalAbnormal.setVisibility(View.GONE);
        binding.txtAlloverCheckDesc.setVisibility(View.GONE);
        binding.imageArrow.setVisibility(View.INVISIBLE);
        binding.imageEdit.setVisibility(View.INVISIBLE);

        binding.etAlloverCheckDesc.setVisibility(View.VISIBLE);
        binding.tvReportAlert.setVisibility(View.VISIBLE);
        binding.expandableLayout.toggle();
    }

    /**
     * Any state other than 3 or 0 leaves both the arrow and isExpend unchanged; each rotation runs
     * for 500 ms, turning to 180 degrees when collapsed and back to 0 when expanded.
     */
    private void rotateArrow(ImageView iv, int state) {
        // state 3: expanded, state 0: collapsed
        if (state == 3) {
            // 展开
            abnormalBean.part.isExpend = true;
            ObjectAnimator d = AnimUtils.rotate(iv, 0.0F);
            d.setDuration(500);
            d.start();

        } else if (state == 0) {
            // 收起
            abnormalBean.part.isExpend = false;
            ObjectAnimator d = AnimUtils.rotate(iv, 180.0F);
            d.setDuration(500);
            d.start();
        }

    }

    /**
     * A null activity is ignored, which leaves the image selector and OCR helper uncreated.
     */
    public void setActivity(BaseActivity activity) {

        if (activity != null) {
            activityRef = new WeakReference<>(activity);
            initImageSelector(activity);
            initHelper(activity);
        }
    }

    private void setAbnormalList(List<AbnormalStandardBean> beanList) {
        // Null is replaced by an empty list, so the tag editor always receives a list.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        binding.caseClinicalAbnormalEditView.setInitialData(beanList, itemName, itemType, itemTitle);
    }

    /**
     * Wraps each URL in an ItemsBean value; a null or empty input yields an empty list.
     */
    private List<AssistantExamination.ItemsBean> toItemBeans(List<String> urlStringList) {
        List<AssistantExamination.ItemsBean> beans = new ArrayList<>();
        if (urlStringList == null || urlStringList.size() == 0) return beans;
        for (String url : urlStringList) {
            AssistantExamination.ItemsBean b = new AssistantExamination.ItemsBean();
            b.value = url;
            beans.add(b);
        }
        return beans;
    }

    private void fillPart(AuxiliaryExaminationPart part) {
        // A null part leaves the form untouched. Restored images switch the alert to the example
        // text, just as a new selection does.
        if (part == null) return;
        TextViewUtils.setText(binding.etAlloverCheckDesc, part.desc);
        binding.selectImageView.setUploadImageBeanList(toUploadImageBeans(part));
        if (part.imgUrlList != null && part.imgUrlList.size() != 0) {
            showReportExample();
        }
    }


    /**
     * Pairs URLs with codes by index. With three URLs and two codes, the third bean gets no code.
     */
    private List<UploadImageBean> toUploadImageBeans(AuxiliaryExaminationPart part) {
        List<UploadImageBean> beans = new ArrayList<>();
        if (part.imgUrlList == null || part.imgUrlList.size() == 0) return beans;
        for (int i = 0; i < part.imgUrlList.size(); i++) {
            UploadImageBean b = new UploadImageBean();
            b.interNetUrl = part.imgUrlList.get(i);
            if (i < part.imgUrlCodeList.size()) {
                b.interNetUrlCode = part.imgUrlCodeList.get(i);
            }
            beans.add(b);
        }
        return beans;
    }

    /**
     * Fields and tags are filled before applySavedState, because the saved path snapshots them
     * back into the bean. The expanded state is applied last so it overrides the toggle done by
     * the edit path.
     */
    public void setContent(AbnormalStandardBean bean) {
        abnormalBean = bean;
        if (bean != null && bean.part != null) {
            fillPart(bean.part);
            setAbnormalList(abnormalBean.part.abnormalStandardList);
            applySavedState(bean.part.saved);
            setExpandedState(bean.part.isExpend);

        } else {
            setAbnormalList(null);
        }
    }

    private void applySavedState(boolean saved) {
        if (saved) {
            showSavedState();
        } else {
            showEditMode();
        }
    }

    /**
     * Also reachable through the public saveListener field.
     */
    public void setSaveData(AuxiliaryExamListManager.AuxiliaryActionListener saveListener) {
        this.saveListener = saveListener;
    }

    private void initImageSelector(Activity activity) {
        // The limits of 20 and 20 are passed to the selector as given.
        binding.selectImageView.setBottomShow(false);

        imageSelector = new ImageSelectHelper();
        imageSelector.init(
                activity,
                binding.selectImageView,
                20,
                20);
        imageSelector.setPreviewRequestCode(selectRequestCode);
        imageSelector.setSelectRequestCode(previewRequestCode);

        binding.selectImageView.setOnChangeListener(new SelectImageView.OnImageChangeListener() {
            @Override
            public void onImageAdded() {

            }

            @Override
            public void onImageRemoved() {

            }

            // Keeps the alert in step with the image list: the clickable example text while images
            // exist, the plain hint when none remain.
            @Override
            public void onHasImages(boolean hasImages) {

                if (hasImages) {
                    showReportExample();
                } else {
                    showReportHint();
                }

            }
        });

        imageSelector.setOnImageClickListener(new ImageSelectHelper.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> imageList, int position) {

            }

            // Forwards the view's Integer tag, so the tag must be set before the add button is
            // tapped.
            @Override
            public void onAddClick() {
                addImageListener.onAddImage((Integer) getTag());
            }
        });

    }

    public void setmAddImageClick(AddImageClickListener listener) {
        this.addImageListener = listener;
    }

    private void initHelper(BaseActivity activity) {
        helper = new OcrCaptureHelper(activity);
    }

    /**
     * Sets the panel directly, without rotating the arrow or updating the bean's isExpend.
     */
    public void setExpandedState(boolean isExpanded) {
        this.isExpanded = isExpanded;
        binding.expandableLayout.setExpanded(isExpanded);
    }


    /**
     * Both callbacks receive this view's Integer tag as the entry index.
     */
    public interface AddImageClickListener {
        void onAddImage(int i);
        void onDeleteImage(int i);
    }
}
