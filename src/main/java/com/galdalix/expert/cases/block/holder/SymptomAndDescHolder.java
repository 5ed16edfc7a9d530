/*
 * Lists the case's symptoms as tags, each reading name, a full-width colon and the description.
 * bindData hides the item when symptomPart or its symptom list is missing. Otherwise it sets a
 * TagAdapter whose getView builds each tag's text through buildSymptomText and greys the part from
 * the colon onward.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SymptomAndDescHolder extends BaseViewHolder<CaseDetail> {
    public SymptomAndDescHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_symptom_and_desc, parent, context);
    }

    /**
     * Joins name and description with a full-width colon when both exist, and returns either one
     * alone when the other is empty. A null symptom or two empty fields give an empty string.
     * Example: name Cough and description three days give Cough：three days.
     */
    private String buildSymptomText(CaseDetail.SymptomPartBean.SymptomsBean data) {
        StringBuilder symptomSb = new StringBuilder();
        if (data!=null) {
            if(!TextUtils.isEmpty(data.getName())){
                symptomSb.append(data.getName());
                if(!TextUtils.isEmpty(data.getDescription())){
                    symptomSb.append("："+data.getDescription());
                }
            }else if(!TextUtils.isEmpty(data
                            .getDescription())){
                    symptomSb.append(data.getDescription());
            }
        }

        return symptomSb.toString();

    }
    @Override
    public void bindData(CaseDetail data) {

        // 症状
        if (data.symptomPart != null && !ListUtils.isEmpty(data.symptomPart.getSymptomsX())) {
            itemView.setVisibility(View.VISIBLE);
            TagFlowLayout symptomFlowLayout = (TagFlowLayout) findView(R.id.tag_flow_symptom);
            // The adapter is set on every bind, so a recycled holder shows the current symptom list.
            {
                symptomFlowLayout.setAdapter(new TagAdapter<CaseDetail.SymptomPartBean.SymptomsBean>(data.symptomPart.getSymptomsX()) {

                    @Override
                    public View getView(final FlowLayout parent, int position, CaseDetail.SymptomPartBean.SymptomsBean str) {
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg, parent,
                                false);
                        String text = buildSymptomText(str);
                        // Only text containing the colon gets a span; name-only or
                        // description-only tags are set as plain text.
                        if (!TextUtils.isEmpty(text) && text.contains("：")) {
                            SpannableString spannableString = new SpannableString(text);
                            // The span runs from the first colon to the end of the text. In
                            // Cough：three days the colon and description are drawn in #666666
                            // while Cough keeps the default colour. A colon inside the name would
                            // move the start of the grey part.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), text.indexOf
                                    ("："), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableString);
                        } else {
                            textView.setText(text);
                        }

                        return textView;
                    }
                });
            }

        } else {
            itemView.setVisibility(View.GONE);
        }



    }
}
