/*
 * Splits one CaseTag list across four child tag editors (symptom, tongue, vein and other) inflated
 * from a single layout, and merges them back. setData routes each tag by comparing its type with a
 * localized string resource and hands each child its own group. getData concatenates the
 * children's placeholder-free lists in a fixed order. A tag whose type matches none of the four
 * strings is not passed to any child.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

public class CaseTcmAllSymptomView extends FrameLayout {

    private CaseTcmAllSymptomView.SymptomViewsHolder holder;

    public CaseTcmAllSymptomView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTcmAllSymptomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTcmAllSymptomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_tcm_all_symptom_view, this);
        this.holder = new SymptomViewsHolder(view);
    }

    /**
     * Holds the four child editors. The code treats them as symptom, tongue, vein and other, in
     * that order.
     */
    static class SymptomViewsHolder {

        CaseTcmAddTagView symptomView;
        CaseTcmAddTagView tongueView;
        CaseTcmAddTagView veinView;
        CaseTcmAddTagView otherView;

        /**
         * 构造器
         *
         * @param itemView
         */
        public SymptomViewsHolder(View itemView) {
            this.symptomView = itemView.findViewById(R.id.ctatv_1);
            this.tongueView = itemView.findViewById(R.id.ctatv_2);
            this.veinView = itemView.findViewById(R.id.ctatv_3);
            this.otherView = itemView.findViewById(R.id.ctatv_4);
        }
    }

    /**
     * 获取全部数据，去掉假数据
     */
    public List<CaseTag> getData() {
        List<CaseTag> result = new ArrayList<>();
        result.addAll(holder.symptomView.getData());
        result.addAll(holder.tongueView.getData());
        result.addAll(holder.veinView.getData());
        result.addAll(holder.otherView.getData());
        return result;
    }

    /**
     * These buckets are reused across calls and cleared first. Each child copies them with addAll
     * in its own setData, so later clearing does not empty a child's list.
     */
    private List<CaseTag> symptomTags = new ArrayList<>();
    private List<CaseTag> tongueTags  = new ArrayList<>();
    private List<CaseTag> veinTags    = new ArrayList<>();
    private List<CaseTag> otherTags   = new ArrayList<>();

    public void setData(List<CaseTag> data) {
        symptomTags.clear();
        tongueTags.clear();
        veinTags.clear();
        otherTags.clear();
        // With null or empty data every child is cleared.
        if (!ListUtils.isEmpty(data)) {
            for (CaseTag tag : data) {
                if (AppConfigStore.getInstance().getResString(R.string.common_symptom_tag_single).equals(tag.type)) {
                    symptomTags.add(tag);
                } else if (AppConfigStore.getInstance().getResString(R.string.common_tongue).equals(tag.type)) {
                    tongueTags.add(tag);
                } else if (AppConfigStore.getInstance().getResString(R.string.common_vein).equals(tag.type)) {
                    veinTags.add(tag);
                } else if (AppConfigStore.getInstance().getResString(R.string.medical_science_others).equals(tag.type)) {
                    otherTags.add(tag);
                }
            }
        }
        // Every child is set even when its group is empty, which resets that child to only its
        // placeholder.
        holder.symptomView.setData(symptomTags);
        holder.tongueView.setData(tongueTags);
        holder.veinView.setData(veinTags);
        holder.otherView.setData(otherTags);

    }
}
