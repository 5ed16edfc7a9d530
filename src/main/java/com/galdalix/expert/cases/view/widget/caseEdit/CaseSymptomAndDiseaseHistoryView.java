/*
 * A case-editing form section that collects a symptom, the present illness history and how long it
 * has lasted, and maps them to and from a VitalSign. Tapping the symptom or history row remembers
 * that row's field and starts OCR capture. The result returns through handleActivityResult, which
 * fills the remembered field. attachFragment must be called first: until then the helper is null
 * and taps or results do nothing. validate checks the fields in order and stops at the first one
 * that fails.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.casemodel.VitalSign;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.init.AppConfigStore;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

public class CaseSymptomAndDiseaseHistoryView extends BaseCaseEditView<VitalSign> {
    private SymptomViews views;
    private OcrCaptureHelper helper;
    /**
     * The row and field that the next OCR result is written into. They are set by the row click
     * handlers and read in handleActivityResult, and stay null until a row is tapped.
     */
    private View currentLayout;
    private EditText currentEdit;

    public CaseSymptomAndDiseaseHistoryView(Context context) {
        this(context, null);
    }

    public CaseSymptomAndDiseaseHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseSymptomAndDiseaseHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_symptom_and_disease_history, this);
        views = new SymptomViews(this);
        // Tapping a whole row, not only its edit field, starts capture for that row.
        views.symptomsLayout.setOnClickListener(v -> onSymptomsClick(v));
        views.historyLayout.setOnClickListener(v -> onHistoryClick(v));
        views.historyTimeLabel.setOnClickListener(v -> onTimeClick(v));
    }

    private void onSymptomsClick(View view) {
        currentEdit = views.symptomsEdit;
        currentLayout = views.symptomsLayout;
        if (helper != null)
            helper.startCapture("");
    }


    private void onHistoryClick(View view) {
        currentEdit = views.historyEdit;
        currentLayout = views.historyLayout;
        if (helper != null)
            helper.startCapture("");
    }

    private void onTimeClick(View view) {
        PickerHelper pickerHelper = new PickerHelper();
        // The label is passed as the picker's target view; getContent later reads its text and
        // stores it as the time unit.
        pickerHelper.showTimeUnitPicker(getContext(), views.historyTimeLabel, false);
    }


    @Override
    public boolean validate() {
        String name = views.symptomsEdit.getText().toString().trim();
        String history = views.historyEdit.getText().toString().trim();
        String time = views.historyTimeEdit.getText().toString().trim();
        // The symptom only needs to be non-blank after trimming, so a single character such as "a"
        // passes.
        if (TextUtils.isEmpty(name) || name.length() < 1) {
            AlertDialogUtil.showInputAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_v3_symptom), name, null);
            return false;
        }
        // The history needs at least 30 characters after trimming: 29 characters fails and shows
        // an alert with the current text.
        if (TextUtils.isEmpty(history) || history.length() < 30) {
            AlertDialogUtil.showInputAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_v3_historyOfPresentIllness), history, null);
            return false;
        }
        // Only emptiness is checked here; a non-numeric duration passes and is turned into 0.0 by
        // getContent.
        if (TextUtils.isEmpty(time)) {
            AlertDialogUtil.showInputAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_v3_last_time), time, null);
            return false;
        }
        return true;
    }

    @Override
    public VitalSign getContent() {
        VitalSign sign = new VitalSign();
        String name = views.symptomsEdit.getText().toString().trim();
        String description = views.historyEdit.getText().toString().trim();
        String time = views.historyTimeEdit.getText().toString().trim();
        String timeLabel = views.historyTimeLabel.getText().toString().trim();
        // When the duration is empty, value is not assigned here. Unparsable text such as "3a"
        // makes Double.valueOf throw, and value becomes 0.0.
        if (!TextUtils.isEmpty(time))
            try {
                sign.value = Double.valueOf(time);
            } catch (Exception e) {
                sign.value = 0.0;
            }
        sign.name = name;
        // The VitalSign fields are reused: value holds the duration number, unit holds the history
        // text and note holds the time unit label.
        sign.unit = description;
        sign.note = timeLabel;
        return sign;
    }

    @Override
    public void setContent(VitalSign content) {
        if (content == null)
            return;
        if (StringUtils.isEmpty(content.name))
            views.symptomsEdit.setText("");
        else
            TextViewUtils.setText(views.symptomsEdit, content.name);
        if (StringUtils.isEmpty(content.unit))
            views.historyEdit.setText("");
        else
            TextViewUtils.setText(views.historyEdit, content.unit);
        // If the formatted duration is exactly "0", the field is blanked. A zero duration
        // therefore shows as empty, and validate rejects it on the next save.
        String times = StringUtils.formatNumber(content.value);
        TextViewUtils.setText(views.historyTimeEdit, times);
        if ("0".equals(times))
            views.historyTimeEdit.setText("");
        // With no stored unit, the label falls back to the common day string, so the picker label
        // is never left blank.
        if (StringUtils.isEmpty(content.note)) {
            TextViewUtils.setText(views.historyTimeLabel, AppConfigStore.getInstance().getResString(R.string.common_day));
        } else {
            TextViewUtils.setText(views.historyTimeLabel, content.note);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Without attachFragment the result is dropped. currentLayout and currentEdit are passed
        // so the text lands in the row that started the capture.
        if (helper != null) {
            helper.onActivityResult(requestCode, resultCode, data, null, currentLayout, currentEdit);
        }
    }

    public void attachFragment(BaseFragment fragment) {
        // Each call makes a new helper tied to the given fragment and replaces any earlier one.
        helper = new OcrCaptureHelper(fragment);
    }


    /**
     * Holds the child views, looked up once after inflation in initViews. Every id must exist in
     * the inflated layout, or the matching field is null.
     */
    static class SymptomViews {
        LinearLayout symptomsLayout;
        EditText symptomsEdit;
        LinearLayout historyLayout;
        EditText historyEdit;
        TextView historyTimeLabel;
        EditText historyTimeEdit;

        SymptomViews(View view) {
            symptomsLayout = view.findViewById(R.id.ll_symptoms);
            symptomsEdit = view.findViewById(R.id.et_symptoms);
            historyLayout = view.findViewById(R.id.ll_present_history_taking);
            historyEdit = view.findViewById(R.id.et_present_history_taking);
            historyTimeLabel = view.findViewById(R.id.tv_present_history_taking_time);
            historyTimeEdit = view.findViewById(R.id.et_present_history_taking_time);
        }
    }
}
