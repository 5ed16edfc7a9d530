/*
 * Shows a list of case doubt questions, one child item view per entry, inside a container inflated
 * from a layout. bindDoubts rebuilds the container from a list and wires each item so that
 * choosing it opens a publish screen through the router. That screen receives the stored case id
 * and code, so setCaseInfo should run before items are chosen. The host then feeds results back by
 * zero-based child index through setItemContent and setMedBrainNumAt, and reads edit fields
 * through getEditTextAt.
 */
package com.galdalix.expert.cases.view.widget;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

public class DoubtQuestionLinearView extends FrameLayout {

    public static final int REQUEST_CODE_DOUBT = 201;
    LinearLayout listContainer;
    private List<CaseDetail.DoubtPartBean.DoubtsBean> doubts = new ArrayList<>();
    private String caseId = "";
    private String caseCode = "";

    public DoubtQuestionLinearView(Context context) {
        this(context, null);
    }

    public DoubtQuestionLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_doubt_question_list, this);
        listContainer = findViewById(R.id.ll_doubt_question_list);
    }

    private void startDoubtAnswer(Activity activity, int i, String s, int i1) {
        // The router is called even when activity is null; only the slide transition below depends
        // on a non-null activity.
        RouterHelper.getRouter().openPublish(activity, caseId, "DOUBT_AND_ANSWER", s, caseCode, i, i1, REQUEST_CODE_DOUBT);
        if (activity != null)
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_common);
    }

    public void bindDoubts(Activity activity, List<CaseDetail.DoubtPartBean.DoubtsBean> doubts) {
        // The caller's list itself is kept, not a copy, so getData returns that same list object.
        this.doubts = doubts;
        listContainer.removeAllViews();
        if (!ListUtils.isEmpty(this.doubts)) {
            for (int i = 0; i < doubts.size(); i++) {
                DoubtQuestionItem linearLayout = new DoubtQuestionItem(getContext());
                // Whatever position, content and index the item reports are passed to the router
                // unchanged.
                linearLayout.setOnToChooseListener((position, content, doubtIndex) -> {
                    startDoubtAnswer(activity, position, content, doubtIndex);
                });
                // items are numbered from 1
                linearLayout.bindDoubt(this.doubts.get(i), i + 1);
                listContainer.addView(linearLayout);
            }
        }
    }

    public EditText getEditTextAt(int position) {
        // Only positions below the child count are accepted; with 3 items, position 3 returns
        // null.
        if (position < listContainer.getChildCount()) {
            DoubtQuestionItem child = (DoubtQuestionItem) listContainer.getChildAt(position);
            return child.getEditText();
        }
        return null;
    }

    /**
     * 设置case id 和 case code
     */
    public void setCaseInfo(String caseId, String caseCode) {
        this.caseId = caseId;
        this.caseCode = caseCode;
    }

    /**
     * 设置 item content
     */
    public void setItemContent(boolean isAdd, String s, int doubtIndex) {
        // isAdd picks which of the item's two setters receives the text.
        DoubtQuestionItem child = (DoubtQuestionItem) listContainer.getChildAt(doubtIndex);
        if (isAdd)
            child.setAddEditContent(s);
        else
            child.setEditContent(s);
    }

    public List<CaseDetail.DoubtPartBean.DoubtsBean> getData() {
        return doubts;

    }

    public void setMedBrainNumAt(String coinNumber, int position) {
        // Positions past the last child are ignored without error.
        if (position >= listContainer.getChildCount()) return;
        DoubtQuestionItem child = (DoubtQuestionItem) listContainer.getChildAt(position);
        child.setMedBrainNum(coinNumber);
    }


}
