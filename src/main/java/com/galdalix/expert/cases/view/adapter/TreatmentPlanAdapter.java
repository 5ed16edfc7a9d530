/*
 * Renders CaseCommonElementBean treatment plans. Each row rebuilds a CaseMedicationViewShowV4 from
 * the plan's stage list, shows the accepted count, and writes a contributor line with the name
 * colored in the main color. Only the apply view reaches the base click handling. BlankSpacerSpan
 * is a text span that reserves a fixed blank width.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppInit;
import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;

import java.util.List;

/**
 * Extends the raw base type, so items are read as Object and cast to CaseCommonElementBean in
 * onBindView; the list must hold only that type.
 */
public class TreatmentPlanAdapter extends BaseRecyclerViewAdapter {
    public TreatmentPlanAdapter(Context context, @NonNull List<CaseCommonElementBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_treatment_plan_adapter;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new TreatmentPlanHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        TreatmentPlanHolder treatmentPlanHolder = (TreatmentPlanHolder) holder;
        CaseCommonElementBean caseCommonElementBean = (CaseCommonElementBean) list.get(position);

        // Holders are recycled, so the old medication view is removed before any new one is
        // built for these stages.
        treatmentPlanHolder.contentLayout.removeAllViews();
        // A medication view is built only when both the payload and its stage list are present;
        // otherwise the cleared layout stays empty.
        if (null != caseCommonElementBean.getTreatmentPayload() && null != caseCommonElementBean.getTreatmentPayload().getStagesV2()) {
            CaseMedicationViewShowV4 caseEditMedicationView = new CaseMedicationViewShowV4(context);
            caseEditMedicationView.setStages(caseCommonElementBean.getTreatmentPayload().getStagesV2());
            treatmentPlanHolder.contentLayout.addView(caseEditMedicationView);
        }

        TextViewUtils.setText(treatmentPlanHolder.answerCountView, caseCommonElementBean.getAcceptedCount());

        if (null != caseCommonElementBean.getContributor()) {
            // answer_sign_before is used as a format string with the contributor's name filled in,
            // and the same name is then passed as the keyword to color inside the result.
            String res = String.format(AppInit.getInstance().getString(R.string.answer_sign_before), caseCommonElementBean.getContributor().getName());
            TextViewUtils.setSpannedText(treatmentPlanHolder.doctorView, TextSpanHelper.colorKeywordNew(context, res, caseCommonElementBean.getContributor().getName(), R.color.common_main_color));
        } else {
            // With no contributor, the text is cleared so a recycled row does not show the
            // previous contributor's name.
            treatmentPlanHolder.doctorView.setText("");
        }

        // The click is bound to the apply view only, not to the whole row.
        setOnItemClick(position, treatmentPlanHolder.applyView);
    }

    class TreatmentPlanHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;

        TextView doctorView;
        TextView answerCountView;

        TextView applyView;

        TreatmentPlanHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.tv_content);
            doctorView = itemView.findViewById(R.id.tv_doctor);
            answerCountView = itemView.findViewById(R.id.tv_answer_count);
            applyView = itemView.findViewById(R.id.tv_apply);
        }
    }

    /**
     * Reserves width pixels of horizontal space inside a text run and paints nothing visible
     * there.
     */
    class BlankSpacerSpan extends ReplacementSpan {
        private final int width;

        private BlankSpacerSpan(int width) {
            this.width = width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            int color;
            Paint.Style style;
            // Saves the paint's style and color before drawing and restores them afterwards, so
            // text after the span is drawn with the original paint.
            Paint.Style tempStyle = paint.getStyle();
            color = paint.getColor();
            style = Paint.Style.FILL;
            paint.setStyle(style);
            paint.setColor(Color.TRANSPARENT);
            // Fills a transparent rectangle from x to x + width between top and bottom, so the
            // area stays visually blank.
            canvas.drawRect(x, top, x + width, bottom, paint);
            paint.setStyle(tempStyle);
            paint.setColor(color);

        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Reports width whatever characters the span covers, and leaves fm unchanged so the
            // line height follows the surrounding text.
            return width;
        }
    }
}
