/*
 * Editable row for one check-report item, with a description field, a result field and a delete
 * control. setItem fills the fields, isInputValid requires both to be non-blank after trimming,
 * and getData builds a fresh item from the trimmed text. Click handlers for delete and for the
 * description field are forwarded to caller-supplied callbacks.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ResultCallback;
import callback.FunctionType;

import com.common.base.model.cases.AssistantExamination;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galdalix.expert.cases.R;

public class OtherCheckReportView extends RelativeLayout {
    /**
     * Replaced by setItem and by every getData call.
     */
    private AssistantExamination.ItemsBean item;

    private CheckReportEditHolder views;

    public OtherCheckReportView(Context context) {
        this(context, null);
    }

    public OtherCheckReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherCheckReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_view_add_other_check_report, this);
        views = new CheckReportEditHolder(view);
    }

    public void setItem(AssistantExamination.ItemsBean item) {
        this.item = item;
        if (views != null && item != null) {
            TextViewUtils.setText(views.descEdit, item.key);
            TextViewUtils.setText(views.resultEdit, item.value);
        }
    }

    /**
     * Whitespace-only input counts as empty; for example "  " and "5" gives false.
     */
    public boolean isInputValid() {
        String description = views.descEdit.getText().toString().trim();
        String result = views.resultEdit.getText().toString().trim();
        return !TextUtils.isEmpty(description) && !TextUtils.isEmpty(result);
    }

    /**
     * Builds a new object instead of changing the one passed to setItem, so the caller's original
     * item keeps its old values.
     */
    public AssistantExamination.ItemsBean getData() {
        item = new AssistantExamination.ItemsBean();
        item.key = views.descEdit.getText().toString().trim();
        item.value = views.resultEdit.getText().toString().trim();
        return item;
    }

    /**
     * A null callback still installs a click listener; runDeleteCallback then does nothing.
     */
    public void setDeleteCallback(FunctionType callback) {
        views.deleteText.setOnClickListener((view) -> runDeleteCallback(callback, view));
    }

    private static void runDeleteCallback(FunctionType callback, View view) {
        if (callback != null) {
            callback.call();
        }
    }

    /**
     * The soft keyboard is disabled only when a callback is given, so the caller fills the
     * description, for example from a picker, through the EditText it receives.
     */
    public void setEditTextClick(ResultCallback<EditText> callback) {
        if (callback != null && views != null) {
            KeyboardUtils.disableSoftInput(views.descEdit);
            views.descEdit.setOnClickListener((view) -> runEditClickCallback(callback, view));
        }
    }

    /**
     * Hands over the description field, so the callback can write into it directly.
     */
    private void runEditClickCallback(ResultCallback<EditText> callback, View view) {
        callback.call(views.descEdit);
    }

    static class CheckReportEditHolder {
        TextView deleteText;
        EditText descEdit;
        EditText resultEdit;

        CheckReportEditHolder(View view) {
            deleteText = view.findViewById(R.id.tv_delete_check);
            descEdit = view.findViewById(R.id.et_check_desc);
            resultEdit = view.findViewById(R.id.et_check_result);
        }
    }
}
