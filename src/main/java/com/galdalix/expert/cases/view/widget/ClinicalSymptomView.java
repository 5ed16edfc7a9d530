/*
 * A compound LinearLayout that lists symptom tags and writes the chosen ones into a WriteCaseV3.
 * bindSymptoms sets the title and keeps the caller's tag list. From that list it takes the
 * isSelected subset and renders it in one of two ways: stacked rows with type labels when the
 * source is "TCM", or a TagFlowLayout otherwise. Every tap, whether on the row area, the edit bar,
 * the flow or a single tag, reaches the same no-argument listener. Until bindSymptoms runs with a
 * non-null list, the selection is empty, so hasSelectedTags and validateSymptoms report false and
 * fillCase leaves the case unchanged.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.common.base.init.AppConfigStore;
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
public class ClinicalSymptomView extends LinearLayout {
    /**
     * One listener serves all tap targets. It may be null, and then taps do nothing.
     */
    private OnSymptomClickListener onSymptomClickListener;
    /**
     * The edit icon shown beside the edit text. Its bounds are set once in initView because
     * setCompoundDrawables draws a drawable only within the bounds it already has.
     */
    private Drawable editDrawable;
    /**
     * The list from the last bindSymptoms call. It is assigned by reference rather than copied, so
     * getTagList returns the caller's own list object.
     */
    List<CaseTag> tags = new ArrayList<>();
    /**
     * The tags with isSelected true, rebuilt on each bind. It is cleared and refilled instead of
     * replaced, so the flow adapter created in bindSymptoms keeps pointing at the current
     * selection.
     */
    List<CaseTag> selectedTags = new ArrayList<>();
    private SymptomHolder holder;

    /**
     * Looks up the child views of the inflated layout once, so bindSymptoms can reach them without
     * repeated findViewById calls.
     */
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

    public interface OnSymptomClickListener {
        void onSymptomClick();
    }


    public ClinicalSymptomView(Context context) {
        super(context);
        initView();
    }

    public ClinicalSymptomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClinicalSymptomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClinicalSymptomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The layout is inflated with this view as its root, so its children attach directly to
        // this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_clinical_symptom_linear_layout, this);
        holder = new SymptomHolder(view);

        editDrawable = getResources().getDrawable(R.drawable.common_edit);
        editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
        // All three areas call the same listener, so callers cannot tell which area was tapped.
        holder.symptomLayout.setOnClickListener(v -> onSymptomLayoutClick(v));
        holder.editLayout.setOnClickListener(v -> onEditSymptomClick(v));
        holder.flowLayout.setOnClickListener(v -> onTagFlowClick(v));
    }

    private void onSymptomLayoutClick(View v) {
        if (onSymptomClickListener != null)
            onSymptomClickListener.onSymptomClick();
    }

    private void onEditSymptomClick(View v) {
        if (onSymptomClickListener != null)
            onSymptomClickListener.onSymptomClick();
    }

    private void onTagFlowClick(View v) {
        if (onSymptomClickListener != null)
            onSymptomClickListener.onSymptomClick();
    }

    public boolean hasSelectedTags() {
        return selectedTags != null && selectedTags.size() != 0;
    }


    /**
     * Returns true as soon as any tag is selected. With no selection, it opens a banner link built
     * from the "add a symptom description" string, passes refereeId as the source, and returns
     * false so the caller can stop the save.
     */
    public boolean validateSymptoms(String refereeId) {
        if (selectedTags != null && selectedTags.size() != 0) return true;
        AnalyseNavigator.openBannerLinkWithSource(getContext(), refereeId,
                BannerLiveItemHelper.format(null, AppConfigStore.getInstance().getResString(R.string.case_please_add_a_symptom_description)));
        return false;
    }


    /**
     * Returns the last bound list and ignores its argument.
     */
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
     * A null case becomes a new WriteCaseV3. With no selected tags the case is returned as is, so
     * any "SYMPTOM" field it already holds stays.
     */
    public WriteCaseV3 fillCase(WriteCaseV3 writeCase) {
        if (writeCase == null) {
            writeCase = new WriteCaseV3();
        }
        if (selectedTags != null && selectedTags.size() > 0) {
            writeCase.setCaseTagFields("SYMPTOM", selectedTags);
        }
        return writeCase;
    }

    //隐藏编辑按钮
    public void hideEditView() {
        holder.editLayout.setVisibility(GONE);
    }


    /**
     * Passes an empty title, so bindSymptoms falls back to the default title for the source.
     */
    public void setSymptoms(List<CaseTag> tagList, String source) {
        bindSymptoms(tagList, source, "");
    }

    /**
     * 1. 待选择+已选择的tag
     * 2. 已选择的tag 已选择的tag存在标签才能保存修改
     *
     * @param tagList   症状类型
     * @param source    病历来源
     * @param titleText 标题文字，为空时按来源显示默认标题
     */
    public void bindSymptoms(List<CaseTag> tagList, String source, String titleText) {
        // An explicit title takes priority. Otherwise "TCM" gets the four-clinics summary title,
        // and every other source, including null, gets the typical-symptoms title.
        if (!StringUtils.isEmpty(titleText)) {
            holder.titleView.setText(titleText);
        } else {
            if ("TCM".equals(source)) {
                holder.titleView.setText(AppConfigStore.getInstance().getResString(R.string.case_summary_of_four_clinics));
            } else {
                holder.titleView.setText(AppConfigStore.getInstance().getResString(R.string.case_typical_symptoms_descriptions));
            }
        }
        // A null list changes only the title. The previous tags, selection and rendered views stay
        // as they were.
        if (tagList == null) return;
        this.tags = tagList;
        selectedTags.clear();
        for (CaseTag tag : tagList) {
            if (tag.isSelected) selectedTags.add(tag);
        }
        if ("TCM".equals(source)) {
            holder.flowLayout.setVisibility(GONE);
            holder.symptomLayout.setVisibility(VISIBLE);

            // Old rows are removed first so that repeated binds do not stack duplicate rows.
            holder.symptomLayout.removeAllViews();
            for (int i = 0; i < selectedTags.size(); i++) {
                // The row is inflated with attachToRoot false, so it gets layout params without
                // being attached to this view. It is added to symptomLayout at the end of the
                // loop.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom, this, false);
                TextView nameView = view.findViewById(R.id.tv_symptom_name);
                TextView typeView = view.findViewById(R.id.tv_symptom_type);
                TextView describeView = view.findViewById(R.id.tv_symptom_describe);

                CaseTag caseTag = selectedTags.get(i);
                // The trailing space separates the name from the type label that follows it.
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
                        // This branch runs only when source is "TCM", so the "STANDARD" check
                        // always passes here and the first row shows its type whenever the type is
                        // non-empty.
                        TextViewUtils.setText(typeView, "[" + caseTag.type + "]");
                        typeView.setVisibility(VISIBLE);
                    } else {
                        typeView.setText("");
                        typeView.setVisibility(GONE);
                    }
                } else {
                    // A row shows its type only when the type differs from the row before it. For
                    // example, types A, A, B give the labels [A], none, [B], which groups
                    // consecutive rows under one label.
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

            // The adapter is built over selectedTags itself, so the flow shows only the selected
            // tags, in selection order.
            holder.flowLayout.setAdapter(new TagAdapter<CaseTag>(selectedTags) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag obj) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView contentView = itemView.findViewById(R.id.tv_symptom_tag_content);
                    StringBuilder builder = new StringBuilder();
                    // When both value and detail are present they are joined with a full-width
                    // colon. The colour range runs from the end of the value to the end of the
                    // text. For example, "Cough" plus "dry" gives "Cough：dry" with the range 5 to
                    // 9, which covers the colon and the detail.
                    if (!StringUtils.isEmpty(obj.value) && !StringUtils.isEmpty(obj.detail)) {
                        builder.append(obj.value);
                        builder.append("：");
                        builder.append(obj.detail);
                        contentView.setText(TextSpanHelper.colorRange(getContext(), builder, obj.value.length(), builder.length(), R.color.common_font_second_class));
                    } else {
                        // If either part is missing, only the value is shown, so a tag that has a
                        // detail but no value shows no text.
                        TextViewUtils.setText(contentView, obj.value);
                    }
                    return itemView;
                }
            });
            holder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (onSymptomClickListener != null) {
                        onSymptomClickListener.onSymptomClick();
                    }
                    return false;
                }
            });
        }

        // This runs after the source branch: with any selected tag only the layout chosen for the
        // source is VISIBLE, and with none both are hidden.
        if (selectedTags == null || selectedTags.size() == 0) {
            holder.flowLayout.setVisibility(GONE);
            holder.symptomLayout.setVisibility(GONE);
        } else {
            holder.symptomLayout.setVisibility("TCM".equals(source) ? VISIBLE : GONE);
            holder.flowLayout.setVisibility("TCM".equals(source) ? GONE : VISIBLE);
        }
        // With an empty selection the edit bar reads as an add prompt without an icon. With any
        // selection it reads as an edit action with the icon. The divider line is hidden in both
        // cases.
        if (selectedTags.size() == 0) {
            TextViewUtils.setText(holder.editTextView, AppConfigStore.getInstance().getResString(R.string.case_please_add_symptom_description));
            holder.lineView.setVisibility(GONE);
            holder.editTextView.setCompoundDrawables(null, null, null, null);
        } else {
            TextViewUtils.setText(holder.editTextView, AppConfigStore.getInstance().getResString(R.string.case_edit_symptom));
            holder.lineView.setVisibility(GONE);
            holder.editTextView.setCompoundDrawables(editDrawable, null, null, null);
        }
    }


    /**
     * The flow's tag listener reads this field when a tap happens, so a listener set after
     * bindSymptoms still receives tag taps.
     */
    public void setOnSymptomClick(OnSymptomClickListener onSymptomClickListener) {
        this.onSymptomClickListener = onSymptomClickListener;
    }

}
