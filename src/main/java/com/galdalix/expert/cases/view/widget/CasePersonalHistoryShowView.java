/*
 * Shows personal-history tags in a flow layout and keeps the block hidden when there are no tags.
 * setData rebuilds two lists on each call. The first holds up to five tags plus an empty
 * placeholder tag; the second holds every selected tag. If any tag is selected, only the selected
 * list is shown. Otherwise the first list is shown with a framed background, and the placeholder
 * shows alertText in grey. A tap is mapped back to the shown list by position and forwarded to the
 * OnTagItemClickListener.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.casemodel.TagList;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人史
 */
public class CasePersonalHistoryShowView extends FrameLayout {

    private PersonalHistoryViews views;
    private List<CaseTag> selectedTags = new ArrayList<>();
    private List<CaseTag> allTags = new ArrayList<>();
    /**
     * Shown on the placeholder tag. It is read when tags render, not when setData runs.
     */
    private String alertText = "";
    private OnTagItemClickListener tagClickListener;

    public interface OnTagItemClickListener {
        void onTagClick(CaseTag caseTag);
    }

    public CasePersonalHistoryShowView(@NonNull Context context) {
        this(context, null);
    }

    public CasePersonalHistoryShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePersonalHistoryShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_personal_history_view, this);
        views = new PersonalHistoryViews(view);
        // The block stays hidden until setData receives a non-empty list.
        views.container.setVisibility(GONE);
    }

    public void setAlert(String text) {
        alertText = text;
    }

    public void setData(TagList tagList) {
        // Both lists are cleared first so repeated calls do not pile up. Empty input hides the
        // block and leaves the old adapter in place.
        allTags.clear();
        selectedTags.clear();
        if (tagList == null || tagList.tags == null || tagList.tags.size() == 0) {
            views.container.setVisibility(GONE);
            return;
        }
        // Copies at most the first five tags. For example, 8 tags give indices 0-4 plus the
        // placeholder, 6 items in all.
        for (int i = 0; i < tagList.tags.size(); i++) {
            if (i == 5) {
                break;
            }
            allTags.add(tagList.tags.get(i));
        }
        // This placeholder has no value, so getView renders alertText for it.
        allTags.add(new CaseTag());
        // The whole input is scanned, so a selected tag at index 7 is still shown even though it
        // is outside the first five.
        for (int i = 0; i < tagList.tags.size(); i++) {
            if (tagList.tags.get(i).isSelected) {
                selectedTags.add(tagList.tags.get(i));
            }
        }
        views.container.setVisibility(VISIBLE);
        // The shown list is chosen here with the same expression the click handler uses, so
        // positions line up between them.
        views.tagLayout.setAdapter(new TagAdapter<CaseTag>(selectedTags.size() > 0 ? selectedTags : allTags) {
            @Override
            public View getView(FlowLayout parent, int position, CaseTag caseTag) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextView textView = view.findViewById(R.id.tv_symptom_tag_content);
                TextViewUtils.setText(textView, caseTag.value);
                // The framed background applies only in the unselected mode, to the five tags and
                // the placeholder alike.
                if (selectedTags.size() <= 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                }
                // A tag with an empty value, such as the placeholder, is drawn in grey with
                // alertText instead.
                if (!StringUtils.isEmpty(caseTag.value)) {
                    TextViewUtils.setText(textView, caseTag.value);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.common_ccc));
                    TextViewUtils.setText(textView, alertText);
                }
                return view;
            }
        });
        views.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tagClickListener != null) {
                    // In the unselected mode, a tap on the placeholder passes the empty CaseTag to
                    // the listener.
                    tagClickListener.onTagClick((selectedTags.size() > 0 ? selectedTags : allTags).get(position));
                }
                return false;
            }
        });
    }

    /**
     * The listener is read at tap time, so it may be set before or after setData.
     */
    public void setOnTagItemClickListener(OnTagItemClickListener tagItemClickListener) {
        tagClickListener = tagItemClickListener;
    }

    static class PersonalHistoryViews {
        TagFlowLayout tagLayout;
        LinearLayout container;

        PersonalHistoryViews(View view) {
            tagLayout = view.findViewById(R.id.tfL_personal_history);
            container = view.findViewById(R.id.ll_personal_history);
        }
    }
}
