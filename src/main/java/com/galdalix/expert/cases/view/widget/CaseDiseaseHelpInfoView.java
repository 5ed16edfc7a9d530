/*
 * A FrameLayout card that shows help content for one disease in four sections: diagnoses,
 * treatments, essential points and doubt-and-answer pairs, each taken from its own list in a
 * MedBrainElementBean. It starts hidden, and setData decides whether it shows, then rebuilds each
 * section from at most the first two items of its list and gives every row the accepted look
 * through afterAccept. setDiseaseName has to be called before setData for the title to carry that
 * name, and the same stored name is what the click handlers from setPopViewShow pass to
 * CasePopShowDoubtDiseaseView.showFor, together with a section code from 1 to 4. A tap on the
 * header toggle switches the content between a fixed 240dp height and wrap-content.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.common.base.model.cases.DoubtAndAnswerPayloadBean;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * 疾病帮助信息视图
 */
public class CaseDiseaseHelpInfoView extends FrameLayout {

    /**
     * Starts true, so the first tap on the toggle takes the collapse branch.
     */
    private boolean expanded = true;
    private HelpInfoViewHolder viewHolder;
    /**
     * Defaults to an empty string so the title and the popup calls get a value even when
     * setDiseaseName was never called.
     */
    private String diseaseName = "";

    /**
     * Looks up the card's views once, right after inflation. Each section pairs a ConstraintLayout
     * Group, whose visibility setData switches, with an AutoLinearView that setData fills with row
     * views.
     */
    static class HelpInfoViewHolder {
        TextView tvDiseaseName;
        Group groupSolveIdea;
        AutoLinearView llSolveIdea;
        Group groupTreatmentSolution;
        AutoLinearView llTreatmentSolution;
        Group groupMedicalImport;
        AutoLinearView llMedicalImport;
        Group groupUsualDoubtAnswer;
        AutoLinearView llUsualDoubtAnswer;
        TextView tvControlOpenScale;
        ImageView ivControlOpenScale;
        ConstraintLayout clContent;
        TextView tvSubmitNoDoubt;
        LinearLayout llOpenScale;

        HelpInfoViewHolder(View v) {
            tvDiseaseName = v.findViewById(R.id.tv_help_info_disease_name);
            groupSolveIdea = v.findViewById(R.id.group_solve_idea);
            llSolveIdea = v.findViewById(R.id.ll_solve_idea);
            groupTreatmentSolution = v.findViewById(R.id.group_treatment_solution);
            llTreatmentSolution = v.findViewById(R.id.ll_treatment_solution);
            groupMedicalImport = v.findViewById(R.id.group_medical_import);
            llMedicalImport = v.findViewById(R.id.ll_medical_import);
            groupUsualDoubtAnswer = v.findViewById(R.id.group_usual_doubt_answer);
            llUsualDoubtAnswer = v.findViewById(R.id.ll_usual_doubt_answer);
            tvControlOpenScale = v.findViewById(R.id.tv_control_open_scale);
            ivControlOpenScale = v.findViewById(R.id.iv_control_open_scale);
            clContent = v.findViewById(R.id.cl_content);
            tvSubmitNoDoubt = v.findViewById(R.id.tv_submit_no_doubt);
            llOpenScale = v.findViewById(R.id.ll_open_scale);
        }

    }

    public CaseDiseaseHelpInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CaseDiseaseHelpInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CaseDiseaseHelpInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout as a child of this frame, which
        // is why the holder can find the ids by searching from this view.
        LayoutInflater.from(context).inflate(R.layout.case_disease_help_info_view, this);

        viewHolder = new HelpInfoViewHolder(this);
        // Kept hidden until setData receives at least one non-empty list.
        setVisibility(View.GONE);
        // The constructor's context is captured here and later used by toggleExpand for its
        // strings and drawables.
        viewHolder.llOpenScale.setOnClickListener(view -> toggleExpand(context, view));
    }


    /**
     * 列表为null或为空时返回true
     */
    private boolean isListEmpty(List list) {
        // Takes a raw List so that the four differently typed bean lists can share one check; a
        // null list and a size of 0 both count as empty.
        if (list == null || list.size() < 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取确认无疑问的View
     */
    public TextView getTvSubmitNoDoubt() {
        // Hands the confirm button to the caller so it can attach its own handling; this class
        // sets no listener on it.
        return viewHolder.tvSubmitNoDoubt;
    }

    /**
     * 设置数据
     */
    public void setData(MedBrainElementBean medBrainElementBean) {
        // A null bean hides the card and returns before any section is cleared, so rows built by
        // an earlier call stay in their containers.
        if (medBrainElementBean == null) {
            setVisibility(View.GONE);
            return;
        }

        // The card is hidden only when all four lists are null or empty. For example, an empty
        // DIAGNOSIS list with one TREATMENT item keeps the card visible, and only the treatment
        // section shows.
        if (isListEmpty(medBrainElementBean.getDIAGNOSIS()) && isListEmpty(medBrainElementBean.getTREATMENT())
                && isListEmpty(medBrainElementBean.getESSENTIAL_POINT()) && isListEmpty(medBrainElementBean.getDOUBT_AND_ANSWER())) {
            //四个数据都为空,不显示控件
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        //设置基本信息
        TextViewUtils.setText(viewHolder.tvDiseaseName, this.diseaseName);

        //填充提出的解决办法
        if (medBrainElementBean.getDIAGNOSIS() != null) {
            // Clears the rows from any previous call so that repeated setData calls do not stack
            // duplicates.
            viewHolder.llSolveIdea.removeAllViews();
            // Caps the section at two rows: 5 diagnoses give 2 rows, 1 gives 1, and 0 gives no
            // rows and hides the group.
            int size = medBrainElementBean.getDIAGNOSIS().size() > 2 ? 2 : medBrainElementBean.getDIAGNOSIS().size();
            if (size == 0) {
                viewHolder.groupSolveIdea.setVisibility(View.GONE);
            } else {
                viewHolder.groupSolveIdea.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                MedBrainElementBean.DIAGNOSISBean diagnosisBean = medBrainElementBean.getDIAGNOSIS().get(i);
                // The row is inflated without a parent, so the layout_* attributes on the item's
                // root are not applied against the container.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_solve_solution_view, null);
                SolveItemViewHolder solveItemViewHolder = new SolveItemViewHolder(view);
                // When the contributor is null, the avatar, name and tags keep whatever the item
                // layout shows.
                if (diagnosisBean.getContributor() != null) {
                    ImageLoader.loadImageDefault(getContext(), diagnosisBean.getContributor().getProfileImage(), solveItemViewHolder.ivDoctorHeader);
                    TextViewUtils.setText(solveItemViewHolder.tvDoctorName, diagnosisBean.getContributor().getName());
                    TextViewUtils.showTags(getContext(), solveItemViewHolder.tvInfoType, diagnosisBean.getContributor().getTags());
                }
                if (diagnosisBean.getDiagnosisPayload() != null) {
                    TextViewUtils.setText(solveItemViewHolder.tvContent, diagnosisBean.getDiagnosisPayload().getDiagnosis());
                }
                // Removes the row's own background so that the rows sit on the card's background.
                solveItemViewHolder.clItem.setBackground(null);
                // Every row that is built gets the accepted state; nothing here looks at the item
                // to decide this.
                afterAccept(solveItemViewHolder.tvAccept, solveItemViewHolder.ivAccept, solveItemViewHolder.llAccept);
                viewHolder.llSolveIdea.addView(view);
            }
        } else {
            // A null list is handled like an empty one: old rows are removed and the section is
            // hidden.
            viewHolder.llSolveIdea.removeAllViews();
            viewHolder.groupSolveIdea.setVisibility(View.GONE);
        }
        //填充治疗方案
        if (medBrainElementBean.getTREATMENT() != null) {
            viewHolder.llTreatmentSolution.removeAllViews();
            // The same two-row cap as the diagnosis section applies here.
            int size = medBrainElementBean.getTREATMENT().size() > 2 ? 2 : medBrainElementBean.getTREATMENT().size();
            if (size == 0) {
                viewHolder.groupTreatmentSolution.setVisibility(View.GONE);
            } else {
                viewHolder.groupTreatmentSolution.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                MedBrainElementBean.TREATMENTBean treatmentBean = medBrainElementBean.getTREATMENT().get(i);
                // Treatment rows use their own layout and show medication stages inside
                // llAddTreatment instead of a text field.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_treatment_way_view, null);
                TreatmentItemViewHolder treatmentItemViewHolder = new TreatmentItemViewHolder(view);
                if (treatmentBean.getContributor() != null) {
                    ImageLoader.loadImageDefault(getContext(), treatmentBean.getContributor().getProfileImage(), treatmentItemViewHolder.ivDoctorHeader);
                    TextViewUtils.setText(treatmentItemViewHolder.tvDoctorName, treatmentBean.getContributor().getName());
                    TextViewUtils.showTags(getContext(), treatmentItemViewHolder.tvInfoType, treatmentBean.getContributor().getTags());
                }
                if (treatmentBean.getTreatmentPayload() != null) {
                    if (treatmentBean.getTreatmentPayload().getStagesV2() != null) {
                        // Each row gets its own CaseMedicationViewShowV4 built from getStagesV2.
                        // When the payload or its stages are null, llAddTreatment stays empty.
                        CaseMedicationViewShowV4 caseMedicationViewShowV4 = new CaseMedicationViewShowV4(getContext());
                        caseMedicationViewShowV4.setStages(treatmentBean.getTreatmentPayload().getStagesV2());
                        treatmentItemViewHolder.llAddTreatment.addView(caseMedicationViewShowV4);
                    }
                }
                afterAccept(treatmentItemViewHolder.tvAccept, treatmentItemViewHolder.ivAccept, treatmentItemViewHolder.llAccept);
                treatmentItemViewHolder.clItem.setBackground(null);
                viewHolder.llTreatmentSolution.addView(view);
            }
        } else {
            viewHolder.llTreatmentSolution.removeAllViews();
            viewHolder.groupTreatmentSolution.setVisibility(View.GONE);
        }
        //填充关键要点
        if (medBrainElementBean.getESSENTIAL_POINT() != null) {
            viewHolder.llMedicalImport.removeAllViews();
            int size = medBrainElementBean.getESSENTIAL_POINT().size() > 2 ? 2 : medBrainElementBean.getESSENTIAL_POINT().size();
            if (size == 0) {
                viewHolder.groupMedicalImport.setVisibility(View.GONE);
            } else {
                viewHolder.groupMedicalImport.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                MedBrainElementBean.ESSENTIALPOINTBean essentialpointBean = medBrainElementBean.getESSENTIAL_POINT().get(i);
                // Essential-point rows reuse the diagnosis row layout and holder, and their text
                // comes from getEssentialPoint.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_solve_solution_view, null);
                SolveItemViewHolder solveItemViewHolder = new SolveItemViewHolder(view);
                if (essentialpointBean.getContributor() != null) {
                    ImageLoader.loadImageDefault(getContext(), essentialpointBean.getContributor().getProfileImage(), solveItemViewHolder.ivDoctorHeader);
                    TextViewUtils.setText(solveItemViewHolder.tvDoctorName, essentialpointBean.getContributor().getName());
                    TextViewUtils.showTags(getContext(), solveItemViewHolder.tvInfoType, essentialpointBean.getContributor().getTags());
                }
                if (essentialpointBean.getEssentialPointPayload() != null) {
                    TextViewUtils.setText(solveItemViewHolder.tvContent, essentialpointBean.getEssentialPointPayload().getEssentialPoint());
                }
                afterAccept(solveItemViewHolder.tvAccept, solveItemViewHolder.ivAccept, solveItemViewHolder.llAccept);
                solveItemViewHolder.clItem.setBackground(null);
                viewHolder.llMedicalImport.addView(view);
            }
        } else {
            viewHolder.llMedicalImport.removeAllViews();
            viewHolder.groupMedicalImport.setVisibility(View.GONE);
        }
        //填充疑与问
        if (medBrainElementBean.getDOUBT_AND_ANSWER() != null) {
            viewHolder.llUsualDoubtAnswer.removeAllViews();
            // The group's visibility follows the capped item count, not the number of rows
            // actually added.
            int size = medBrainElementBean.getDOUBT_AND_ANSWER().size() > 2 ? 2 : medBrainElementBean.getDOUBT_AND_ANSWER().size();
            if (size == 0) {
                viewHolder.groupUsualDoubtAnswer.setVisibility(View.GONE);
            } else {
                viewHolder.groupUsualDoubtAnswer.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_doubt_question, null);
                MedBrainElementBean.DOUBTANDANSWERBean doubtandanswerBean = medBrainElementBean.getDOUBT_AND_ANSWER().get(i);
                // Items with a null payload are skipped without adding a row. For example, two
                // items that both lack a payload leave the group visible with no rows in it.
                if (doubtandanswerBean.getDoubtAndAnswerPayload() != null) {
                    DoubtItemViewHolder doubtitemViewHolder = new DoubtItemViewHolder(view);
                    if (doubtandanswerBean.getContributor() != null) {
                        ImageLoader.loadImageDefault(getContext(), doubtandanswerBean.getContributor().getProfileImage(), doubtitemViewHolder.ivDoctorHeader);
                        TextViewUtils.setText(doubtitemViewHolder.tvDoctorName, doubtandanswerBean.getContributor().getName());
                        TextViewUtils.showTags(getContext(), doubtitemViewHolder.tvInfoType, doubtandanswerBean.getContributor().getTags());
                    }
                    DoubtAndAnswerPayloadBean doubtAndAnswerPayloadBean = doubtandanswerBean.getDoubtAndAnswerPayload();
                    if (doubtAndAnswerPayloadBean.getDoubt() != null && !StringUtils.isEmpty(doubtAndAnswerPayloadBean.getDoubt().getDoubt())) {
                        // Prefixes the doubt text with the common_doubt_m string and bolds
                        // characters 0 to 3 of the combined text. The range is fixed and does not
                        // follow the prefix's length. An empty doubt leaves tvDoubt as inflated.
                        SpannableString spannableStringTemp = TextSpanHelper.boldRange(new StringBuilder(getContext().getString(R.string.common_doubt_m)).append(doubtAndAnswerPayloadBean.getDoubt().getDoubt()), 0, 3);
                        TextViewUtils.setSpannedText(doubtitemViewHolder.tvDoubt, spannableStringTemp);
                    }
                    if (doubtAndAnswerPayloadBean.getAnswer() != null && !StringUtils.isEmpty(doubtAndAnswerPayloadBean.getAnswer().getAnswer())) {
                        // Builds the answer line the same way, using the common_answer_m prefix
                        // and the same fixed bold range of 0 to 3.
                        SpannableString spannableStringTemp = TextSpanHelper.boldRange(new StringBuilder(getContext().getString(R.string.common_answer_m)).append(doubtAndAnswerPayloadBean.getAnswer().getAnswer()), 0, 3);
                        TextViewUtils.setSpannedText(doubtitemViewHolder.tvAnswer, spannableStringTemp);
                    }
                    afterAccept(doubtitemViewHolder.tvAccept, doubtitemViewHolder.ivAccept, doubtitemViewHolder.llAccept);
                    doubtitemViewHolder.clItem.setBackground(null);
                    viewHolder.llUsualDoubtAnswer.addView(view);
                }
            }
        } else {
            viewHolder.llUsualDoubtAnswer.removeAllViews();
            viewHolder.groupUsualDoubtAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置疾病名称
     */
    public void setDiseaseName(String diseaseName) {
        // Only stores the name; it takes effect on the next setData call and on later popup
        // clicks.
        this.diseaseName = diseaseName;
    }


    /**
     * Each tap replaces clContent's layout params with fresh ConstraintLayout.LayoutParams, then
     * updates the label and arrow to show the action the next tap will perform.
     */
    private void toggleExpand(Context context, View view) {
        if (expanded) {
            //缩小化
            ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 240.0f));
            viewHolder.clContent.setLayoutParams(clp);
            TextViewUtils.setText(viewHolder.tvControlOpenScale, context.getString(R.string.case_open_text));
            viewHolder.ivControlOpenScale.setImageDrawable(context.getResources().getDrawable(R.drawable.common_icon_down_jiantou));
            // The flag is flipped only after the views are updated, so the next tap takes the
            // other branch.
            expanded = false;
        } else {
            //展开
            ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.clContent.setLayoutParams(clp);
            TextViewUtils.setText(viewHolder.tvControlOpenScale, context.getString(R.string.doctor_show_fold));
            viewHolder.ivControlOpenScale.setImageDrawable(context.getResources().getDrawable(R.drawable.common_icon_up_jiantou));
            expanded = true;
        }
    }


    /**
     * Holder shared by diagnosis rows and essential-point rows, since both inflate
     * case_item_solve_solution_view.
     */
    static class SolveItemViewHolder {

        ImageView ivDoctorHeader;
        TextView tvDoctorName, tvInfoType, tvContent, tvAccept;
        ConstraintLayout clItem;
        LinearLayout llAccept;
        ImageView ivAccept;

        SolveItemViewHolder(View v) {
            ivDoctorHeader = v.findViewById(R.id.iv_doctor_header);
            tvDoctorName = v.findViewById(R.id.tv_doctor_name_help);
            tvInfoType = v.findViewById(R.id.tv_info_type);
            tvContent = v.findViewById(R.id.tv_content_solve);
            tvAccept = v.findViewById(R.id.tv_accept_solve);
            llAccept = v.findViewById(R.id.ll_accept_solve);
            ivAccept = v.findViewById(R.id.iv_accept_solve);
            clItem = v.findViewById(R.id.cl_item);
        }

    }

    /**
     * Holder for treatment rows. It uses the same ids as the other holders for the shared parts
     * and adds llAddTreatment for the medication stages.
     */
    static class TreatmentItemViewHolder {

        ImageView ivDoctorHeader, ivAccept;
        TextView tvDoctorName, tvInfoType, tvAccept;
        ConstraintLayout clItem;
        LinearLayout llAccept, llAddTreatment;

        TreatmentItemViewHolder(View v) {
            ivDoctorHeader = v.findViewById(R.id.iv_doctor_header);
            tvDoctorName = v.findViewById(R.id.tv_doctor_name_help);
            tvInfoType = v.findViewById(R.id.tv_info_type);
            llAddTreatment = v.findViewById(R.id.ll_add_treatment);
            tvAccept = v.findViewById(R.id.tv_accept_solve);
            llAccept = v.findViewById(R.id.ll_accept_solve);
            ivAccept = v.findViewById(R.id.iv_accept_solve);
            clItem = v.findViewById(R.id.cl_item);
        }

    }

    /**
     * Holder for doubt-and-answer rows, with separate text views for the doubt line and the answer
     * line.
     */
    static class DoubtItemViewHolder {

        ImageView ivDoctorHeader, ivAccept;
        TextView tvDoctorName, tvInfoType, tvDoubt, tvAnswer, tvAccept;
        LinearLayout llAccept;
        ConstraintLayout clItem;

        DoubtItemViewHolder(View v) {
            ivDoctorHeader = v.findViewById(R.id.iv_doctor_header);
            tvDoctorName = v.findViewById(R.id.tv_doctor_name_help);
            tvInfoType = v.findViewById(R.id.tv_info_type);
            tvDoubt = v.findViewById(R.id.tv_doubt_item);
            tvAnswer = v.findViewById(R.id.tv_answer_item);
            tvAccept = v.findViewById(R.id.tv_accept_solve);
            llAccept = v.findViewById(R.id.ll_accept_solve);
            ivAccept = v.findViewById(R.id.iv_accept_solve);
            clItem = v.findViewById(R.id.cl_item);
        }

    }


    /**
     * Gives a row's accept control its accepted appearance: the accepted icon, the
     * case_accept_over text, a transparent background and the third-class font color. No click
     * listener is set or removed here.
     */
    private void afterAccept(TextView tvAccept, ImageView ivAccept, LinearLayout btnAccept) {
        ivAccept.setImageDrawable(getResources().getDrawable(R.drawable.common_case_is_accept));
        tvAccept.setText(getContext().getString(R.string.case_accept_over));
        btnAccept.setBackgroundColor(getResources().getColor(R.color.common_transparent));
        tvAccept.setTextColor(getResources().getColor(R.color.common_font_third_class));
    }


    /**
     * 设置弹窗
     */
    public void setPopViewShow(CasePopShowDoubtDiseaseView v) {
        // A null view is ignored, which leaves any listeners set earlier in place. The listeners
        // sit on the section containers rather than on the rows, and each one reads diseaseName at
        // click time.
        if (v != null) {
            viewHolder.llSolveIdea.setOnClickListener(view -> onDiagnosisClick(v, view));
            viewHolder.llTreatmentSolution.setOnClickListener(view -> onTreatmentClick(v, view));
            viewHolder.llMedicalImport.setOnClickListener(view -> onEssentialPointClick(v, view));
            viewHolder.llUsualDoubtAnswer.setOnClickListener(view -> onDoubtClick(v, view));
        }
    }

    private void onDiagnosisClick(CasePopShowDoubtDiseaseView popView, View v) {
        // Section codes follow the order in which setData fills the sections: 1 diagnosis, 2
        // treatment, 3 essential points, 4 doubts. Each call passes the section's own container as
        // the third argument.
        popView.showFor(diseaseName, 1, viewHolder.llSolveIdea);
    }

    private void onTreatmentClick(CasePopShowDoubtDiseaseView popView, View v) {
        // Code 2 is the treatment section, passed with llTreatmentSolution.
        popView.showFor(diseaseName, 2, viewHolder.llTreatmentSolution);
    }

    private void onEssentialPointClick(CasePopShowDoubtDiseaseView popView, View v) {
        // Code 3 is the essential-point section, passed with llMedicalImport.
        popView.showFor(diseaseName, 3, viewHolder.llMedicalImport);
    }

    private void onDoubtClick(CasePopShowDoubtDiseaseView popView, View v) {
        // Code 4 is the doubt-and-answer section, passed with llUsualDoubtAnswer.
        popView.showFor(diseaseName, 4, viewHolder.llUsualDoubtAnswer);
    }

}
