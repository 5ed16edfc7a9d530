/*
 * Shows the symptom tags marked as selected, either as grouped text rows when the item is "TCM" or
 * as chips in a TagFlowLayout otherwise. setSymptoms fills the selection and rebuilds whichever
 * display applies. The rows area, the edit area, the flow layout and each chip all report taps to
 * one OnSymptomClickListener. isValid and isValidWithToast block on an empty selection, and
 * fillCase writes the selection into a WriteCaseV3 under "SYMPTOM".
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import banner.BannerLiveItemHelper;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SymptomView extends LinearLayout {

    private SymptomViewHolder viewHolder;
    /**
     * Same list object that was last passed to setSymptoms; the list is not copied.
     */
    List<CaseTag> allTags = new ArrayList<>();
    /**
     * Filled again in place by setSymptoms, so the list returned by getSelectTagList is the same
     * object and reflects later refreshes.
     */
    List<CaseTag> selectedTags = new ArrayList<>();
    private OnSymptomClickListener clickListener;

    public SymptomView(Context context) {
        super(context);
        initView();
    }

    public SymptomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SymptomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SymptomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_linear_layout, this);
        viewHolder = new SymptomViewHolder(view);
        // All three areas fire the same argument-free callback, so the listener cannot tell which
        // area was tapped.
        viewHolder.symptomLayout.setOnClickListener(v -> onSymptomLayoutClick(v));
        viewHolder.editLayout.setOnClickListener(v -> onEditLayoutClick(v));
        viewHolder.tagFlowLayout.setOnClickListener(v -> onTagLayoutClick(v));
    }

    private void onSymptomLayoutClick(View v) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    private void onEditLayoutClick(View v) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    private void onTagLayoutClick(View v) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    /**
     * With no selection, opens a banner link built from the add-a-symptom message and returns
     * false.
     */
    public boolean isValid() {
        if (selectedTags == null || selectedTags.size() == 0) {
            AnalyseNavigator.openBannerLink(
                    getContext(),
                    BannerLiveItemHelper.format(
                            null,
                            AppConfigStore.getInstance().getResString(R.string.case_please_add_a_symptom_description)
                    ));
            return false;
        }
        return true;
    }

    /**
     * Same check as isValid, but passes toastKey along as the link's source.
     */
    public boolean isValidWithToast(String toastKey) {
        if (selectedTags == null || selectedTags.size() == 0) {
            AnalyseNavigator.openBannerLinkWithSource(
                    getContext(),
                    toastKey,
                    BannerLiveItemHelper.format(
                            null,
                            AppConfigStore.getInstance().getResString(R.string.case_please_add_a_symptom_description)
                    ));
            return false;
        }
        return true;
    }

    /**
     * The argument is never read; this returns the list last set by setSymptoms, or the initial
     * empty list.
     */
    public List<CaseTag> getAllTags(WriteCaseV3 data) {
        return allTags;
    }

    public TagFlowLayout getFlowLayout() {
        return viewHolder.tagFlowLayout;
    }

    public List<CaseTag> getSelectTagList() {
        return selectedTags;
    }

    public TextView getTitleView() {
        return viewHolder != null ? viewHolder.titleView : null;
    }

    /**
     * A null case is replaced by a new one; with no selected tags the case is returned without a
     * SYMPTOM write.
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

    //绑定数据
    public void setSymptoms(List<CaseTag> tags, String item) {
        // Any item other than "TCM", null included, gets the required-field label.
        if("TCM".equals(item)){
            viewHolder.titleView.setText(AppConfigStore.getInstance().getResString(R.string.case_summary_of_four_clinics));
        }else{
            viewHolder.titleView.setText(TextSpanHelper.requiredLabel(getContext(), getContext().getString(R.string.case_typical_symptoms_descriptions)));
        }
        // Null tags update only the title; the previous tags, selection and displayed views stay
        // as they were.
        if (tags == null) {
            return;
        }
        allTags = tags;
        selectedTags.clear();
        for (CaseTag tag : tags) {
            if (tag.isSelected) {
                selectedTags.add(tag);
            }
        }

        //中医症状样式
        if ("TCM".equals(item)) {
            viewHolder.tagFlowLayout.setVisibility(GONE);
            viewHolder.symptomLayout.setVisibility(VISIBLE);
            viewHolder.symptomLayout.removeAllViews();
            int index = 0;
            for (; index < selectedTags.size(); index++) {
                // Inflated without attaching, using this view only for layout params; it is added
                // to symptomLayout at the end of the loop.
                View defaultView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom, this, false);
                TextView tvName = defaultView.findViewById(R.id.tv_symptom_name);
                TextView tvGroup = defaultView.findViewById(R.id.tv_symptom_type);
                TextView tvResult = defaultView.findViewById(R.id.tv_symptom_describe);
                CaseTag tag = selectedTags.get(index);
                TextViewUtils.setText(tvName, tag.value + " ");
                if (TextUtils.isEmpty(tag.detail)) {
                    tvResult.setVisibility(GONE);
                } else {
                    tvResult.setVisibility(VISIBLE);
                    TextViewUtils.setText(tvResult, tag.detail);
                }
                //处理分组标题
                if (index == 0) {
                    //第一条数据加上分类显示
                    if (StringUtils.isEmpty(tag.type) || "STANDARD".equals(item)) {         //没有分类
                        tvGroup.setText("");
                        tvGroup.setVisibility(GONE);
                    } else {
                        //有分类加上
                        TextViewUtils.setText(tvGroup,"[" + tag.type + "]");
                        tvGroup.setVisibility(VISIBLE);
                    }
                } else {
                    // Later rows show a header only when their type differs from the row before,
                    // so types A, A, B put headers on rows 1 and 3 only.
                    CaseTag preTag = selectedTags.get(index - 1);
                    //其余的根据跟上一条不同显示
                    if (StringUtils.isEmpty(tag.type) || tag.type.equals(preTag.type) || !"TCM".equals(item)) {
                        //没有分类
                        tvGroup.setText("");
                        tvGroup.setVisibility(GONE);
                    } else {
                        //有分类加上
                        TextViewUtils.setText(tvGroup,"[" + tag.type + "]");
                        tvGroup.setVisibility(VISIBLE);
                    }
                }

                //添加view
                viewHolder.symptomLayout.addView(defaultView);
            }

        } else {//西医症状样式
            viewHolder.tagFlowLayout.setVisibility(VISIBLE);
            viewHolder.symptomLayout.setVisibility(GONE);
            // The adapter reads selectedTags directly, so chips match the selection built above.
            viewHolder.tagFlowLayout.setAdapter(new TagAdapter<CaseTag>(selectedTags) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag t) {
                    View tagChip = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView tagText = tagChip.findViewById(R.id.tv_symptom_tag_content);

                    StringBuilder builder = new StringBuilder();
                    // When value or detail is empty the chip shows just the value; otherwise it
                    // shows "value：detail".
                    if (StringUtils.isEmpty(t.value) || StringUtils.isEmpty(t.detail)) {
                        TextViewUtils.setText(tagText,t.value);
                    } else {
                        builder.append(t.value);
                        builder.append("：");
                        builder.append(t.detail);

                        // Recolors from the end of the value to the end of the text; for value
                        // "cough" and detail "dry" that is characters 5 to 9, which covers "：dry".
                        final CharSequence span = com.common.base.util.TextSpanHelper.colorRange(getContext(), builder, t.value.length(), builder.length(), R.color.common_font_second_class);

                        tagText.setText(span);
                    }
                    return tagChip;
                }
            });

            viewHolder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                    return false;
                }
            });
        }

        // Overrides the branch visibility: with an empty selection both displays are hidden,
        // whatever the item.
        if (selectedTags == null || selectedTags.size() == 0) {
            viewHolder.tagFlowLayout.setVisibility(GONE);
            viewHolder.symptomLayout.setVisibility(GONE);
        } else {
            viewHolder.symptomLayout.setVisibility("TCM".equals(item) ? VISIBLE : GONE);
            viewHolder.tagFlowLayout.setVisibility("TCM".equals(item) ? GONE : VISIBLE);
        }
        // The edit label switches between add and edit wording; the divider stays hidden in both
        // cases.
        if (selectedTags.size() == 0) {
            TextViewUtils.setText(viewHolder.editView, AppConfigStore.getInstance().getResString(R.string.case_add_symptom_description));
            viewHolder.dividerLine.setVisibility(GONE);
        } else {
            TextViewUtils.setText(viewHolder.editView, AppConfigStore.getInstance().getResString(R.string.case_edit_symptom_description));
            viewHolder.dividerLine.setVisibility(GONE);
        }
    }

    public void setOnSymptomClick(OnSymptomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Single callback shared by every tap target in this view.
     */
    public interface OnSymptomClickListener {
        void onClick();
    }

    /**
     * Looks up the six child views of the inflated layout once, so later code does not search for
     * them again.
     */
    static class SymptomViewHolder {
        LinearLayout symptomLayout;
        TagFlowLayout tagFlowLayout;
        TextView titleView;
        LinearLayout editLayout;
        TextView editView;
        View dividerLine;

        SymptomViewHolder(View view) {
            symptomLayout = view.findViewById(R.id.ll_symptom);
            tagFlowLayout = view.findViewById(R.id.tfl_symptom);
            titleView = view.findViewById(R.id.tv_symptom_title);
            editLayout = view.findViewById(R.id.ll_edit_symptom);
            editView = view.findViewById(R.id.tv_edit_symptom);
            dividerLine = view.findViewById(R.id.v_line);
        }
    }
}
