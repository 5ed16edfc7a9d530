/*
 * Screen for adding or editing one examination report: vital signs, a growing list of other check
 * items, a free-text description and attached images. On start it binds the views, sets up the
 * image picker, fills the fields from an "assistantExamination" parcelable extra when one is
 * passed (edit title) or leaves them empty (add title), and then prepares the OCR capture helper.
 * Item rows open a check-search screen whose answer is written back into the row that asked. An
 * OCR capture is uploaded through the presenter, and the returned URL goes back to the helper.
 * Saving validates the input, waits for image uploads, and returns a new AssistantExamination
 * under the same extra key with RESULT_OK.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import app.cases.contract.ImageUploadContract;
import app.router.RouterHelper;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.init.AppConfigStore;
import com.common.base.model.UploadImageBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.alert.AlertDialogHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.OcrPresenter;
import com.galdalix.expert.cases.view.widget.OtherCheckReportView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

/**
 * 编辑检查报告页
 */
@Route(value = "case/editCheckReport")
public class EditCheckReportActivity extends BaseActivity<ImageUploadContract.ImageUploadPresenter> implements ImageUploadContract.ImageUploadView, View.OnClickListener {

    /**
     * Request code for the check-search screen, matched in onActivityResult. It must differ from
     * the picker codes 131 and 132 so results are routed correctly.
     */
    private static final int checkSearchRequestCode = 1001;//搜索检查项

    /**
     * Passed to imagePicker.init as the most images selectImageView may hold.
     */
    private final int maxImageCount = 20;//图片最大数量
    /**
     * The camera and album codes are both handed to imagePicker and matched again in
     * onActivityResult before imagePicker.onActivityResult is called.
     */
    private final int cameraRequestCode = 131;//拍摄图片
    private final int albumRequestCode = 132;//选择图片

    SelectImageView selectImageView;//图片选择器
    LinearLayout mainLayout;//主布局
    EditText temperatureInput;//体温
    EditText pulseInput;//脉率
    EditText breatheInput;//呼吸
    EditText lowBloodPressureInput;//血压舒张压
    EditText highBloodPressureInput;//血压收缩压
    /**
     * Package-private so DeleteItemCallback can remove rows. Each OtherCheckReportView child is
     * one item, and validation and saving walk the children in layout order.
     */
    LinearLayout otherCheckList;//其他检查项列表
    ImageView ocrButton;//文字提取按钮
    EditText allOverDescInput;//检查报告输入框
    TextView alertText;//提示
    /**
     * Both are read in initView before any data is loaded. showPhotoExplainLink needs photoExplain
     * to have at least six characters for its span range.
     */
    private String reportHint, photoExplain;//提示文案，Demo

    /**
     * Set by openCheckSearch and written when the search result returns. Only the row opened last
     * is remembered.
     */
    private EditText searchTargetText;//搜索目标输入框
    /**
     * Set just before an OCR capture starts and handed to photoHelper on every activity result. It
     * is null until the OCR button has been pressed.
     */
    private EditText ocrTargetText;//ocr目标输入框
    private File photoFile;//ocr图片
    private OcrCaptureHelper photoHelper;//ocr图片工具
    private AssistantExamination examination;//检查报告
    private ImageSelectHelper imagePicker;//图片选择器
    /**
     * Guards onWindowFocusChanged so the keyboard is shown only once.
     */
    private boolean firstFocus = true;

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_edit_check_report;
    }

    @Override
    protected ImageUploadContract.ImageUploadPresenter createPresenter() {
        return new OcrPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first, because every later step in initView uses the bound fields.
        bindViews();
        // Placeholder title. loadExaminationData replaces it with the add or edit title.
        setHeadTitle("");
        headLayout.setRightText(AppConfigStore.getInstance().getResString(R.string.common_save), this::onSaveClick);

        // Both texts are loaded before loadExaminationData, which may call showPhotoExplainLink.
        reportHint = getResources().getString(R.string.case_report_hint);
        photoExplain = getResources().getString(R.string.case_photo_explain);
        // Sets up the picker and its change listener before loadExaminationData calls
        // selectImageView.resetImages.
        initImageSelector();
        loadExaminationData();
        initUploader();
    }

    /**
     * 加载检查报告数据
     */
    private void loadExaminationData() {
        // A present extra means edit mode. saveExamination writes the result back under this same
        // key.
        examination = getIntent().getParcelableExtra("assistantExamination");
        if (examination != null) {
            setHeadTitle(AppConfigStore.getInstance().getResString(R.string.case_edit_check_report));
            temperatureInput.setText(StringUtils.nullToEmpty(examination.bodyTemperature));
            pulseInput.setText(StringUtils.nullToEmpty(examination.pulseRate));
            breatheInput.setText(StringUtils.nullToEmpty(examination.breatheRate));
            highBloodPressureInput.setText(StringUtils.nullToEmpty(examination.maxBloodPressure));
            lowBloodPressureInput.setText(StringUtils.nullToEmpty(examination.minBloodPressure));
            // With no items the list is cleared. Otherwise one row is appended for each item, in
            // order.
            if (examination.otherItems == null || examination.otherItems.size() == 0) {
                otherCheckList.removeAllViews();
            } else {
                for (AssistantExamination.ItemsBean check : examination.otherItems) {
                    addOtherCheckItem(check);
                }
            }
            TextViewUtils.setText(allOverDescInput, examination.imgDes);
            // Only each attachment's value (its URL) is used to show the existing images.
            selectImageView.resetImages(toImageUrls(examination.attachments), true);
            // The sample link is shown only when there are existing attachments. Otherwise
            // alertText keeps its current text.
            if (examination.attachments != null && examination.attachments.size() != 0) {
                showPhotoExplainLink();
            }
        } else {
            setHeadTitle(AppConfigStore.getInstance().getResString(R.string.case_add_check_report));
        }
    }

    /**
     * 初始化ocr图片上传工具
     */
    private void initUploader() {
        photoHelper = new OcrCaptureHelper(this);
        // Forwards each capture's upload parameters unchanged to the presenter.
        photoHelper.setListener((role, bucketName, filePath, objectName) -> {
            handleUploadResult(role, bucketName, filePath, objectName);
        });
    }

    /**
     * 将ocr图片交给presenter上传
     */
    private void handleUploadResult(String role, String bucketName, Uri filePath, String objectName) {
        presenter.uploadImage(role, bucketName, filePath, objectName);
    }

    /**
     * 初始化图片选择器
     */
    private void initImageSelector() {
        // The picker drives selectImageView directly, allows at most 20 images, and uses the
        // camera and album request codes.
        selectImageView.setBottomShow(false);
        imagePicker = new ImageSelectHelper();
        imagePicker.init(this, selectImageView, maxImageCount);
        imagePicker.setPreviewRequestCode(cameraRequestCode);
        imagePicker.setSelectRequestCode(albumRequestCode);

        // Switches alertText between two states: the sample-image link while any image is present,
        // and the grey hint when none is.
        selectImageView.setOnChangeListener(new SelectImageView.OnImageChangeListener() {
            @Override
            public void onHasImages(boolean hasValue) {
                if (hasValue) {
                    showPhotoExplainLink();
                } else {
                    showReportHint();
                }
            }

            @Override
            public void onImageAdded() {

            }

            @Override
            public void onImageRemoved() {

            }
        });
    }

    /**
     * 显示报告提示
     */
    private void showReportHint() {
        alertText.setText(reportHint);
        // Hint color, which showPhotoExplainLink overrides when images exist.
        alertText.setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    /**
     * 显示案例链接
     */
    private void showPhotoExplainLink() {
        // Colors the last six characters of photoExplain, the same range the clickable span below
        // uses.
        SpannableString builder = TextSpanHelper.mainColorRange(getContext(), photoExplain, photoExplain.length() - 6, photoExplain.length());
        // Makes the same last-six-character range clickable so it opens the sample report image.
        // If photoExplain is shorter than six characters, the start index is negative and setting
        // the span fails.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openImagePreview("https://media.example/case/case_report_example.jpeg", widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link drawing from super but drops the underline.
                ds.setUnderlineText(false);//去掉下划线
            }
        }, photoExplain.length() - 6, photoExplain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertText.setTextColor(getResources().getColor(R.color.common_text_work_big));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        alertText.setMovementMethod(LinkMovementMethod.getInstance());
        alertText.setText(builder);
    }

    /**
     * 预览样例图
     */
    private void openImagePreview(String url, View transitionView) {
        Intent intent = RouterHelper.resolve(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        // Nothing is started when there is no context. The cast below also needs the context to be
        // an Activity.
        if (getContext() == null) {
            return;
        }
        // Shared-element transition from the tapped text to the preview, using the transition name
        // "picture".
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), transitionView, "picture");
        try {
            ContextCompat.startActivity(getContext(), intent, optionsCompat.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            startActivity(intent);
        }
    }

    /**
     * 打开检查搜索页
     */
    private void openCheckSearch(EditText targetText) {
        // Remembered so onActivityResult knows which row's field receives the chosen check name.
        searchTargetText = targetText;
        // Clears focus before leaving for the search screen.
        mainLayout.clearFocus();
        Intent intent = RouterHelper.resolve(getContext(), "case/checkSearch");
        // The current trimmed text is sent under "caseCheck", the same key the result is read
        // from.
        intent.putExtra("caseCheck", targetText.getText().toString().trim());
        startActivityForResult(intent, checkSearchRequestCode);
    }

    /**
     * 删除项目
     */
    private void confirmDeleteItem(OtherCheckReportView currentView) {
        // Two-button confirm. Cancel does nothing, and confirm removes currentView from
        // otherCheckList through DeleteItemCallback.
        AlertDialogHelper.showDialog(getContext(),
                AppConfigStore.getInstance().getResString(R.string.case_delete_check_item_hint),
                AppConfigStore.getInstance().getResString(R.string.common_cancel),
                new CancelCallback(this),
                AppConfigStore.getInstance().getResString(R.string.common_confirm),
                new DeleteItemCallback(this, currentView));
    }

    /**
     * 添加其他检查项
     */
    private void addOtherCheckItem(AssistantExamination.ItemsBean item) {
        OtherCheckReportView checkReportView = new OtherCheckReportView(getContext());
        // A null item comes from the add button and leaves the new row blank.
        if (item != null) {
            checkReportView.setItem(item);
        }
        // Tapping the row's input opens check search with that input as the target.
        checkReportView.setEditTextClick(this::openCheckSearch);
        otherCheckList.addView(checkReportView);
        // Deleting a row always asks for confirmation first.
        checkReportView.setDeleteCallback(() -> {
            confirmDeleteItem(checkReportView);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_other_check) {
            addOtherCheckItem(null);
        } else if (v.getId() == R.id.iv_allover_check_ocr) {
            // The target is set before capture so the OCR result can later be placed in the
            // description field.
            ocrTargetText = allOverDescInput;
            photoHelper.startCapture("检查报告");
        }
    }

    /**
     * Handler for the header's save text, set in initView.
     */
    private void onSaveClick(View v) {
        saveExamination();
    }

    /**
     * 保存所有填写的检查报告
     */
    private void saveExamination() {
        // Checks run in order: blood pressure pair, then item rows, then image uploads. Each of
        // the first two shows a toast and stops.
        if (!isBloodPressureValid()) {
            ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.case_blood_pressure_incomplete_hint));
            return;
        }

        if (!areOtherItemsValid()) {
            ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.case_check_item_incomplete_hint));
            return;
        }

        // While uploads are still running, save returns without building a result and without a
        // toast here.
        if (!selectImageView.isUploadFinished()) {
            return;
        }

        // A fresh object replaces any loaded one, so only the fields assigned below come from this
        // screen.
        examination = new AssistantExamination();
        examination.bodyTemperature = temperatureInput.getText().toString().trim();
        examination.pulseRate = pulseInput.getText().toString().trim();
        examination.breatheRate = breatheInput.getText().toString().trim();
        examination.maxBloodPressure = highBloodPressureInput.getText().toString().trim();
        examination.minBloodPressure = lowBloodPressureInput.getText().toString().trim();

        // otherItems is assigned only when the list has rows. Children that are not
        // OtherCheckReportView are skipped.
        if (otherCheckList.getChildCount() != 0) {
            examination.otherItems = new ArrayList<>();
            for (int a = 0; a < otherCheckList.getChildCount(); a++) {
                View v = otherCheckList.getChildAt(a);
                if (v instanceof OtherCheckReportView) {
                    OtherCheckReportView reportView = (OtherCheckReportView) v;
                    AssistantExamination.ItemsBean data = reportView.getData();
                    examination.otherItems.add(data);
                }
            }
        }

        examination.imgDes = allOverDescInput.getText().toString().trim();
        // Always a non-null list, which is empty when no images were uploaded.
        examination.attachments = toExaminationItems(selectImageView.getUploadImageBeanList());

        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
        // loadExaminationData.
        intent.putExtra("assistantExamination", (Parcelable) examination);
        setResult(RESULT_OK, intent);
        // Hides the keyboard before the activity finishes.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * 收缩压和舒张压必须同时填写
     */
    private boolean isBloodPressureValid() {
        String maxPress = highBloodPressureInput.getText().toString().trim();
        String minPress = lowBloodPressureInput.getText().toString().trim();

        // Valid when both values are filled or both are empty. For example, "120" with "" gives
        // false, "120" with "80" gives true, and "" with "" gives true. The && pairs bind before
        // ||.
        return maxPress.length() != 0 && minPress.length() != 0 || maxPress.length() == 0 && minPress.length() == 0;
    }

    /**
     * 其他检查项必须都填写完整
     */
    private boolean areOtherItemsValid() {
        // An empty list is valid. The loop stops at the first row whose input is incomplete.
        boolean valid = true;
        if (otherCheckList.getChildCount() != 0) {
            for (int a = 0; a < otherCheckList.getChildCount(); a++) {
                View v = otherCheckList.getChildAt(a);
                if (v instanceof OtherCheckReportView) {
                    if (!((OtherCheckReportView) v).isInputValid()) {
                        valid = false;
                        break;
                    }
                }
            }
        }
        return valid;
    }

    @Override
    public void showImageUrl(String imageUrl) {
        photoHelper.openResultEditor(imageUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and search results are handled only on RESULT_OK. The OCR helper below gets every
        // result, together with its resultCode.
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode || requestCode == albumRequestCode) {
                imagePicker.onActivityResult(requestCode, data);
                // The picker result is passed to imagePicker.onActivityResult first. This list is read only to
                // decide whether to show the sample link.
                List<String> newImages = data.getStringArrayListExtra("select_result");
                // The sample link is shown only when the selection returned at least one image.
                if (newImages != null && newImages.size() != 0) {
                    showPhotoExplainLink();
                }
            } else if (requestCode == checkSearchRequestCode) {
                // An empty name leaves the target field unchanged.
                String checkName = data.getStringExtra("caseCheck");
                if (!TextUtils.isEmpty(checkName)) {
                    searchTargetText.setText(checkName);
                }
            }
        }
        // Runs for every request code, including picker and search results. ocrTargetText may
        // still be null if OCR was never started.
        photoHelper.onActivityResult(requestCode, resultCode, data, photoFile, ocrButton, ocrTargetText);
    }

    /**
     * Maps each uploaded image to an item with value = interNetUrl and key = interNetUrlCode,
     * keeping the order. For example, two beans give two items. Null or empty input gives an empty
     * list.
     */
    private List<AssistantExamination.ItemsBean> toExaminationItems(List<UploadImageBean> images) {
        List<AssistantExamination.ItemsBean> attachments = new ArrayList<>();
        if (images == null || images.size() == 0) {
            return attachments;
        } else {
            for (UploadImageBean imageBean : images) {
                AssistantExamination.ItemsBean item = new AssistantExamination.ItemsBean();
                item.value = imageBean.interNetUrl;
                item.key = imageBean.interNetUrlCode;
                attachments.add(item);
            }
        }
        return attachments;
    }

    /**
     * The reverse direction for display: it keeps each item's value and drops the key. Null or
     * empty input gives an empty list.
     */
    private List<String> toImageUrls(List<AssistantExamination.ItemsBean> attachments) {
        List<String> imageUrls = new ArrayList<>();
        if (attachments == null || attachments.size() == 0) {
            return imageUrls;
        } else {
            for (AssistantExamination.ItemsBean item : attachments) {
                imageUrls.add(item.value);
            }
        }
        return imageUrls;
    }

    /**
     * Binds all fields. The add-item row and the OCR button both go to onClick.
     */
    private void bindViews() {
        temperatureInput = findViewById(R.id.et_patient_temperature);
        pulseInput = findViewById(R.id.et_pulse);
        breatheInput = findViewById(R.id.et_breathe);
        lowBloodPressureInput = findViewById(R.id.et_blood_pressure_low);
        highBloodPressureInput = findViewById(R.id.et_blood_pressure_height);
        otherCheckList = findViewById(R.id.ll_other_check_list);
        ocrButton = findViewById(R.id.iv_allover_check_ocr);
        allOverDescInput = findViewById(R.id.et_allover_check_desc);
        selectImageView = findViewById(R.id.siv);
        mainLayout = findViewById(R.id.ll_main);
        alertText = findViewById(R.id.tv_report_alert);
        findViewById(R.id.ll_add_other_check).setOnClickListener(this);
        ocrButton.setOnClickListener(this);
    }

    /**
     * 在activity层新增一个焦点法，第一次加载弹键盘
     * 在EditText初始化完毕后弹键盘比较靠谱，onWindowFocusChanged一般在初始化动作基本完毕时才被调用,
     * 此时 onResume也已经调用...
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first gained focus shows the keyboard. Later focus gains, such as returning
        // from search, leave it alone.
        if (hasFocus) {
            if (firstFocus) {
                firstFocus = false;
                KeyboardUtils.showKeyboard(temperatureInput);
            }
        }
    }
}
