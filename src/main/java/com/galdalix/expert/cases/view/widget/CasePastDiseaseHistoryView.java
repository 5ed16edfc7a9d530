/*
 * Renders a patient's past medical history as a vertical stack of inflated rows, one row per named
 * entry, in four groups in this order: other histories, infectious diseases, surgical traumas and
 * allergens. setData first decides visibility, then clears the previous rows. For each group it
 * inflates the same item layout, binds it through a holder and appends it. The groups differ only
 * in the icon: other histories hide it, and each of the other three sets its own drawable. The
 * view stays hidden until setData receives at least one non-empty group.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * 既往病史
 */
public class CasePastDiseaseHistoryView extends LinearLayout {

    private LinearLayout container;
    /**
     * Kept from the constructor so setData can get a LayoutInflater for each row.
     */
    private Context context;

    public CasePastDiseaseHistoryView(Context context) {
        this(context, null);
    }

    public CasePastDiseaseHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePastDiseaseHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Starts hidden so nothing shows before setData has decided there is something to display.
        // The vertical orientation stacks appended rows from top to bottom.
        setVisibility(GONE);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Rebuilds the whole list on each call. A null bean, or one whose four lists are all null or
     * empty, hides the view. In those cases the method returns before removeAllViews, so rows from
     * an earlier call stay attached but hidden.
     */
    public void setData(PastMedicalHistoryBean pastMedicalHistory) {
        if (pastMedicalHistory != null) {
            // A list counts as empty when it is null or has size zero, and the view is hidden only
            // when all four are empty. For example, one allergen with three null lists makes the
            // view visible.
            if ((pastMedicalHistory.allergens == null || pastMedicalHistory.allergens.size() <= 0)
                    && (pastMedicalHistory.infectiousDiseases == null || pastMedicalHistory.infectiousDiseases.size() <= 0)
                    && (pastMedicalHistory.surgicalTraumas == null || pastMedicalHistory.surgicalTraumas.size() <= 0)
                    && (pastMedicalHistory.otherMedicalHistories == null || pastMedicalHistory.otherMedicalHistories.size() <= 0)) {
                setVisibility(GONE);
                return;
            } else {
                setVisibility(VISIBLE);
            }
            // Clears the rows from any previous call so that repeated setData calls do not append
            // duplicates.
            removeAllViews();
            if (pastMedicalHistory.otherMedicalHistories != null && pastMedicalHistory.otherMedicalHistories.size() > 0) {
                for (int i = 0; i < pastMedicalHistory.otherMedicalHistories.size(); i++) {
                    // Entries with an empty name get no row at all. If every entry in every list
                    // lacks a name, the view is visible but has no children.
                    if (!StringUtils.isEmpty(pastMedicalHistory.otherMedicalHistories.get(i).name)) {
                        // Inflated without a parent, so the item's root layout attributes are not
                        // applied and addView gives the row this LinearLayout's default layout
                        // params.
                        View pastDiseaseView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                        // A fresh holder is made for each row and only caches the four child
                        // lookups of this inflated view.
                        PastDiseaseItemHolder holder = new PastDiseaseItemHolder(pastDiseaseView);
                        //疾病icon
                        holder.iconView.setVisibility(GONE);
                        //疾病标题
                        if (!StringUtils.isEmpty(pastMedicalHistory.otherMedicalHistories.get(i).name)) {
                            TextViewUtils.setText(holder.titleView, pastMedicalHistory.otherMedicalHistories.get(i).name);
                        } else {
                            TextViewUtils.setText(holder.titleView, "");
                        }
                        //疾病描述
                        if (!StringUtils.isEmpty(pastMedicalHistory.otherMedicalHistories.get(i).remark)) {
                            // The description is shown only when the remark is non-empty and is
                            // collapsed otherwise, so a missing remark takes no vertical space.
                            TextViewUtils.setText(holder.describeView, pastMedicalHistory.otherMedicalHistories.get(i).remark);
                            holder.describeView.setVisibility(VISIBLE);
                        } else {
                            holder.describeView.setVisibility(GONE);
                        }
                        //疾病时间
                        if (StringUtils.isEmpty(String.valueOf(pastMedicalHistory.otherMedicalHistories.get(i).period)) || StringUtils.isEmpty(pastMedicalHistory.otherMedicalHistories.get(i).periodUnit)) {
                            // The time row is hidden when periodUnit is empty or when the string
                            // form of period is empty.
                            holder.timeView.setVisibility(GONE);
                        } else {
                            // The period goes through StringUtils.formatNumber, the unit is
                            // appended directly, and the result is substituted into the
                            // case_get_disease_time format string. For example, a period of 3 with
                            // unit 年 supplies formatNumber's text for 3 followed by 年.
                            TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistory.otherMedicalHistories.get(i).period) + pastMedicalHistory.otherMedicalHistories.get(i).periodUnit));
                            holder.timeView.setVisibility(VISIBLE);
                        }
                        // Rows are appended in list order, after all rows of the groups handled
                        // earlier.
                        addView(pastDiseaseView);
                    }
                }
            }
            // Infectious diseases come second and follow the same binding rules, with the
            // infectious-disease icon in place of a hidden icon.
            if (pastMedicalHistory.infectiousDiseases != null && pastMedicalHistory.infectiousDiseases.size() > 0) {
                for (int i = 0; i < pastMedicalHistory.infectiousDiseases.size(); i++) {
                    if (!StringUtils.isEmpty(pastMedicalHistory.infectiousDiseases.get(i).name)) {
                        View pastDiseaseView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                        PastDiseaseItemHolder holder = new PastDiseaseItemHolder(pastDiseaseView);
                        //传染病icon
                        holder.iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_infectious_disease_icon));
                        //疾病标题
                        if (!StringUtils.isEmpty(pastMedicalHistory.infectiousDiseases.get(i).name)) {
                            TextViewUtils.setText(holder.titleView, pastMedicalHistory.infectiousDiseases.get(i).name);
                        } else {
                            TextViewUtils.setText(holder.titleView, "");
                        }
                        //疾病描述
                        if (!StringUtils.isEmpty(pastMedicalHistory.infectiousDiseases.get(i).remark)) {
                            TextViewUtils.setText(holder.describeView, pastMedicalHistory.infectiousDiseases.get(i).remark);
                            holder.describeView.setVisibility(VISIBLE);
                        } else {
                            holder.describeView.setVisibility(GONE);
                        }
                        //疾病时间
                        if (StringUtils.isEmpty(String.valueOf(pastMedicalHistory.infectiousDiseases.get(i).period)) || StringUtils.isEmpty(pastMedicalHistory.infectiousDiseases.get(i).periodUnit)) {
                            holder.timeView.setVisibility(GONE);
                        } else {
                            TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistory.infectiousDiseases.get(i).period) + pastMedicalHistory.infectiousDiseases.get(i).periodUnit));
                            holder.timeView.setVisibility(VISIBLE);
                        }
                        addView(pastDiseaseView);
                    }
                }
            }
            // Surgical traumas come third, with the same binding rules and their own icon.
            if (pastMedicalHistory.surgicalTraumas != null && pastMedicalHistory.surgicalTraumas.size() > 0) {
                for (int i = 0; i < pastMedicalHistory.surgicalTraumas.size(); i++) {
                    if (!StringUtils.isEmpty(pastMedicalHistory.surgicalTraumas.get(i).name)) {
                        View pastDiseaseView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                        PastDiseaseItemHolder holder = new PastDiseaseItemHolder(pastDiseaseView);
                        //手术外伤icon
                        holder.iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_operation_hurt_history));
                        //疾病标题
                        if (!StringUtils.isEmpty(pastMedicalHistory.surgicalTraumas.get(i).name)) {
                            TextViewUtils.setText(holder.titleView, pastMedicalHistory.surgicalTraumas.get(i).name);
                        } else {
                            TextViewUtils.setText(holder.titleView, "");
                        }
                        //疾病描述
                        if (!StringUtils.isEmpty(pastMedicalHistory.surgicalTraumas.get(i).remark)) {
                            TextViewUtils.setText(holder.describeView, pastMedicalHistory.surgicalTraumas.get(i).remark);
                            holder.describeView.setVisibility(VISIBLE);
                        } else {
                            holder.describeView.setVisibility(GONE);
                        }
                        //疾病时间
                        if (StringUtils.isEmpty(String.valueOf(pastMedicalHistory.surgicalTraumas.get(i).period)) || StringUtils.isEmpty(pastMedicalHistory.surgicalTraumas.get(i).periodUnit)) {
                            holder.timeView.setVisibility(GONE);
                        } else {
                            TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistory.surgicalTraumas.get(i).period) + pastMedicalHistory.surgicalTraumas.get(i).periodUnit));
                            holder.timeView.setVisibility(VISIBLE);
                        }
                        addView(pastDiseaseView);
                    }
                }
            }
            // Allergens are handled last, so any allergen rows always close the list.
            if (pastMedicalHistory.allergens != null && pastMedicalHistory.allergens.size() > 0) {
                for (int i = 0; i < pastMedicalHistory.allergens.size(); i++) {
                    if (!StringUtils.isEmpty(pastMedicalHistory.allergens.get(i).name)) {
                        View pastDiseaseView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                        PastDiseaseItemHolder holder = new PastDiseaseItemHolder(pastDiseaseView);
                        //过敏原icon
                        holder.iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_allergens_icon));
                        //疾病标题
                        if (!StringUtils.isEmpty(pastMedicalHistory.allergens.get(i).name)) {
                            TextViewUtils.setText(holder.titleView, pastMedicalHistory.allergens.get(i).name);
                        } else {
                            TextViewUtils.setText(holder.titleView, "");
                        }
                        //疾病描述
                        if (!StringUtils.isEmpty(pastMedicalHistory.allergens.get(i).remark)) {
                            TextViewUtils.setText(holder.describeView, pastMedicalHistory.allergens.get(i).remark);
                            holder.describeView.setVisibility(VISIBLE);
                        } else {
                            holder.describeView.setVisibility(GONE);
                        }
                        //疾病时间
                        if (StringUtils.isEmpty(String.valueOf(pastMedicalHistory.allergens.get(i).period)) || StringUtils.isEmpty(pastMedicalHistory.allergens.get(i).periodUnit)) {
                            holder.timeView.setVisibility(GONE);
                        } else {
                            TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistory.allergens.get(i).period) + pastMedicalHistory.allergens.get(i).periodUnit));
                            holder.timeView.setVisibility(VISIBLE);
                        }
                        addView(pastDiseaseView);
                    }
                }
            }
        } else {
            // A null bean hides the view without removing rows left from an earlier call.
            setVisibility(GONE);
        }
    }

    /**
     * Holder for the four child views of case_past_disease_item_view. The casts assume the title,
     * time and description ids are TextViews in that layout.
     */
    static class PastDiseaseItemHolder {
        TextView titleView;
        ImageView iconView;
        TextView timeView;
        TextView describeView;

        PastDiseaseItemHolder(View root) {
            titleView = (TextView) root.findViewById(R.id.tv_title_past_disease);
            iconView = root.findViewById(R.id.iv_past_history);
            timeView = (TextView) root.findViewById(R.id.tv_disease_time);
            describeView = (TextView) root.findViewById(R.id.tv_disease_describe);
        }
    }
}
