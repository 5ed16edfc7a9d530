/*
 * Edits the auxiliary-examination part of a case report and reads it back into a new CaseReport:
 * vital signs, a free-text description, attached images and a list of abnormal-finding tags.
 * setContent fills the fields and wires the tag input, its search list and its adapter.
 * setActivity must be called before images, OCR or activity results are used, because it creates
 * the image picker and the OCR helper. Typing in the tag input sends a paged server search, and a
 * counter makes sure only the newest reply is shown. While images are attached, the line under
 * them becomes a colored prompt with a tappable part that opens a picture preview.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.CaseTag;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.InspectionElementSearchAdapter;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.widget.casetag.CaseTagViewV4;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

import app.casemodel.CaseReport;

public class CaseCheckReportViewV4 extends BaseCaseEditView<CaseReport> {
    private static final int REQUEST_CODE_REPORT = 0x1236;

    public CaseCheckReportViewV4(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Plain hint shown under the images while none are attached; loaded in initViews.
     */
    private String hintText;
    /**
     * Prompt shown once images exist. Its last six characters become the colored, clickable part,
     * so the string must be at least six characters long.
     */
    private String photoExplainText;


    /**
     * Request codes handed to the image selector for its preview and select screens;
     * handleActivityResult sends results carrying either code back to it.
     */
    private final int requestCodeSelect = 0x1234;
    private final int requestCodePicture = 0x1235;
    /**
     * Backing list the search adapter is built over. onSearchItemClick indexes it by the clicked
     * position and clears it after a tag is accepted.
     */
    private List<AbnormalStandardBean> abnormalList = new ArrayList<>();
    private List<CaseTag> tagList = new ArrayList<>();
    /**
     * Patient details sent with every search request; set through setPatientInfo, and 0 or empty
     * strings until then.
     */
    private int age = 0;
    private String gender = "";
    private String sickType = "";
    /**
     * Text of the last search sent. An equal value is not searched again, and clearing the input
     * resets it to null.
     */
    private String lastSearchValue;
    /**
     * Incremented for each request sent. Each request captures the new value, and its reply is
     * shown only if no newer request was made since.
     */
    private int searchCount = 0;
    private CaseReport content;

    /**
     * Target for OCR text. It stays null until startOcr assigns the description field, and it is
     * passed to the OCR helper on every activity result.
     */
    private EditText descEdit;
    
    /**
     * Swaps the hint for the photo prompt, with its tail colored and tappable.
     */
    private void showReportExample() {
        // Colors the last six characters; for example, a 20-character string gets the range 14 to
        // 20.
        SpannableString spValue = TextSpanHelper.mainColorRange(getContext(), photoExplainText, photoExplainText.length() - 6, photoExplainText.length());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the fixed example picture in the preview screen, using the tapped text
                // view as the transition element.
                openImagePreview("https://cdn.example/case/case_report_example.jpeg", widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置是否需要下划线
                ds.setUnderlineText(false);
            }
        };

        // The clickable range covers the same last six characters as the colored range.
        spValue.setSpan(clickableSpan, photoExplainText.length() - 6, photoExplainText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.reportAlertText.setTextColor(getResources().getColor(R.color.common_text_work_big));
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it the
        // span is drawn but never receives clicks.
        views.reportAlertText.setMovementMethod(LinkMovementMethod.getInstance());
        views.reportAlertText.setText(spValue);
    }

    /**
     * Restores the plain hint and its hint color. The movement method set by showReportExample
     * stays in place but has no span to act on.
     */
    private void hideReportExample() {
        views.reportAlertText.setText(hintText);
        views.reportAlertText.setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    private void openImagePreview(String url, View view) {
        Intent intent = RouterHelper.resolve(getContext(), "personalCenter/picture");

        intent.putExtra("EXTRA_IMAGE_URL", url);
        // This check runs after the intent is built; a null context ends the method here without
        // starting anything.
        if(getContext() == null){
            return;
        }
        // Casts the context to an Activity for the shared-element transition named "picture", so
        // this view must live in an Activity context.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
                view, "picture");

        try {
            ContextCompat.startActivity(getContext(), intent, activityOptions.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().startActivity(intent);
            }
        }
    }

    /**
     * True when both blood-pressure fields are filled or both are empty. For example, high "120"
     * with low empty gives false. The values are only trimmed, not parsed as numbers.
     */
    private boolean isBloodPressureFilled() {
        String max = views.highPressureEdit.getText().toString().trim();
        String min = views.lowPressureEdit.getText().toString().trim();
        if ((max.length() != 0 && min.length() != 0) || (max.length() == 0 && min.length() == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Caches the child views of the inflated layout; the widget itself is passed in as the item
     * view.
     */
    private static class ReportViewHolder extends RecyclerView.ViewHolder {
        public ReportViewHolder(View itemView) {
            super(itemView);
            ReportViewHolder.this.temperatureEdit = itemView.findViewById(R.id.et_patient_temperature);
            ReportViewHolder.this.pulseEdit = itemView.findViewById(R.id.et_pulse);
            ReportViewHolder.this.breatheEdit = itemView.findViewById(R.id.et_breathe);
            ReportViewHolder.this.lowPressureEdit = itemView.findViewById(R.id.et_blood_pressure_low);
            ReportViewHolder.this.highPressureEdit = itemView.findViewById(R.id.et_blood_pressure_height);
            ReportViewHolder.this.ocrButton = itemView.findViewById(R.id.iv_allover_check_ocr);
            ReportViewHolder.this.descEdit = itemView.findViewById(R.id.et_allover_check_desc);
            ReportViewHolder.this.imageSelectView = itemView.findViewById(R.id.siv);
            ReportViewHolder.this.reportAlertText = itemView.findViewById(R.id.tv_report_alert);

            ReportViewHolder.this.symptomTagView = itemView.findViewById(R.id.ctv_check);
            ReportViewHolder.this.symptomSearchList = itemView.findViewById(R.id.rv_symptom_search_check);

        }

        EditText temperatureEdit, pulseEdit, breatheEdit, lowPressureEdit, highPressureEdit;
        EditText descEdit;

        ImageView ocrButton;
        SelectImageView imageSelectView;
        TextView reportAlertText;

        CaseTagViewV4 symptomTagView;
        RecyclerView symptomSearchList;
    }

    private ReportViewHolder views;
    private ImageSelectHelper imageSelector;

    /**
     * Wraps each string in a new ItemsBean as its value. A null or empty list gives an empty list,
     * never null.
     */
    private List<AssistantExamination.ItemsBean> toItemBeans(List<String> list) {
        List<AssistantExamination.ItemsBean> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (String s : list) {
            AssistantExamination.ItemsBean o = new AssistantExamination.ItemsBean();
            o.value = s;
            result.add(o);
        }
        return result;
    }

    /**
     * Inverse of toItemBeans: collects each bean's value in order, with the same empty result for
     * null or empty input.
     */
    private List<String> toValueStrings(List<AssistantExamination.ItemsBean> list) {
        List<String> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (AssistantExamination.ItemsBean s : list) {
            result.add(s.value);
        }
        return result;
    }

    /**
     * Copies a stored examination into the inputs, and its attachments replace the image
     * selector's list. The colored prompt is shown only when at least one attachment exists; with
     * none, the current alert text is left as it is.
     */
    private void fillExamination(AssistantExamination assistantExamination) {
        if (assistantExamination == null) {
            return;
        }
        views.temperatureEdit.setText(StringUtils.safeString(assistantExamination.bodyTemperature));
        views.pulseEdit.setText(StringUtils.safeString(assistantExamination.pulseRate));
        views.breatheEdit.setText(StringUtils.safeString(assistantExamination.breatheRate));
        views.highPressureEdit.setText(StringUtils.safeString(assistantExamination.maxBloodPressure));
        views.lowPressureEdit.setText(StringUtils.safeString(assistantExamination.minBloodPressure));
        TextViewUtils.setText(views.descEdit, assistantExamination.imgDes);
        views.imageSelectView.resetImages(toValueStrings(assistantExamination.attachments), true);
        if (assistantExamination.attachments != null && assistantExamination.attachments.size() != 0) {
            showReportExample();
        }
    }

    public CaseCheckReportViewV4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Held weakly so this view does not keep the activity alive; read only in the fallback of
     * openImagePreview.
     */
    private WeakReference<BaseActivity> activityRef;
    private OcrCaptureHelper ocrHelper;
    private InspectionElementSearchAdapter searchAdapter;


    public CaseCheckReportViewV4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public CaseReport getContent() {
        CaseReport report = new CaseReport();
        AssistantExamination examination = new AssistantExamination();
        examination.bodyTemperature = views.temperatureEdit.getText().toString().trim();
        examination.pulseRate = views.pulseEdit.getText().toString().trim();
        examination.breatheRate = views.breatheEdit.getText().toString().trim();
        examination.maxBloodPressure = views.highPressureEdit.getText().toString().trim();
        examination.minBloodPressure = views.lowPressureEdit.getText().toString().trim();
        examination.imgDes = views.descEdit.getText().toString().trim();
        examination.attachments = toItemBeans(views.imageSelectView.getList());
        report.assistantExamination = examination;
        report.abnormalStandards = views.symptomTagView.getAllList();
        return report;
    }

    /**
     * A null activity is ignored and leaves the picker and OCR helper unset. Call this before the
     * user can pick images or run OCR, since startOcr and handleActivityResult use these helpers
     * directly.
     */
    public void setActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        initImagePicker(activity);
        initOcrHelper(activity);
    }

    private void initOcrHelper(BaseActivity activity) {
        ocrHelper = new OcrCaptureHelper(activity);
    }

    private void initImagePicker(Activity activity) {
        views.imageSelectView.setBottomShow(false);

        imageSelector = new ImageSelectHelper();
        imageSelector.init(activity, views.imageSelectView, Integer.MAX_VALUE, ImageSelectHelper.DEFAULT_SELECT_COUNT);
        imageSelector.setPreviewRequestCode(requestCodeSelect);
        imageSelector.setSelectRequestCode(requestCodePicture);
        // Only the has-images change is acted on: attaching images shows the colored prompt, and
        // removing the last one restores the hint.
        views.imageSelectView.setOnChangeListener(new SelectImageView.OnImageChangeListener() {
            @Override
            public void onImageRemoved() {

            }

            @Override
            public void onImageAdded() {

            }

            @Override
            public void onHasImages(boolean hasImages) {
                if (hasImages) {
                    showReportExample();
                } else {
                    hideReportExample();
                }
            }
        });
    }

    @Override
    public boolean validate() {
        boolean valid = true;
        // Messages from the upload check are shown through showAlert as plain alert dialogs.
        ResultCallback<String> callback = this::showAlert;
        // A half-filled blood pressure shows its own alert, but the upload check below still runs.
        if (!isBloodPressureFilled()) {
            valid = false;
            AlertDialogUtil.show(getContext(), AppConfigStore.getInstance().getResString(R.string.health_record_limit_pressure), null);
        }
        // The upload check is the left operand, so it runs even when blood pressure has already
        // failed. The result is true only if both checks pass.
        return views.imageSelectView.checkUploadFinished(callback) && valid;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Image results are handled only on RESULT_OK, and only for the two image request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeSelect || requestCode == requestCodePicture) {
                imageSelector.onActivityResult(requestCode, data);
                // Reads the selection extra straight from data; any non-empty selection switches
                // to the colored prompt.
                List<String> list = data.getStringArrayListExtra("select_result");
                if (list != null && list.size() != 0) {
                    showReportExample();
                }
            }
        }
        // Every result, whatever its code, is also offered to the OCR helper, together with the
        // OCR button and descEdit.
        ocrHelper.onActivityResult(requestCode, resultCode, data, null, views.ocrButton, descEdit);
    }

    /**
     * Inflates the layout into this widget and binds the holder. It runs in the constructor
     * because every other method goes through views.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_check_report_v4, this);
        views = new ReportViewHolder(this);
        hintText = getResources().getString(R.string.case_report_hint);
        photoExplainText = getResources().getString(R.string.case_photo_explain);
        views.ocrButton.setOnClickListener(this::startOcr);

        views.symptomTagView.getSymptomInput().setHint(getContext().getString(R.string.common_input_abnormal));

        // Reports focus changes of the description field to setFocusedView and clearFocusedView.
        views.descEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                }
            }
        });
    }


    private void showAlert(String value) {
        AlertDialogUtil.show(getContext(), value, null);
    }


    /**
     * Points descEdit at the description field so a later OCR result handled in
     * handleActivityResult lands there, then starts capture.
     */
    private void startOcr(View view) {
        descEdit = views.descEdit;
        ocrHelper.startCapture("");
    }

    /**
     * Example: request 1 is sent for "a" and request 2 for "ab". A late reply to request 1 is
     * dropped because searchCount is already 2.
     */
    private void onSearchResult(int flag, List res) {
        // Only the response of the latest search is shown
        if (searchCount == flag) {
            // Loads the reply as page 0 with size 12, matching the request, and makes the list
            // visible.
            searchAdapter.updateList(0, 12, res);
            views.symptomSearchList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the tag input as the focused view while it has focus; losing focus also hides the
     * search results.
     */
    private void onSymptomFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            setFocusedView(views.symptomTagView.getSymptomInput());
        } else {
            clearFocusedView(views.symptomTagView.getSymptomInput());
            views.symptomSearchList.setVisibility(View.GONE);
        }
    }

    /**
     * Positions outside abnormalList are ignored. When the tag view accepts the item, the list is
     * emptied, the adapter refreshed and the results hidden; if addAbnormal returns false, nothing
     * changes.
     */
    private void onSearchItemClick(int pos, View view) {
        if (abnormalList.size() > pos) {
            AbnormalStandardBean e = abnormalList.get(pos);
            if (views.symptomTagView.addAbnormal(e)) {
                abnormalList.clear();
                searchAdapter.notifyDataSetChanged();
                views.symptomSearchList.setVisibility(View.GONE);
            }
        }
    }

    private void searchSymptom(String value) {
        // Empty input clears the adapter and forgets the last value, so typing the same text again
        // triggers a new search.
        if (TextUtils.isEmpty(value)) {
            lastSearchValue = null;
            searchAdapter.updateList(0, 0, null);
            return;
        }
        // Skips the request when the text equals the last one sent, for example when an edit
        // leaves the trimmed text unchanged.
        if (TextUtils.isEmpty(lastSearchValue) || !TextUtils.equals(lastSearchValue, value)) {
            // The pre-increment gives each request a new number, captured in flag for its reply.
            int flag = ++this.searchCount;
            lastSearchValue = value;
            // Requests page 0 with 12 matches, filtered by the stored patient age, gender and sick
            // type.
            RequestHelper.subscribe(ApiClient.getInstance().getApiService()
                    .pageInspectionElements(lastSearchValue, age, gender, sickType, 0, 12), list -> onSearchResult(flag, list));
        }
    }

    /**
     * Stores the patient details for later searches and passes them on to the tag view, with age
     * converted to a string.
     */
    public void setPatientInfo(int age, String gender, String sickType) {
        this.age = age;
        this.gender = gender;
        this.sickType = sickType;
        views.symptomTagView.setPatientInfo("" + age, gender, sickType);
    }


    @Override
    public void setContent(CaseReport content) {
        this.content = content;
        if (content != null && !ListUtils.isEmpty(content.abnormalStandards)) {
            views.symptomTagView.setList(content.abnormalStandards);
        }
        views.symptomTagView.setGender("MALE");
        views.symptomTagView.getSymptomInput().setOnFocusChangeListener(this::onSymptomFocus);
        views.symptomTagView.setTextWatch(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit calls searchSymptom with the trimmed text, which decides whether a
                // request is needed.
                searchSymptom(s.toString().trim());
            }
        });
        searchAdapter = new InspectionElementSearchAdapter(getContext(), abnormalList);
        // Item clicks are passed to onSearchItemClick with the clicked position.
        RecyclerHelper.create().bindLinear(getContext(), views.symptomSearchList, searchAdapter)
                .setOnItemClickListener(this::onSearchItemClick);
        // Examination fields are filled only when the content carries an examination.
        if (this.content != null) {
            AssistantExamination examination = this.content.assistantExamination;
            if (examination != null) {
                fillExamination(examination);
            }
        }
    }
}
