/*
 * Renders the TCM consultation symptoms of a case as one section per diagnosis type. bindData
 * builds the sections only when ll_container has no children yet. After that it only sets the
 * row's visibility, so the sections from the first build stay. groupSymptoms sorts symptoms into
 * eight type buckets and rewrites the list it receives in place, in bucket order. It then calls
 * addSymptomGroup for each bucket. Each section holds two tag flows: plain names for symptoms
 * without a description, and "name：description" entries for the rest.
 */
package com.galdalix.expert.cases.block.holder;

import app.common.constants.AppConstants;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 中医会诊情况
 */
public class TcmSymptomsHolder extends BaseViewHolder<CaseDetail> {
    /**
     * Assigned in bindData and appended to by addSymptomGroup, so it must be set before
     * groupSymptoms or addSymptomGroup is called.
     */
    LinearLayout container;

    public TcmSymptomsHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_tcm_symptoms, parent, context);
    }

    /**
     * 遍历所有症状，查看是否所有description都为空
     */
    private boolean allDescriptionsEmpty(List<CaseDetail.SymptomPartBean.SymptomsBean> symptoms) {
        // A null or empty list counts as all-empty. Otherwise the first non-empty description
        // returns false: descriptions "" and "x" give false.
        if (ListUtils.isEmpty(symptoms)) {
            return true;
        }
        for (CaseDetail.SymptomPartBean.SymptomsBean bean : symptoms) {
            if (!TextUtils.isEmpty(bean.getDescription())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        container = (LinearLayout) findView(R.id.ll_container);
        if (caseDetail != null && caseDetail.symptomPart != null && !ListUtils.isEmpty(caseDetail.symptomPart.getSymptomsX())) {
            List<CaseDetail.SymptomPartBean.SymptomsBean> symptomsBeans = caseDetail.symptomPart.getSymptomsX();
            // The child-count guard makes the build happen once per holder. A later bind with
            // other data keeps the existing sections and only updates visibility.
            if (container.getChildCount() == 0) {
                groupSymptoms(symptomsBeans);
            }
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * 中医会诊使用，展示望闻问切类型
     */
    public void groupSymptoms(List<CaseDetail.SymptomPartBean.SymptomsBean> symptomsBeans) {
        List<CaseDetail.SymptomPartBean.SymptomsBean> inspection = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> smellingDiagnose = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> askDiagnose = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> pulseFeeling = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> mianBefore = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> tongueBefore = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> vienBefore = new ArrayList<>();
        List<CaseDetail.SymptomPartBean.SymptomsBean> behandBefore = new ArrayList<>();
        // Types are matched ignoring case. Each type joins its own group. A null or unmatched
        // type is dropped.
        for (CaseDetail.SymptomPartBean.SymptomsBean symptom : symptomsBeans) {
            if (AppConstants.DiagnoseTags.inspection.equalsIgnoreCase(symptom.type)) {//视诊
                inspection.add(symptom);
            } else if (AppConstants.DiagnoseTags.smellingDiagnose.equalsIgnoreCase(symptom.type)) {//闻诊
                smellingDiagnose.add(symptom);
            } else if (AppConstants.DiagnoseTags.askDiagnose.equalsIgnoreCase(symptom.type)) {//问诊
                askDiagnose.add(symptom);
            } else if (AppConstants.DiagnoseTags.pulseFeeling.equalsIgnoreCase(symptom.type)) {//按诊
                pulseFeeling.add(symptom);
            } else if (AppConstants.DiagnoseTags.symptomTagSingle.equalsIgnoreCase(symptom.type)) {//症状
                mianBefore.add(symptom);
            } else if (AppConstants.DiagnoseTags.tongue.equalsIgnoreCase(symptom.type)) {//舌诊
                tongueBefore.add(symptom);
            } else if (AppConstants.DiagnoseTags.vein.equalsIgnoreCase(symptom.type)) {//脉象
                vienBefore.add(symptom);
            } else if (AppConstants.DiagnoseTags.others.equalsIgnoreCase(symptom.type)) {//其他
                behandBefore.add(symptom);
            }
        }
        // The input list is refilled in bucket order, so symptoms with an unmatched type also
        // disappear from it. Example: types ask, inspection and an unknown one leave the list as
        // inspection, ask.
        symptomsBeans.clear();
        symptomsBeans.addAll(inspection);
        symptomsBeans.addAll(smellingDiagnose);
        symptomsBeans.addAll(askDiagnose);
        symptomsBeans.addAll(pulseFeeling);
        symptomsBeans.addAll(mianBefore);
        symptomsBeans.addAll(tongueBefore);
        symptomsBeans.addAll(vienBefore);
        symptomsBeans.addAll(behandBefore);
        if (ListUtils.isEmpty(symptomsBeans)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        // Sections are appended in the same fixed order as the list. Empty buckets add nothing,
        // and each section's label is the type constant's own text.
        addSymptomGroup(inspection, AppConstants.DiagnoseTags.inspection);
        addSymptomGroup(smellingDiagnose, AppConstants.DiagnoseTags.smellingDiagnose);
        addSymptomGroup(askDiagnose, AppConstants.DiagnoseTags.askDiagnose);
        addSymptomGroup(pulseFeeling, AppConstants.DiagnoseTags.pulseFeeling);
        addSymptomGroup(mianBefore, AppConstants.DiagnoseTags.symptomTagSingle);
        addSymptomGroup(tongueBefore, AppConstants.DiagnoseTags.tongue);
        addSymptomGroup(vienBefore, AppConstants.DiagnoseTags.vein);
        addSymptomGroup(behandBefore, AppConstants.DiagnoseTags.others);
    }

    public void addSymptomGroup(List<CaseDetail.SymptomPartBean.SymptomsBean> item, String typeString) {
        if (!ListUtils.isEmpty(item)) {
            // Inflated without a parent, so the root's layout_* attributes from the XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.case_item_tcm_wwwq, null);
            TagFlowLayout symName = view.findViewById(R.id.tf_symptom_name);
            TagFlowLayout symDes = view.findViewById(R.id.tf_symptom_describe);
            TextView typeTV = view.findViewById(R.id.tv_symptom_type);
            typeTV.setText(typeString);

            // A name tag is visible only when its description is empty. With the description flow
            // below, which shows only non-empty descriptions, each symptom is visible in exactly
            // one of the two flows.
            symName.setAdapter(new TagAdapter<CaseDetail.SymptomPartBean.SymptomsBean>(item) {
                @Override
                public View getView(final FlowLayout parent, final int position, final CaseDetail.SymptomPartBean.SymptomsBean symptom) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.case_item_f5_4dp_bg, parent, false);
                    tv.setText(symptom.getName());
                    if (TextUtils.isEmpty(symptom.getDescription())) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                    return tv;
                }
            });
            symDes.setAdapter(new TagAdapter<CaseDetail.SymptomPartBean.SymptomsBean>(item) {
                @Override
                public View getView(final FlowLayout parent, final int position, final CaseDetail.SymptomPartBean.SymptomsBean symptom) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.case_item_f5_4dp_bg, parent, false);
                    // The string always contains the full-width colon, so the check below passes
                    // whenever the description is non-empty. The gray span runs from the first
                    // colon to the end and leaves the name in default color. Name "A" with
                    // description "BC" gives "A：BC", grayed from index 1 to 4. If the name itself
                    // contains "：", the span starts inside the name.
                    String str = symptom.getName() + "：" + symptom.getDescription();
                    if (TextUtils.isEmpty(symptom.getDescription())) {
                        //如果描述内容为空，则隐藏
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        //从描述字符串中查找冒号位置，将冒号后面的灰色描述信息显示
                        if (!TextUtils.isEmpty(str) && str.contains("：")) {
                            SpannableString string = new SpannableString(str);
                            string.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                                    str.indexOf("："),
                                    str.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv.setText(string);
                        }
                    }
                    return tv;
                }
            });
            // The whole description flow is hidden when no symptom in this group has a
            // description. Otherwise entries without one are hidden one by one.
            if (allDescriptionsEmpty(item)) {
                symDes.setVisibility(View.GONE);
            }
            container.addView(view);
        }
    }
}
