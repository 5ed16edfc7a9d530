/*
 * Renders one kind of case contribution per list, chosen by the viewType string: diagnoses,
 * treatments, essential points, or doubt-and-answer pairs. getLayoutId, getViewHolder and
 * onBindView all switch on that one field, so it must be set before rows are created, and every
 * row of an adapter uses the same holder class. Each row shows the contributor's avatar, name and
 * tags, a type-specific body, and an accept button. Tapping accept restyles the button, sets
 * isSelected on the row's bean and passes the row's position to the view given through
 * setDoubtDiseaseView; onBindView redraws either look from isSelected so it survives recycling.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.DoubtAndAnswerPayloadBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;
import com.galdalix.expert.cases.view.widget.CasePopShowDoubtDiseaseView;

import java.util.List;

public class CaseDiseaseHelpAdapter extends BaseRecyclerViewAdapter<CaseCommonElementBean> {

    /**
     * Keeps the constructor's context in a public field; the methods in this class read the
     * inherited context field instead.
     */
    public Context hostContext;
    /**
     * These four keys are the only values the switches in getLayoutId, getViewHolder and
     * onBindView recognise; any other string gets layout id 0, a diagnosis holder with no accept
     * listener, and a bind that does nothing.
     */
    public static final String DIAGNOSIS_TYPE = "DIAGNOSIS";
    public static final String TREATMENT_TYPE = "TREATMENT";
    public static final String ESSENTIAL_POINT_TYPE = "ESSENTIAL_POINT";
    public static final String DOUBT_AND_ANSWER_TYPE = "DOUBT_AND_ANSWER";
    /**
     * Read by layout inflation, holder creation and binding, and defaults to diagnosis. If it
     * changes after holders exist, the old holders are of another class and the cast in onBindView
     * throws ClassCastException.
     */
    private String viewType = DIAGNOSIS_TYPE;
    /**
     * Receives the position of each accepted row through addItemAt; it must be set before the
     * first accept tap, because all four click handlers call it without a null check.
     */
    public CasePopShowDoubtDiseaseView doubtDiseaseView;
    public CaseDiseaseHelpAdapter(Context context, @NonNull List<CaseCommonElementBean> list) {
        super(context, list);
        hostContext = context;
    }

    @Override
    protected int getLayoutId() {
        // Diagnosis and essential-point rows inflate the same layout, whose tv_content_solve both
        // holders use as their single body; treatment rows need the ll_add_treatment container,
        // and doubt rows need separate doubt and answer text views.
        switch (viewType) {
            case DIAGNOSIS_TYPE:
               return R.layout.case_item_solve_solution_view;
            case TREATMENT_TYPE:
               return R.layout.case_item_treatment_way_view;
            case ESSENTIAL_POINT_TYPE:
                return R.layout.case_item_solve_solution_view;
            case DOUBT_AND_ANSWER_TYPE:
                return R.layout.case_item_doubt_question;
        }
        // Reached only for a viewType outside the four keys.
        return 0;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View itemView) {
        // The accept listener is attached once here, when the holder is created, not on every
        // bind, so a recycled holder keeps a single listener; each handler reads the holder's
        // adapter position at tap time, so it follows the row the holder currently shows.
        switch (viewType) {
            case DIAGNOSIS_TYPE:
                DiagnosisViewHolder diagnosisViewHolder = new DiagnosisViewHolder(itemView);
                diagnosisViewHolder.acceptLayout.setOnClickListener(v -> onAcceptDiagnosisClick(diagnosisViewHolder, v));
                return diagnosisViewHolder;
            case TREATMENT_TYPE:
                TreatmentViewHolder treatmentViewHolder = new TreatmentViewHolder(itemView);
                treatmentViewHolder.acceptLayout.setOnClickListener(v -> onAcceptTreatmentClick(treatmentViewHolder, v));
                return treatmentViewHolder;
            case ESSENTIAL_POINT_TYPE:
                EssentialPointViewHolder essentialPointViewHolder = new EssentialPointViewHolder(itemView);
                essentialPointViewHolder.acceptLayout.setOnClickListener(v -> onAcceptEssentialPointClick(essentialPointViewHolder, v));
                return essentialPointViewHolder;
            case DOUBT_AND_ANSWER_TYPE:
                DoubtAnswerViewHolder doubtAnswerViewHolder = new DoubtAnswerViewHolder(itemView);
                doubtAnswerViewHolder.acceptLayout.setOnClickListener(v -> onAcceptDoubtClick(doubtAnswerViewHolder, v));
                return doubtAnswerViewHolder;
            default:
                // This fallback holder gets no accept listener, and onBindView's default branch
                // binds nothing into it.
                return new DiagnosisViewHolder(itemView);
        }


    }

    /* ----------------------------功能点击实现------------------------------*/

    /**
     * 诊断接纳点击事件
     * @param holder
     * @param view
     */
    private void onAcceptDiagnosisClick(DiagnosisViewHolder holder, View view) {
        // Applies the same accepted styling that onBindView uses for rows whose isSelected is
        // true, so a row looks the same before and after it is rebound.
        holder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
        holder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
        holder.acceptText.setText(context.getString(R.string.case_accept_over));
        holder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
        // Storing the flag on the bean is what lets onBindView restore the accepted look after the
        // row scrolls away and back.
        list.get(holder.getAdapterPosition()).isSelected = true;
        // Sends the same adapter position to the popup view; tapping the third row, for example,
        // passes 2. Nothing in this class clears the flag, so an accepted row stays accepted.
        doubtDiseaseView.addItemAt(holder.getAdapterPosition());
    }

    /**
     * 治疗方式接纳点击事件
     * @param holder
     * @param view
     */
    private void onAcceptTreatmentClick(TreatmentViewHolder holder, View view) {
        // Same steps as the diagnosis handler: restyle the button, flag the bean, then report the
        // position to the popup view.
        holder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
        holder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
        holder.acceptText.setText(context.getString(R.string.case_accept_over));
        holder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
        list.get(holder.getAdapterPosition()).isSelected = true;
        doubtDiseaseView.addItemAt(holder.getAdapterPosition());
    }

    /**
     * 控诊要点接纳点击事件
     * @param holder
     * @param view
     */
    private void onAcceptEssentialPointClick(EssentialPointViewHolder holder, View view) {
        // Identical to the diagnosis and treatment handlers; only the holder type differs.
        holder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
        holder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
        holder.acceptText.setText(context.getString(R.string.case_accept_over));
        holder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
        list.get(holder.getAdapterPosition()).isSelected = true;
        doubtDiseaseView.addItemAt(holder.getAdapterPosition());
    }

    /**
     * 疑问解答接纳点击事件
     * @param holder
     * @param view
     */
    private void onAcceptDoubtClick(DoubtAnswerViewHolder holder, View view) {
        //状态置为接纳
        holder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
        // Icon, text and colour here match the accepted branch of onBindView for doubt rows.
        holder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
        holder.acceptText.setText(context.getString(R.string.case_accept_over));
        holder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
        // Flag and position report mirror the other three handlers, so popup positions refer to
        // this adapter's list order.
        list.get(holder.getAdapterPosition()).isSelected = true;
        doubtDiseaseView.addItemAt(holder.getAdapterPosition());
    }

    /* ----------------------------以下为实现具体功能的ViewHolder------------------------------*/
    static class DiagnosisViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView doctorNameText;
        TextView infoTypeText;
        TextView contentText;
        TextView acceptText;
        ConstraintLayout itemLayout;
        LinearLayout acceptLayout;
        ImageView acceptIcon;

        /**
         * Looks up every view once, when the holder is created; the ids come from the layout
         * shared with essential-point rows, and findViewById returns null for an id the layout
         * lacks.
         */
        DiagnosisViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_doctor_header);
            doctorNameText = itemView.findViewById(R.id.tv_doctor_name_help);
            infoTypeText = itemView.findViewById(R.id.tv_info_type);
            contentText = itemView.findViewById(R.id.tv_content_solve);
            acceptText = itemView.findViewById(R.id.tv_accept_solve);
            itemLayout = itemView.findViewById(R.id.cl_item);
            acceptLayout = itemView.findViewById(R.id.ll_accept_solve);
            acceptIcon = itemView.findViewById(R.id.iv_accept_solve);
        }
    }

    /**
     * Uses the same ids as the other holders except for the body, which is a container that
     * onBindView empties and refills on each bind.
     */
    static class TreatmentViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView doctorNameText;
        TextView infoTypeText;
        LinearLayout treatmentContainer;
        TextView acceptText;
        ConstraintLayout itemLayout;
        LinearLayout acceptLayout;
        ImageView acceptIcon;

        TreatmentViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_doctor_header);
            doctorNameText = itemView.findViewById(R.id.tv_doctor_name_help);
            infoTypeText = itemView.findViewById(R.id.tv_info_type);
            treatmentContainer = itemView.findViewById(R.id.ll_add_treatment);
            acceptText = itemView.findViewById(R.id.tv_accept_solve);
            itemLayout = itemView.findViewById(R.id.cl_item);
            acceptLayout = itemView.findViewById(R.id.ll_accept_solve);
            acceptIcon = itemView.findViewById(R.id.iv_accept_solve);
        }

    }

    /**
     * Field-for-field the same as DiagnosisViewHolder, but a separate class, so onBindView's
     * essential-point branch casts to this type.
     */
    static class EssentialPointViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView doctorNameText;
        TextView infoTypeText;
        TextView contentText;
        TextView acceptText;
        ConstraintLayout itemLayout;
        LinearLayout acceptLayout;
        ImageView acceptIcon;

        EssentialPointViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_doctor_header);
            doctorNameText = itemView.findViewById(R.id.tv_doctor_name_help);
            infoTypeText = itemView.findViewById(R.id.tv_info_type);
            contentText = itemView.findViewById(R.id.tv_content_solve);
            acceptText = itemView.findViewById(R.id.tv_accept_solve);
            itemLayout = itemView.findViewById(R.id.cl_item);
            acceptLayout = itemView.findViewById(R.id.ll_accept_solve);
            acceptIcon = itemView.findViewById(R.id.iv_accept_solve);
        }
    }

    /**
     * Replaces the single body view with separate doubt and answer text views, each filled with a
     * prefixed string whose start is bold.
     */
    static class DoubtAnswerViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView doctorNameText;
        TextView infoTypeText;
        TextView doubtText;
        TextView answerText;
        TextView acceptText;
        ConstraintLayout itemLayout;
        LinearLayout acceptLayout;
        ImageView acceptIcon;

        DoubtAnswerViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_doctor_header);
            doctorNameText = itemView.findViewById(R.id.tv_doctor_name_help);
            infoTypeText = itemView.findViewById(R.id.tv_info_type);
            doubtText = itemView.findViewById(R.id.tv_doubt_item);
            answerText = itemView.findViewById(R.id.tv_answer_item);
            acceptText = itemView.findViewById(R.id.tv_accept_solve);
            itemLayout = itemView.findViewById(R.id.cl_item);
            acceptLayout = itemView.findViewById(R.id.ll_accept_solve);
            acceptIcon = itemView.findViewById(R.id.iv_accept_solve);
        }
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped entirely while the list is empty.
        if (list.size() > 0) {
            CaseCommonElementBean item = list.get(position);
            // Each branch casts to the holder class that getViewHolder created for the same
            // viewType.
            switch (viewType) {
                case DIAGNOSIS_TYPE:
                    DiagnosisViewHolder diagnosisViewHolder = (DiagnosisViewHolder) holder;
                    // Avatar, name and tags are drawn only when a contributor is present;
                    // otherwise these three views are left untouched.
                    if (null != item.getContributor()) {
                        //设置头像
                        ImageLoader.loadCircleAvatar(context, item.getContributor().getProfileImage(), diagnosisViewHolder.headerImage);
                        //名字
                        TextViewUtils.setText(diagnosisViewHolder.doctorNameText, item.getContributor().getName());
                        //标签
                        TextViewUtils.setTags(context, diagnosisViewHolder.infoTypeText, item.getContributor().getTags());
                    }
                    //设置内容
                    if (null != item.getDiagnosisPayload()) {
                        // Body text is set only when a diagnosis payload exists; without one the
                        // content view is not touched.
                        TextViewUtils.setText(diagnosisViewHolder.contentText, item.getDiagnosisPayload().getDiagnosis());
                    }
                    //设置是否展示接纳按钮
                    diagnosisViewHolder.acceptLayout.setVisibility(View.VISIBLE);//可操作
                    //设置是否接纳
                    if (item.isSelected) {
                        //状态置为接纳
                        diagnosisViewHolder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
                        // Matches the styling applied by onAcceptDiagnosisClick, so a row accepted
                        // just now and a rebound accepted row look alike.
                        diagnosisViewHolder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
                        diagnosisViewHolder.acceptText.setText(context.getString(R.string.case_accept_over));
                        diagnosisViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
                    } else {
                        //状态置为未接纳
                        diagnosisViewHolder.acceptLayout.setBackground(null);
                        // The unaccepted look clears the background and icon explicitly, because a
                        // recycled holder may still carry the accepted styling of another row.
                        diagnosisViewHolder.acceptIcon.setImageDrawable(null);
                        diagnosisViewHolder.acceptText.setText(context.getString(R.string.case_accept));
                        diagnosisViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_main_color));
                    }
                    break;
                case TREATMENT_TYPE:
                    // This branch reads the contributor with no null check, so treatment beans
                    // must carry one.
                    TreatmentViewHolder treatmentViewHolder = (TreatmentViewHolder) holder;
                    //设置头像
                    ImageLoader.loadCircleAvatar(context, item.getContributor().getProfileImage(), treatmentViewHolder.headerImage);
                    //名字
                    TextViewUtils.setText(treatmentViewHolder.doctorNameText, item.getContributor().getName());
                    //标签
                    TextViewUtils.setTags(context, treatmentViewHolder.infoTypeText, item.getContributor().getTags());
                    //设置内容
                    // Clears any view added on an earlier bind of this recycled holder, so
                    // each row shows at most one medication view.
                    treatmentViewHolder.treatmentContainer.removeAllViews();
                    // The payload and its stage list must both be non-null; otherwise the
                    // container stays empty after the clear above.
                    if (null != item.getTreatmentPayload() && null != item.getTreatmentPayload().getStagesV2()) {
                        // A new medication view is built on every bind, made transparent and given
                        // the stage list before it is added to the cleared container.
                        CaseMedicationViewShowV4 medicationView = new CaseMedicationViewShowV4(context);
                        medicationView.setTransparent(true);
                        medicationView.setStages(item.getTreatmentPayload().getStagesV2());
                        treatmentViewHolder.treatmentContainer.addView(medicationView);
                    }
                    //设置是否展示接纳按钮
                    treatmentViewHolder.acceptLayout.setVisibility(View.VISIBLE);//可操作
                    //设置是否接纳
                    if (item.isSelected) {
                        //状态置为接纳
                        treatmentViewHolder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
                        // Same accepted styling as the treatment click handler.
                        treatmentViewHolder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
                        treatmentViewHolder.acceptText.setText(context.getString(R.string.case_accept_over));
                        treatmentViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
                    } else {
                        //状态置为未接纳
                        treatmentViewHolder.acceptLayout.setBackground(null);
                        // Reset to the unaccepted look so a recycled holder drops any accepted
                        // styling, as in the diagnosis branch.
                        treatmentViewHolder.acceptIcon.setImageDrawable(null);
                        treatmentViewHolder.acceptText.setText(context.getString(R.string.case_accept));
                        treatmentViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_main_color));
                    }
                    break;
                case ESSENTIAL_POINT_TYPE:
                    // Same flow as the diagnosis branch, with the body text taken from the
                    // essential-point payload.
                    EssentialPointViewHolder essentialPointViewHolder = (EssentialPointViewHolder) holder;
                    if (null != item.getContributor()) {
                        //设置头像
                        ImageLoader.loadCircleAvatar(context, item.getContributor().getProfileImage(), essentialPointViewHolder.headerImage);
                        //名字
                        TextViewUtils.setText(essentialPointViewHolder.doctorNameText, item.getContributor().getName());
                        //标签
                        TextViewUtils.setTags(context, essentialPointViewHolder.infoTypeText, item.getContributor().getTags());
                    }
                    //设置内容
                    if (null != item.getEssentialPointPayload()) {
                        // Set only when the essential-point payload exists; otherwise the body
                        // view is left as it was.
                        TextViewUtils.setText(essentialPointViewHolder.contentText, item.getEssentialPointPayload().getEssentialPoint());
                    }
                    //设置是否展示接纳按钮
                    essentialPointViewHolder.acceptLayout.setVisibility(View.VISIBLE);//可操作
                    //设置是否接纳
                    if (item.isSelected) {
                        //状态置为接纳
                        essentialPointViewHolder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
                        // Same accepted styling as onAcceptEssentialPointClick.
                        essentialPointViewHolder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
                        essentialPointViewHolder.acceptText.setText(context.getString(R.string.case_accept_over));
                        essentialPointViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
                    } else {
                        //状态置为未接纳
                        essentialPointViewHolder.acceptLayout.setBackground(null);
                        // Clears the icon as part of the unaccepted reset for recycled holders.
                        essentialPointViewHolder.acceptIcon.setImageDrawable(null);
                        essentialPointViewHolder.acceptText.setText(context.getString(R.string.case_accept));
                        essentialPointViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_main_color));
                    }
                    break;
                case DOUBT_AND_ANSWER_TYPE:
                    // Doubt rows fill two text views from one payload bean, each built the same
                    // way.
                    DoubtAnswerViewHolder doubtAnswerViewHolder = (DoubtAnswerViewHolder) holder;
                    if (null != item.getContributor()) {
                        //设置头像
                        ImageLoader.loadCircleAvatar(context, item.getContributor().getProfileImage(), doubtAnswerViewHolder.headerImage);
                        //名字
                        TextViewUtils.setText(doubtAnswerViewHolder.doctorNameText, item.getContributor().getName());
                        //标签
                        TextViewUtils.setTags(context, doubtAnswerViewHolder.infoTypeText, item.getContributor().getTags());
                    }
                    //设置疑问
                    DoubtAndAnswerPayloadBean doubtAndAnswerPayloadBean = item.getDoubtAndAnswerPayload();
                    // The doubt line is built only when the doubt object exists and its text is
                    // not empty; otherwise the view is cleared.
                    if (null != doubtAndAnswerPayloadBean.getDoubt() && !StringUtils.isEmpty(doubtAndAnswerPayloadBean.getDoubt().getDoubt())) {
                        // The prefix resource comes first, then the doubt text, so the bold range
                        // below is measured from the start of the prefix.
                        StringBuilder doubtText = new StringBuilder(context.getString(R.string.common_doubt_m)).append(doubtAndAnswerPayloadBean.getDoubt().getDoubt());
                        // Bolds the fixed range 0 to 3 at the front of the combined text, where
                        // the prefix sits; the range does not follow the prefix resource's length.
                        SpannableString spannableString = TextSpanHelper.boldRange(doubtText, 0, 3);
                        // The styled text goes through TextViewUtils, not setText, because it
                        // carries a span.
                        TextViewUtils.setSpannableText(doubtAnswerViewHolder.doubtText, spannableString);
                    } else {
                        // Cleared rather than left alone, so text from a row previously bound to
                        // this holder does not remain.
                        doubtAnswerViewHolder.doubtText.setText("");
                    }
                    //设置答案
                    if (null != doubtAndAnswerPayloadBean.getAnswer() && !StringUtils.isEmpty(doubtAndAnswerPayloadBean.getAnswer().getAnswer())) {
                        // The answer line follows the same rule: prefix resource, then the answer,
                        // with the fixed bold range 0 to 3, or an empty string when there is no
                        // answer.
                        StringBuilder answerText = new StringBuilder(context.getString(R.string.common_answer_m)).append(doubtAndAnswerPayloadBean.getAnswer().getAnswer());
                        SpannableString spannableString = TextSpanHelper.boldRange(answerText, 0, 3);
                        TextViewUtils.setSpannableText(doubtAnswerViewHolder.answerText, spannableString);
                    } else {
                        doubtAnswerViewHolder.answerText.setText("");
                    }
                    //设置是否展示接纳按钮
                    doubtAnswerViewHolder.acceptLayout.setVisibility(View.VISIBLE);//可操作
                    //设置是否接纳
                    if (item.isSelected) {
                        //状态置为接纳
                        doubtAnswerViewHolder.acceptLayout.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
                        // Same accepted styling as onAcceptDoubtClick.
                        doubtAnswerViewHolder.acceptIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.common_case_is_accept));
                        doubtAnswerViewHolder.acceptText.setText(context.getString(R.string.case_accept_over));
                        doubtAnswerViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_font_third_class));
                    } else {
                        //状态置为未接纳
                        doubtAnswerViewHolder.acceptLayout.setBackground(null);
                        // Unaccepted reset, as in the other branches.
                        doubtAnswerViewHolder.acceptIcon.setImageDrawable(null);
                        doubtAnswerViewHolder.acceptText.setText(context.getString(R.string.case_accept));
                        doubtAnswerViewHolder.acceptText.setTextColor(context.getResources().getColor(R.color.common_main_color));
                    }
                    break;
                default:
                    // An unrecognised view type binds nothing.
                    break;
            }


        }

    }

    /**
     * Must be called before any accept tap, since every click handler calls addItemAt on this
     * view.
     */
    public void setDoubtDiseaseView(CasePopShowDoubtDiseaseView view) {
        this.doubtDiseaseView = view;
    }

    /**
     * Call before the adapter creates rows. This does not refresh rows that already exist, yet
     * getLayoutId, getViewHolder and onBindView all read the new value.
     */
    public void setViewType(String type) {
        this.viewType = type;
    }
}
