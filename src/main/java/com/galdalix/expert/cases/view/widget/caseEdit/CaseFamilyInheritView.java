/*
 * Edits a case's family-inheritance entries as a tag list through the personal-history selection
 * view. setContent copies the incoming tags into a local list and shows it in that view.
 * getContent reads the view's tags back and appends any text that is still typed but not yet
 * turned into a tag.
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

public class CaseFamilyInheritView extends BaseCaseEditView<TagList> {
    public CaseFamilyInheritView(@NonNull Context context) {
        this(context, null);
    }

    private static class InheritViewHolder {
        public InheritViewHolder(View itemView) {
            historyView = itemView.findViewById(R.id.case_select_personal_history);
        }

        CaseSelectPersonalHistoryView historyView;
    }

    private InheritViewHolder holder;
    private TagList content;
    /**
     * Local list handed to the history view, separate from the incoming TagList's own list.
     */
    private List<CaseTag> tags = new ArrayList<>();

    public CaseFamilyInheritView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseFamilyInheritView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_family_inherit, this);
        holder = new InheritViewHolder(this);
        // Sets the input hint and reports focus changes of the input to the base class.
        holder.historyView.getSymptomInput().setHint(R.string.please_input_family_inherit);
        holder.historyView.getSymptomInput().setOnFocusChangeListener(new OnFocusChangeListener() {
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

    @Override
    public TagList getContent() {
        TagList tagList = new TagList();
        tagList.tags = holder.historyView.getAllList();
        String inputValue = holder.historyView.getSymptomInput().getText().toString().trim();
        if (!StringUtils.isEmpty(inputValue)) {
            tagList.tags.add(new CaseTag(inputValue, true));
        }

        return tagList;
    }

    @Override
    public void setContent(TagList content) {
        this.content = content;
        // A null content is treated as an empty list, which clears the view.
        List<CaseTag> value = content != null ? content.tags : new ArrayList<>();
        tags.clear();
        if (!ListUtils.isEmpty(value)) {
            tags.addAll(value);
        }
        holder.historyView.setList(tags);
    }

    @Override
    public boolean validate() {
        return true;
    }

}
