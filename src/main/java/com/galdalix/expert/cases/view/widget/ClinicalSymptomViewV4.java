/*
 * A compound LinearLayout like ClinicalSymptomView, with two differences: its listener receives
 * the tapped CaseTag, and a selectedOnly flag picks what the flow shows. When selectedOnly is
 * false, bindSymptoms copies at most the first five tags plus an empty placeholder into a list
 * owned by the view, and the flow shows those candidates. When it is true, the flow shows only the
 * tags marked isSelected. Taps on the row area, the edit bar or the flow itself pass null, and
 * taps on a single tag pass that tag. fillCase turns the selection into a SymptomPartBean with one
 * entry per tag, and validateSymptoms reports an empty selection with a Toast.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.analyse.AnalyseNavigator;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import banner.BannerLiveItemHelper;

/**
 * 用于创建病例时的症状View
 *
 */
public class ClinicalSymptomViewV4 extends LinearLayout {
    /**
     * Receives null for taps on the whole area and the tapped CaseTag for taps on a single flow
     * tag.
     */
    private OnSymptomTagClickListener onSymptomClickListener;
    private Drawable editDrawable;
    /**
     * Unlike in ClinicalSymptomView, this list belongs to the view and is cleared on every bind.
     * It holds either nothing (selectedOnly mode or an empty input) or up to five candidates plus
     * one placeholder.
     */
    List<CaseTag> tags = new ArrayList<>();
    List<CaseTag> selectedTags = new ArrayList<>();
    private boolean selectedOnly = false;
    private SymptomHolder holder;

    static class SymptomHolder {
        LinearLayout symptomLayout;
        TagFlowLayout flowLayout;
        TextView titleView;
        LinearLayout editLayout;
        TextView editTextView;
        View lineView;

        SymptomHolder(View view) {
            symptomLayout = view.findViewById(R.id.ll_symptom);
            flowLayout = view.findViewById(R.id.tfl_symptom);
            titleView = view.findViewById(R.id.tv_symptom_title);
            editLayout = view.findViewById(R.id.ll_edit_symptom);
            editTextView = view.findViewById(R.id.tv_edit_symptom);
            lineView = view.findViewById(R.id.v_line);
        }
    }

    public interface OnSymptomTagClickListener {
        void onSymptomTagClick(CaseTag caseTag);
    }


    public ClinicalSymptomViewV4(Context context) {
        super(context);
        initView();
    }

    public ClinicalSymptomViewV4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClinicalSymptomViewV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClinicalSymptomViewV4(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_clinical_symptom_linear_layout, this);
        holder = new SymptomHolder(view);
        // The title is marked as a required label at creation. A later bind with source "TCM"
        // replaces it with plain text, and binds with other sources do not set it again.
        TextViewUtils.setSpannableText(holder.titleView, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_symptoms_descriptions)));
        editDrawable = getResources().getDrawable(R.drawable.common_edit);
        editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
        holder.symptomLayout.setOnClickListener(v -> onSymptomLayoutClick(v));
        holder.editLayout.setOnClickListener(v -> onEditSymptomClick(v));
        holder.flowLayout.setOnClickListener(v -> onTagFlowClick(v));
    }

    private void onSymptomLayoutClick(View v) {
        // Null tells the listener that the tap came from an area rather than from a specific tag.
        if (onSymptomClickListener != null)
            onSymptomClickListener.onSymptomTagClick(null);
    }

    private void onEditSymptomClick(View v) {
        if (onSymptomClickListener != null)
            onSymptomClickListener.onSymptomTagClick(null);
    }

    private void onTagFlowClick(View v) {
        if (onSymptomClickListener != null)
            onSymptomClickListener.onSymptomTagClick(null);
    }

    public boolean hasSelectedTags() {
        return selectedTags != null && selectedTags.size() != 0;
    }


    /**
     * With no selection it shows a short Toast and returns false instead of opening a link.
     */
    public boolean validateSymptoms(String refereeId) {
        if (selectedTags != null && selectedTags.size() != 0) return true;
        Toast.makeText(getContext(),
                AppConfigStore.getInstance().getResString(R.string.case_please_add_a_symptom_description), Toast.LENGTH_SHORT).show();
        return false;
    }


    public List<CaseTag> getTagList(WriteCaseV3 writeCase) {
        return tags;
    }


    public TagFlowLayout getFlowLayout() {
        return holder.flowLayout;
    }

    public List<CaseTag> getSelectTagList() {
        return selectedTags;
    }

    public TextView getTitleView() {
        if (holder != null) {
            return holder.titleView;
        }
        return null;
    }

    /**
     * Builds one SymptomsBean per selected tag, in order. An empty value or detail leaves that
     * field unset on the bean rather than setting it to an empty string.
     */
    public WriteCaseV3 fillCase(WriteCaseV3 writeCase) {
        if (writeCase == null) {
            writeCase = new WriteCaseV3();
        }
        if (selectedTags != null && selectedTags.size() > 0) {
            CaseDetail.SymptomPartBean symptomPartBean = new CaseDetail.SymptomPartBean();
            List<CaseDetail.SymptomPartBean.SymptomsBean> listSymptoms = new ArrayList<>();
            symptomPartBean.setSymptomsX(listSymptoms);
            for (CaseTag caseTag : selectedTags) {
                CaseDetail.SymptomPartBean.SymptomsBean s = new CaseDetail.SymptomPartBean.SymptomsBean();
                if (!StringUtils.isEmpty(caseTag.value)) {
                    s.setName(caseTag.value);
                }
                if (!StringUtils.isEmpty(caseTag.detail)) {
                    s.setDescription(caseTag.detail);
                }
                listSymptoms.add(s);
            }
            // This is reached only with a non-empty selection, so a case with no selected symptoms
            // keeps any symptom part it already had.
            writeCase.setSymptomPart(symptomPartBean);
        }
        return writeCase;
    }


    /**
     * 1. 待选择+已选择的tag
     * 2. 已选择的tag 已选择的tag存在标签才能保存修改
     *
     * @param tagList      症状类型
     * @param source       病历来源
     * @param selectedOnly 是否只显示已选择的tag
     */
    public void bindSymptoms(List<CaseTag> tagList, String source, boolean selectedOnly) {
        // Only "TCM" replaces the title. After a "TCM" bind, a later bind with another source
        // keeps the "TCM" title.
        if ("TCM".equals(source)) {
            holder.titleView.setText(AppConfigStore.getInstance().getResString(R.string.case_summary_of_four_clinics));
        }
        // A null list returns before the mode, tags or selection change, so only a possible title
        // update takes effect.
        if (tagList == null) return;
        this.selectedOnly = selectedOnly;
        this.tags.clear();
        // For example, 8 input tags give 5 candidates plus the placeholder, 6 in all, and 3 input
        // tags give 4. An empty input adds nothing, not even the placeholder.
        if (!selectedOnly && tagList.size() > 0) {
            // 最多取前5个，再追加一个空的占位tag
            for (int i = 0; i < tagList.size(); i++) {
                if (i == 5) {
                    break;
                }
                this.tags.add(tagList.get(i));
            }
            // The placeholder has no value, so the adapter renders it as the grey "other symptom"
            // entry.
            this.tags.add(new CaseTag());
        }
        selectedTags.clear();
        // The selection is taken from the whole input list, so selected tags past the fifth
        // position still count even though they are not shown as candidates.
        for (CaseTag tag : tagList) {
            if (tag.isSelected) selectedTags.add(tag);
        }
        if ("TCM".equals(source)) {
            holder.flowLayout.setVisibility(GONE);
            holder.symptomLayout.setVisibility(VISIBLE);

            holder.symptomLayout.removeAllViews();
            for (int i = 0; i < selectedTags.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom, this, false);
                TextView nameView = view.findViewById(R.id.tv_symptom_name);
                TextView typeView = view.findViewById(R.id.tv_symptom_type);
                TextView describeView = view.findViewById(R.id.tv_symptom_describe);

                CaseTag caseTag = selectedTags.get(i);
                TextViewUtils.setText(nameView, caseTag.value + " ");
                if (TextUtils.isEmpty(caseTag.detail)) {
                    describeView.setVisibility(GONE);
                } else {
                    describeView.setVisibility(VISIBLE);
                    TextViewUtils.setText(describeView, caseTag.detail);
                }

                //判断是否是第一条数据
                if (i == 0) {
                    //判断第一条数据是否有type，
                    if (!StringUtils.isEmpty(caseTag.type) && !"STANDARD".equals(source)) {
                        TextViewUtils.setText(typeView, "[" + caseTag.type + "]");
                        typeView.setVisibility(VISIBLE);
                    } else {
                        typeView.setText("");
                        typeView.setVisibility(GONE);
                    }
                } else {
                    CaseTag obj = selectedTags.get(i - 1);
                    //如果前后两个不相等则显示
                    if (!StringUtils.isEmpty(caseTag.type) && !caseTag.type.equals(obj.type) && "TCM".equals(source)) {
                        TextViewUtils.setText(typeView, "[" + caseTag.type + "]");
                        typeView.setVisibility(VISIBLE);
                    } else {
                        typeView.setText("");
                        typeView.setVisibility(GONE);
                    }
                }

                holder.symptomLayout.addView(view);
            }
        } else {
            holder.flowLayout.setVisibility(VISIBLE);
            holder.symptomLayout.setVisibility(GONE);

            // The adapter and the click listener both capture the selectedOnly parameter, so a
            // click position always indexes the same list the adapter was built from.
            holder.flowLayout.setAdapter(new TagAdapter<CaseTag>(selectedOnly ? selectedTags : this.tags) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag obj) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView contentView = itemView.findViewById(R.id.tv_symptom_tag_content);
                    if (!selectedOnly) {
                        // The framed background is used only for candidate tags.
                        contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                    }
                    StringBuilder builder = new StringBuilder();
                    if (!StringUtils.isEmpty(obj.value) && !StringUtils.isEmpty(obj.detail)) {
                        builder.append(obj.value);
                        builder.append("：");
                        builder.append(obj.detail);
                        contentView.setText(TextSpanHelper.colorRange(getContext(), builder, obj.value.length(), builder.length(), R.color.common_font_second_class));
                    } else if (!StringUtils.isEmpty(obj.value)) {
                        TextViewUtils.setText(contentView, obj.value);
                    } else {
                        // Any tag with an empty value is shown as the grey "other symptom" text,
                        // whatever its detail, and that includes the placeholder.
                        contentView.setTextColor(getResources().getColor(R.color.common_ccc));
                        TextViewUtils.setText(contentView, AppConfigStore.getInstance().getResString(com.galdalix.expert.cases.R.string.case_other_symptom));
                    }
                    return itemView;
                }
            });
            holder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (onSymptomClickListener != null) {
                        // Tapping the placeholder passes its empty CaseTag rather than null, which
                        // lets the listener tell it apart from the area taps.
                        onSymptomClickListener.onSymptomTagClick((selectedOnly ? selectedTags : tags).get(position));
                    }
                    return false;
                }
            });
        }

        // In selectedOnly mode, visibility follows the selection. The edit bar appears as an add
        // prompt only when nothing is selected, and it is hidden otherwise.
        if (selectedOnly) {
            if (selectedTags == null || selectedTags.size() == 0) {
                holder.flowLayout.setVisibility(GONE);
                holder.symptomLayout.setVisibility(GONE);
            } else {
                holder.symptomLayout.setVisibility("TCM".equals(source) ? VISIBLE : GONE);
                holder.flowLayout.setVisibility("TCM".equals(source) ? GONE : VISIBLE);
            }
            if (selectedTags.size() == 0) {
                holder.editLayout.setVisibility(VISIBLE);
                TextViewUtils.setText(holder.editTextView, AppConfigStore.getInstance().getResString(R.string.case_please_add_symptom_description));
                holder.lineView.setVisibility(GONE);
                holder.editTextView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.editLayout.setVisibility(GONE);
                holder.lineView.setVisibility(GONE);
            }
        } else {
            // In candidate mode tags is empty only when the input list was empty, because any
            // non-empty input also adds the placeholder. So the add prompt appears only for an
            // empty input.
            if (tags == null || tags.size() == 0) {
                holder.flowLayout.setVisibility(GONE);
                holder.symptomLayout.setVisibility(GONE);
            } else {
                holder.symptomLayout.setVisibility("TCM".equals(source) ? VISIBLE : GONE);
                holder.flowLayout.setVisibility("TCM".equals(source) ? GONE : VISIBLE);
            }
            if (tags.size() == 0) {
                holder.editLayout.setVisibility(VISIBLE);
                TextViewUtils.setText(holder.editTextView, AppConfigStore.getInstance().getResString(R.string.case_please_add_symptom_description));
                holder.lineView.setVisibility(GONE);
                holder.editTextView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.editLayout.setVisibility(GONE);
                holder.lineView.setVisibility(GONE);
            }
        }
    }


    /**
     * The flow's tag listener reads this field when a tap happens, so it can be set before or
     * after bindSymptoms.
     */
    public void setOnSymptomClick(OnSymptomTagClickListener onSymptomClickListener) {
        this.onSymptomClickListener = onSymptomClickListener;
    }

}
