/*
 * A collapsible form section that inflates its layout into itself and collects a free-text disease
 * reason, four past-history lists, personal-history tags and a year-month creation time. The
 * personHistoryTags list is shared by reference with the tag view, so the popup and
 * addPersonHistory change it in place and then refresh that view. The infection and other-history
 * sections pass their edit boxes to callInfectionText and callOtherHistoryText, which remember the
 * box in currentEditText so that a later setPastMedicalHistoryEditText writes an external result
 * into it. The creation time is kept in createDate, set either by parsing a year-month string or
 * by the picker, and read back by getWritedTime.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.widget.casetag.CaseTagView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 加载更多的布局
 */
public class WriteCaseMoreLayout extends LinearLayout {

    /**
     * Every constructor ends in the three-argument one, so initViews runs once whichever is used.
     */
    public WriteCaseMoreLayout(Context context) {
        this(context, null);
    }

    public WriteCaseMoreLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WriteCaseMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Holds the inflated child views, looked up once by id.
     */
    static class MoreViewHolder {
        EditText diseaseReasonEdit;
        CaseTagView personHistoryView;
        LinearLayout moreAllLayout;
        LinearLayout moreHideLayout;
        TextView createTimeText;
        RelativeLayout createTimeLayout;
        LinearLayout moreShowLayout;
        ImageView ocrButton;
        TextView personHistoryAddText;
        AddSickViewLayout infectHistoryView;
        AddSickViewLayout operationHistoryView;
        AddSickViewLayout allergyView;
        AddSickViewLayout otherHistoryView;

        MoreViewHolder(View view) {
            ocrButton = view.findViewById(R.id.iv_disease_reason_ocr);
            diseaseReasonEdit = view.findViewById(R.id.et_disease_reason);
            infectHistoryView = view.findViewById(R.id.ll_add_infect_sick_history);
            operationHistoryView = view.findViewById(R.id.ll_add_operation_history);
            allergyView = view.findViewById(R.id.ll_add_allergy);
            otherHistoryView = view.findViewById(R.id.ll_add_other_sick_history);
            personHistoryView = view.findViewById(R.id.case_tag_person_history);
            moreHideLayout = view.findViewById(R.id.ll_more_hide);
            moreAllLayout = view.findViewById(R.id.ll_more_all);
            moreShowLayout = view.findViewById(R.id.ll_more_show);
            personHistoryAddText = view.findViewById(R.id.tv_add_case_tag_person_history);
            createTimeText = view.findViewById(R.id.tv_case_create_time);
            createTimeLayout = view.findViewById(R.id.rl_case_create_time);

        }
    }

    private MoreViewHolder views;
    private AddTagPopup popup;
    // 个人史数据
    private List<CaseTag> personHistoryTags = new ArrayList<>();
    // 既往史数据
    private PastMedicalHistoryBean pastHistory;

    /**
     * The edit box most recently passed to one of the history callbacks;
     * setPastMedicalHistoryEditText writes into it.
     */
    private EditText currentEditText; // 用来接收结果
    private com.bigkoo.pickerviews.TimePickerView timePicker;
    /**
     * Read once at init; the picker range is computed from it.
     */
    private int currentYear;

    /**
     * Null until a time is set, and getWritedTime returns an empty string while it is null.
     */
    Date createDate;

    public interface OcrListener {
        void onOcr(View view, EditText diseaseReasonEdit);
    }

    private OcrListener listener;

    private void initViews() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Passing this view as the root attaches the inflated layout directly to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_layout_write_case_more, this);
        views = new MoreViewHolder(view);
        views.moreShowLayout.setOnClickListener(v -> onShowMoreClick(v));
        views.moreHideLayout.setOnClickListener(v -> onHideMoreClick(v));
        views.personHistoryAddText.setOnClickListener(v -> onPersonHistoryClick(v));
        // The tag view receives the same list object, so later in-place changes need only a
        // notify.
        views.personHistoryView.setList(personHistoryTags);
        views.ocrButton.setOnClickListener(v -> onOcrClick(v));
        views.createTimeText.setOnClickListener(v -> onCreateTimeClick(v));
    }

    private void showPersonHistoryPicker() {
        // The popup and its listener are created once and reused.
        if (popup == null) {
            popup = new AddTagPopup(views.personHistoryAddText, getContext());
            popup.setListener(new AddTagPopup.OnTagAddListener() {
                @Override
                public void onTagAdded(String tag, CaseTag caseTag) {
                    caseTag.isSelected = true;
                    // Only the personal-history key adds the tag, but the popup is dismissed for
                    // any key.
                    switch (tag) {
                        case "PERSONAL_HISTORY": {
                            // 个人史
                            personHistoryTags.add(caseTag);
                            views.personHistoryView.getAdapter().notifyDataSetChanged();
                            break;
                        }

                    }
                    popup.dismiss();
                }
            });
        }
        // The popup is shown with the current list of personal-history tags.
        popup.showForTag("PERSONAL_HISTORY", personHistoryTags);
    }

    private void callInfectionText(ResultCallback<String> resultCallback, EditText edit) {
        currentEditText = edit;
        // The text is trimmed before it reaches the caller, and the box is remembered so a result
        // can be written back.
        String text = edit.getText().toString().trim();
        resultCallback.call(text);
    }

    private void callOtherHistoryText(ResultCallback<String> callback, EditText text) {
        currentEditText = text;
        String key = text.getText().toString().trim();
        callback.call(key);
    }

    private void onShowMoreClick(View v) {
        views.moreAllLayout.setVisibility(View.VISIBLE);
        views.moreShowLayout.setVisibility(View.GONE);
    }

    private void onHideMoreClick(View v) {
        views.moreAllLayout.setVisibility(View.GONE);
        views.moreShowLayout.setVisibility(View.VISIBLE);
    }

    private void onPersonHistoryClick(View v) {
        views.personHistoryView.requestFocus();
        showPersonHistoryPicker();
    }

    /**
     * Does nothing until setListener supplies a listener.
     */
    private void onOcrClick(View v) {
        // OCR 回调
        if (listener != null && views != null) {
            listener.onOcr(v, views.diseaseReasonEdit);
        }
    }

    private void onCreateTimeClick(View v) {
        setPopShow(createDate);
    }

    public void refreshExpandState(String diseaseReason, PastMedicalHistoryBean pastHistory, List<CaseTag> personHistoryTags) {
        // The section expands if any of three sources holds content: a non-empty reason, at least
        // one entry across the four past-history lists, or at least one selected personal-history
        // tag. With an empty reason, empty lists and one selected tag, it still expands. The
        // arguments are only read, not stored.
        boolean shouldShowAll = false;
        if (!StringUtils.isEmpty(diseaseReason)) {
            shouldShowAll = true;
        }
        // 既往史
        if (pastHistory != null) {
            if (pastHistory.allergens.size() + pastHistory.infectiousDiseases.size() + pastHistory.otherMedicalHistories.size()
                    + pastHistory.surgicalTraumas.size() > 0) {
                shouldShowAll = true;
            }
        }
        // 个人史
        if (personHistoryTags != null && personHistoryTags.size() > 0) {
            for (CaseTag tag : personHistoryTags) {
                if (tag.isSelected) {
                    shouldShowAll = true;
                    break;
                }
            }
        }
        if (shouldShowAll) {
            views.moreAllLayout.setVisibility(VISIBLE);
            views.moreShowLayout.setVisibility(GONE);
        } else {
            views.moreAllLayout.setVisibility(GONE);
            views.moreShowLayout.setVisibility(VISIBLE);
        }
    }

    public String getDiseaseReasonData() {
        if (views != null) {
            return views.diseaseReasonEdit.getText().toString().trim();
        }
        return null;
    }

    public PastMedicalHistoryBean getPastMedicalHistoryData() {
        // Builds a fresh bean from the four sections on every call and replaces the stored
        // pastHistory with it.
        pastHistory = new PastMedicalHistoryBean();
        if (views != null) {

            pastHistory.infectiousDiseases = views.infectHistoryView.getData();
            pastHistory.surgicalTraumas = views.operationHistoryView.getData();
            pastHistory.allergens = views.allergyView.getData();
            pastHistory.otherMedicalHistories = views.otherHistoryView.getData();
        }
        return pastHistory;
    }

    public List<CaseTag> getPersonHistoryListTagData() {
        // Returns the live list, including unselected tags.
        return personHistoryTags;
    }

    public List<CaseTag> getSelectPersonHistoryListTagData() {
        // A new list holding only the selected tags, in list order.
        List<CaseTag> tags = new ArrayList<>();
        for (CaseTag tag : personHistoryTags) {
            if (tag.isSelected) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * 返回编辑的时间 2018-06
     */
    public String getWritedTime() {
        if (createDate != null) {
            // Formats as four-digit year, dash, two-digit month.
            String result = DateFormat.format("yyyy-MM", createDate).toString();
            return result.trim();
        }
        return "";
    }

    public void setDiseaseReason(String reason) {
        if (views != null) {
            views.diseaseReasonEdit.setText(reason);
        }
    }

    public void setPastMedicalHistory(PastMedicalHistoryBean history) {
        this.pastHistory = history;
        // A null history is stored, but the sections keep their current entries.
        if (views != null && history != null) {
            views.infectHistoryView.setDetails(history.infectiousDiseases);
            views.operationHistoryView.setDetails(history.surgicalTraumas);
            views.allergyView.setDetails(history.allergens);
            views.otherHistoryView.setDetails(history.otherMedicalHistories);
        }
    }

    public void bindHistoryDialogs(ResultCallback<String> infectResult,ResultCallback<String> otherResult) {
        // Only the infection and other-history sections get text callbacks; surgical trauma and
        // allergy pass null. Allergy is the only section configured with false.
        views.infectHistoryView.configure(getContext().getString(R.string.case_add_history_of_infection),getContext().getString(R.string.case_name_infectious_disease),
                getContext().getString(R.string.case_write_name_infectious_disease),getContext().getString(R.string.case_describe_infectious_disease),true,
                (edit)->callInfectionText(infectResult,edit));
        views.operationHistoryView.configure(getContext().getString(R.string.case_add_surgical_trauma_history),getContext().getString(R.string.case_name_sugical_trauma_history),
                getContext().getString(R.string.case_write_name_sugical_trauma_history),getContext().getString(R.string.case_describe_name_sugical_trauma_history),true,null);
        views.allergyView.configure(getContext().getString(R.string.case_addition_food_allergens),getContext().getString(R.string.case_name_food_allergens),
                getContext().getString(R.string.case_write_food_allergens),getContext().getString(R.string.case_describe_food_allergens),false,null);
        views.otherHistoryView.configure(getContext().getString(R.string.case_add_other_sick_history),getContext().getString(R.string.case_name_other_sick_history),
                getContext().getString(R.string.case_write_other_sick_history),getContext().getString(R.string.case_describe_other_sick_history),true,(edit->callOtherHistoryText(otherResult,edit)));
    }

    public void addPersonHistory(List<CaseTag> tags, boolean clear) {
        // Without clear, the new tags go in ahead of the existing ones and keep their own order.
        if (clear) {
            personHistoryTags.clear();
        }
        personHistoryTags.addAll(0, tags);
        if (views != null) {
            // Rebinding with the same list refreshes the tag view.
            views.personHistoryView.setList(personHistoryTags);
        }
    }

    public void reset() {
        if (views != null) {
            views.diseaseReasonEdit.setText("");
            views.createTimeText.setText("");
            // Cleared here so getWritedTime returns an empty string afterwards.
            createDate = null;
            views.infectHistoryView.clearItems();
            views.operationHistoryView.clearItems();
            views.allergyView.clearItems();
            views.otherHistoryView.clearItems();
            personHistoryTags.clear();
            views.personHistoryView.getAdapter().notifyDataSetChanged();
        }
    }

    private void setCreateTime(Date date) {
        // A null date clears the label but leaves createDate as it was; setCaseCreateTime sets it
        // to null first.
        if (date == null) {
            views.createTimeText.setText("");
        } else {
            this.createDate = date;
            // The label uses a format string from app resources, while getWritedTime uses its own
            // fixed pattern.
            views.createTimeText.setText(DateFormat.format(AppConfigStore.getInstance().getResString(R.string.case_date_format_year_month), createDate).toString().trim());
        }
    }

    public void setCaseCreateTime(String createTime) {
        // The time row becomes visible on every call, even with empty input.
        views.createTimeLayout.setVisibility(VISIBLE);
        if (StringUtils.isEmpty(createTime)) {
            createDate = null;
        } else {
            createTime = createTime.trim();
            // Splits at the first dash: the part before is the year and the part after is the
            // month. A non-numeric part makes parseInt throw NumberFormatException.
            int separtorPositon = createTime.indexOf("-");
            int year = Integer.parseInt(createTime.substring(0, separtorPositon));
            int month = Integer.parseInt(createTime.substring(separtorPositon + 1, createTime.length()));
            Calendar calendar = new GregorianCalendar();
            calendar.set(Calendar.YEAR, year);
            // Calendar months are zero-based, so month 5 is stored as 4. The day is pinned to 1,
            // while the time of day stays as it was when the calendar was created.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            createDate = calendar.getTime();
        }
        setCreateTime(createDate);
    }

    private void setPopShow(Date date) {
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerviews.TimePickerView(getContext(), com.bigkoo.pickerviews.TimePickerView.Type.YEAR_MONTH);
        }
        timePicker.setTitle(AppConfigStore.getInstance().getResString(R.string.common_select_time));
        timePicker.setCyclic(false);
        // Limits the choice to the hundred years before the year read at init, up to and including
        // that year.
        timePicker.setRange(currentYear - 100, currentYear);
        // With no stored date, the picker opens at the current moment.
        if (date == null) {
            Date cdate = new Date();
            timePicker.setTime(cdate);
            timePicker.show();
        } else {
            timePicker.show(date);
        }
        // The listener is set on every open, and a selection goes to setCreateTime, which stores
        // and shows it.
        timePicker.setOnTimeSelectListener(v -> onTimeSelected(v));
    }

    private void onTimeSelected(Date v) {
        setCreateTime(v);
    }

    public void setListener(OcrListener listener) {
        this.listener = listener;
    }

    public void setPastMedicalHistoryEditText(String text) {
        // Does nothing until one of the history callbacks has run.
        if (currentEditText != null) {
            currentEditText.setText(text);
        }
    }

    /**
     * 病史是否填写完成
     *
     * @return true: 填写完成
     */
    public boolean isHistoryComplete() {
        // Complete only when all four sections report valid.
        if (views == null) {
            return false;
        }
        return views.infectHistoryView.isValid()
                && views.operationHistoryView.isValid()
                && views.allergyView.isValid()
                && views.otherHistoryView.isValid();
    }
}
