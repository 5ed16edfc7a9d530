/*
 * An edit section for the patient's personal history, held as a TagList. Editing goes through a
 * child CaseSelectPersonalHistoryView. setContent copies the given tags into a local list passed
 * to the child. getContent reads all tags back and appends one custom tag for any non-blank
 * pending input. The input allows up to ten lines, and its focus changes go to the base class.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseTag;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

import java.util.ArrayList;
import java.util.List;

import app.casemodel.TagList;

/**
 * description 个人史
 */
public class CasePersonalHistoryView extends BaseCaseEditView<TagList> {

    /**
     * Holds the last value given to setContent and is read only there.
     */
    private TagList content;

    private HistoryViewHolder holder;

    /**
     * The list given to the child, cleared and refilled on each setContent call.
     */
    private List<CaseTag> tags = new ArrayList<>();

    public CasePersonalHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public CasePersonalHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public TagList getContent() {
        TagList tagList = new TagList();
        tagList.tags = holder.symptomView.getAllList();
        // Pending input is trimmed and, when non-blank, added as a CaseTag flagged true. For
        // example, "smoker" becomes CaseTag("smoker", true) at the end of the list.
        String input = holder.symptomView.getSymptomInput().getText().toString().trim();
        if (!StringUtils.isEmpty(input)) {
            tagList.tags.add(new CaseTag(input, true));
        }
        return tagList;
    }


    @Override
    public void setContent(TagList content) {
        this.content = content;
        // Null content or a null tag list gives an empty list, which clears the child's tags.
        List<CaseTag> tagList = this.content != null ? this.content.tags : new ArrayList<>();
        tags.clear();
        if (!ListUtils.isEmpty(tagList))
            tags.addAll(tagList);
        holder.symptomView.setList(tags);

    }

    @Override
    public boolean validate() {
        // No checks are made, so this always returns true.
        boolean result = true;
        return result;
    }

    public CasePersonalHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_personal_history, this);
        holder = new HistoryViewHolder(this);
        // Lets the free-text input grow to ten lines.
        holder.symptomView.getSymptomInput().setMaxLines(10);
        // Focus gain and loss on the input are passed to setFocusedView and clearFocusedView in
        // the base class.
        holder.symptomView.getSymptomInput().setOnFocusChangeListener(new OnFocusChangeListener() {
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

    /**
     * Looks up the child selector inflated from case_layout_select_personal_history by the
     * case_select_personal_history id.
     */
    static class HistoryViewHolder {
        CaseSelectPersonalHistoryView symptomView;

        public HistoryViewHolder(View container) {
            symptomView = container.findViewById(R.id.case_select_personal_history);

        }
    }
}
