/*
 * Shows one answer-like entry per row from a list of case elements. A single contentType string,
 * fixed at construction, decides which payload text each row displays. The base adapter inflates
 * the row layout, builds an AnswerViewHolder for it and calls onBindView for each position. That
 * method fills in the content, the contributor signature, the accepted count and a click target.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * 解惑回答适配器
 */
public class AnswerContentAdapter extends BaseRecyclerViewAdapter {

    /**
     * Holds one of "DOUBT_AND_ANSWER", "DIAGNOSIS" or "ESSENTIAL_POINT"; any other value leaves
     * every row's content empty.
     */
    private String contentType;

    public AnswerContentAdapter(Context context, @NonNull List<CaseCommonElementBean> datas,String contentType) {
        super(context, datas);
        this.contentType = contentType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_answer_content_adapter;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AnswerViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the end of the list are skipped, so the holder's views keep
        // whatever they showed before.
        if (list.size() > position) {
            // The base class is used without a type argument, so list elements come back untyped
            // and must be cast here.
            CaseCommonElementBean item = (CaseCommonElementBean) list.get(position);
            AnswerViewHolder viewHolder = (AnswerViewHolder)holder;
            String content = "";
            // Each branch walks its payload chain and falls back to "" when any link is null; for
            // example, a DIAGNOSIS item whose diagnosis payload is null shows empty content text.
            switch (contentType) {
                case "DOUBT_AND_ANSWER":
                    content = item != null && item.getDoubtAndAnswerPayload() != null && item.getDoubtAndAnswerPayload().getAnswer() != null ? item.getDoubtAndAnswerPayload().getAnswer().getAnswer() : "";
                    break;
                case "DIAGNOSIS":
                    content = item != null && item.getDiagnosisPayload() != null && item.getDiagnosisPayload().getDiagnosis() != null ? item.getDiagnosisPayload().getDiagnosis() : "";
                    break;
                case "ESSENTIAL_POINT":
                    content = item != null && item.getEssentialPointPayload() != null && item.getEssentialPointPayload().getEssentialPoint() != null ? item.getEssentialPointPayload().getEssentialPoint() : "";
                    break;
            }
            TextViewUtils.setText(viewHolder.answerCountText,item.getAcceptedCount());
            if (item.getContributor() != null) {
                // The contributor's name is put into the localized signature template, and then
                // that same name is recoloured with the main color inside the formatted string.
                String answerSIgn = String.format(AppConfigStore.getInstance().getResString(R.string.answer_sign_before),item.getContributor().getName());
                TextViewUtils.setSpannableText(viewHolder.doctorText, TextSpanHelper.colorKeywordNew(context,answerSIgn,item.getContributor().getName(),R.color.common_main_color));
            } else {
                // Cleared explicitly so that a reused holder does not keep the previous row's
                // contributor.
                viewHolder.doctorText.setText("");
            }
            TextViewUtils.setText(viewHolder.contentText,content);
            // Ties the apply text view to this position through the base adapter's item-click
            // support.
            setOnItemClick(position, viewHolder.applyText);
        }
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView doctorText;
        TextView answerCountText;
        TextView applyText;

        AnswerViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.tv_content);
            doctorText = view.findViewById(R.id.tv_doctor);
            answerCountText = view.findViewById(R.id.tv_answer_count);
            applyText = view.findViewById(R.id.tv_apply);
        }
    }
}
