/*
 * Shows a row of case tags and passes taps on them to OnTagItemClickListener. setData rebuilds
 * both lists. When any tag is selected, only the selected tags appear. Otherwise up to five tags
 * appear, followed by one blank tag that shows alertText as a grey prompt. The whole section stays
 * hidden until setData receives a non-empty list.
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

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.casemodel.TagList;

/**
 * 显示标签支持跳转
 */
public class CaseShowTagAndCanSelectView extends FrameLayout {

    private TagViews tagViews;
    /**
     * Tags flagged isSelected in the last setData; when this list is non-empty it replaces
     * displayTags on screen.
     */
    private List<CaseTag> selectedTags = new ArrayList<>();
    /**
     * At most five tags from the input, plus one appended blank CaseTag.
     */
    private List<CaseTag> displayTags = new ArrayList<>();
    //    默认的提示，
    private String alertText = "";
    public OnTagItemClickListener onTagItemClickListener;

    public void setAlert(String alertText) {
        this.alertText = alertText;
    }

    public void setData(TagList tagList) {
        // Both lists are cleared so that a second call does not add onto the first.
        displayTags.clear();
        selectedTags.clear();
//      tag列表为空，隐藏整体条目
        if (tagList == null || tagList.tags == null || tagList.tags.size() == 0) {
            tagViews.historyLayout.setVisibility(GONE);
        } else {
//          tag列表不为空，显示
            for (int i = 0; i < tagList.tags.size(); i++) {
                // Caps the preview at five; for example, eight tags give five entries plus the
                // blank one, six cells in all.
                if (i == 5) {
                    break;
                }
                displayTags.add(tagList.tags.get(i));
            }
//          填充最后一项显示跳转
            displayTags.add(new CaseTag());
//          所有选中的项
            for (int i = 0; i < tagList.tags.size(); i++) {
                // Scans every input tag, not just the first five, so a selected sixth tag still
                // appears.
                if (tagList.tags.get(i).isSelected) {
                    selectedTags.add(tagList.tags.get(i));
                }
            }
            tagViews.historyLayout.setVisibility(VISIBLE);
            // Selected tags take precedence; for example, eight tags with two selected show only
            // those two, without the prompt cell.
            tagViews.tagLayout.setAdapter(new TagAdapter<CaseTag>(selectedTags.size() > 0 ? selectedTags : displayTags) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag tag) {
                    View tagView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView contentView = tagView.findViewById(R.id.tv_symptom_tag_content);
//                  没有选中项时设置背景
                    if (selectedTags.size() <= 0) {
                        contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                    }
                    // Any tag with an empty value is drawn as the grey prompt showing alertText.
                    if (!StringUtils.isEmpty(tag.value)) {
//                      普通标签显示内容
                        TextViewUtils.setText(contentView, tag.value);
                    } else {
//                      跳转的按钮颜色
                        contentView.setTextColor(getResources().getColor(R.color.common_ccc));
                        TextViewUtils.setText(contentView, alertText);
                    }
                    return tagView;
                }
            });
            tagViews.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (onTagItemClickListener != null) {
                        // The position is looked up in the same list the adapter was built from,
                        // so a tap on the prompt cell passes the blank CaseTag.
                        onTagItemClickListener.onItemClick(selectedTags.size() > 0 ? selectedTags.get(position) : displayTags.get(position));
                    }
                    return false;
                }
            });
        }
    }

    static class TagViews {
        TagFlowLayout tagLayout;
        LinearLayout historyLayout;

        TagViews(View rootView) {
            tagLayout = rootView.findViewById(R.id.tfL_personal_history);
            historyLayout = rootView.findViewById(R.id.ll_personal_history);
        }
    }

    public CaseShowTagAndCanSelectView(@NonNull Context context) {
        this(context, null);
    }

    public CaseShowTagAndCanSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseShowTagAndCanSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_personal_history_view, this);
        tagViews = new TagViews(rootView);
        // Hidden until setData receives at least one tag.
        tagViews.historyLayout.setVisibility(GONE);
    }

    public interface OnTagItemClickListener {
        /**
         * 标签item点击事件
         */
        void onItemClick(CaseTag tag);
    }

    public void setOnTagItemClickListener(OnTagItemClickListener listener) {
        this.onTagItemClickListener = listener;
    }
}
