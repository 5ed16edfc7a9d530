/*
 * Renders one clinical medical-brain result card for a case. It finds the distribution diary whose
 * item index matches the adapter position, shows the expert stored under the MedBrain key, and
 * then fills four sections: doubts and answers, diagnosis ideas, treatments and essential points.
 * For each section whose accepted-id list on the diagnosis is non-null, it sends one request for
 * element codes with a type string, and the callback inflates one row per returned element into
 * that section's container. Section views are rebuilt on every bind and kept in a field, so
 * callbacks that arrive after the holder has been rebound to another row are dropped.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.cases.DoubtAndAnswerPayloadBean;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;

import java.util.List;

/**
 * Description:临床医脑CELL
 */

public class ClinicalMedBrainHolder extends BaseViewHolder<CaseDetail> {
    /**
     * Key looked up in the case's doctors map to find the expert whose name and avatar head this
     * card.
     */
    private String medBrainKey = "MedBrain";

    /**
     * Section views of the latest bind; async callbacks compare the instance they captured against
     * this one to tell whether they are still current.
     */
    private ResultSectionViews boundSectionViews;

    public ClinicalMedBrainHolder(Context context, ViewGroup parent) {
        super(R.layout.case_disease_help_info_show_view, parent, context);
    }

    /**
     * Hides the whole item and returns before any request when no diary matches this position or
     * the diary has no diagnosis. Otherwise it fills the header, starts the section requests and,
     * when a response time exists, shows it through the solve-time format; with an empty time the
     * consult-time text is left as it was.
     */
    @Override
    public void bindData(CaseDetail caseDetail) {
        DistributionDiaries itemDiary = findDiaryByIndex(getAdapterPosition(), caseDetail);
        if (itemDiary == null || itemDiary.getDiagnosis() == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        Diagnosis diagnosis = itemDiary.getDiagnosis();
        itemView.setVisibility(View.VISIBLE);
        // Expert info is bound only when the map exists; a missing MedBrain entry leaves the
        // header unchanged, because bindExpertInfo ignores null.
        if (caseDetail.getDoctorsMap() != null) {
            bindExpertInfo(caseDetail.doctorsMap.get(medBrainKey));

        }
        // A fresh instance per bind is what makes the identity check in loadSections work: a
        // response from the previous bind holds the old instance, which no longer equals
        // boundSectionViews.
        ResultSectionViews sectionViews = new ResultSectionViews(itemView);
        boundSectionViews = sectionViews;
        loadSections(context, diagnosis, sectionViews);
        if (!TextUtils.isEmpty(itemDiary.getResponseTime())) {
            setText(R.id.tv_consult_time, String.format(context.getString(R.string.solve_time_format), DateUtils.formatDate(itemDiary.getResponseTime(), DateUtils.DEFAULT_FORMAT)));
        }
    }

    /**
     * Sets the card title to the expert's name and loads the avatar as a circle; does nothing for
     * a null expert.
     */
    private void bindExpertInfo(AccountInfo expertInfo) {
        if (expertInfo != null) {
            setText(R.id.tv_total_title, expertInfo.name);
            ImageLoader.loadCircleAvatar(context, expertInfo.profilePhoto, (ImageView) findView(R.id.iv_solve_expert_header));
        }
    }

    /**
     * Scans every diary and keeps the last one whose item index equals the given index, so with
     * duplicates the later entry wins. Returns null for a null or empty list or when nothing
     * matches. Example: diaries with indexes 2, 5, 5 and position 5 yield the third diary.
     */
    private DistributionDiaries findDiaryByIndex(int itemIndex, CaseDetail caseDetail) {
        DistributionDiaries distributionDiary = null;
        if (!ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
            for (DistributionDiaries item : caseDetail.getDistributionDiaries()) {
                if (item != null && item.getItemIndex() == itemIndex) {
                    distributionDiary = item;
                }
            }
        }
        return distributionDiary;
    }

    /**
     * Holds, for each of the four sections, the outer group whose visibility is toggled and the
     * inner container that receives inflated rows.
     */
    public static class ResultSectionViews {
        public LinearLayout doubtContainer;
        public LinearLayout ideaContainer;
        public LinearLayout treatmentContainer;
        public LinearLayout importContainer;
        public LinearLayout doubtGroup;
        public LinearLayout ideaGroup;
        public LinearLayout treatmentGroup;
        public LinearLayout importGroup;


        public ResultSectionViews(View resultView) {
            doubtGroup = resultView.findViewById(R.id.group_usual_doubt_answer);
            doubtContainer = resultView.findViewById(R.id.ll_usual_doubt_answer);
            ideaGroup = resultView.findViewById(R.id.group_solve_idea);
            ideaContainer = resultView.findViewById(R.id.ll_solve_idea);
            treatmentGroup = resultView.findViewById(R.id.group_treatment_solution);
            treatmentContainer = resultView.findViewById(R.id.ll_treatment_solution);
            importGroup = resultView.findViewById(R.id.group_medical_import);
            importContainer = resultView.findViewById(R.id.ll_medical_import);
        }
    }

    /**
     * Caches the views of one inflated doubt-and-answer row, so the binder fills avatar, name,
     * tags and the two texts without repeated lookups.
     */
    public static class DoubtAnswerViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView typeView;
        public TextView doubtView;
        public TextView answerView;

        public DoubtAnswerViewHolder(View itemView) {
            avatarView = itemView.findViewById(R.id.iv_doctor_header);
            nameView = itemView.findViewById(R.id.tv_doctor_name_help);
            typeView = itemView.findViewById(R.id.tv_info_type);
            doubtView = itemView.findViewById(R.id.tv_doubt_item);
            answerView = itemView.findViewById(R.id.tv_answer_item);
        }
    }

    /**
     * Views of one diagnosis-idea row inflated from the solve-solution layout.
     */
    public static class SolveIdeaViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView typeView;
        public TextView contentView;

        public SolveIdeaViewHolder(View itemView) {
            avatarView = itemView.findViewById(R.id.iv_doctor_header);
            nameView = itemView.findViewById(R.id.tv_doctor_name_help);
            typeView = itemView.findViewById(R.id.tv_info_type);
            contentView = itemView.findViewById(R.id.tv_content_solve);
        }
    }

    /**
     * Row views for a treatment item; titleLayout is the contributor header that TREATMENT_V2 rows
     * hide, and addTreatmentContainer receives the medication view.
     */
    public static class TreatmentViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView typeView;
        public LinearLayout addTreatmentContainer;
        public TextView providerNameView;
        public RelativeLayout titleLayout;

        public TreatmentViewHolder(View itemView) {
            avatarView = itemView.findViewById(R.id.iv_doctor_header);
            nameView = itemView.findViewById(R.id.tv_doctor_name_help);
            typeView = itemView.findViewById(R.id.tv_info_type);
            addTreatmentContainer = itemView.findViewById(R.id.ll_add_treatment);
            providerNameView = itemView.findViewById(R.id.tv_card_provider_name);
            titleLayout = itemView.findViewById(R.id.rlyTitle);
        }
    }

    /**
     * Uses the same view ids as SolveIdeaViewHolder, since both bind to the solve-solution row
     * layout.
     */
    public static class EssentialPointViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView typeView;
        public TextView contentView;

        public EssentialPointViewHolder(View itemView) {
            avatarView = itemView.findViewById(R.id.iv_doctor_header);
            nameView = itemView.findViewById(R.id.tv_doctor_name_help);
            typeView = itemView.findViewById(R.id.tv_info_type);
            contentView = itemView.findViewById(R.id.tv_content_solve);
        }
    }

    /**
     * Clears all four containers first, so rows from a previous bind never mix with new ones and
     * the child-count checks in the binders start from zero. A null id list hides its group at
     * once. A non-null list sends its ids, joined by StringUtils.join, with the type string
     * DOUBT_AND_ANSWER, DIAGNOSIS, TREATMENT or ESSENTIAL_POINT. The group keeps its current
     * visibility until the response arrives and the binder shows or hides it.
     */
    private void loadSections(Context context, Diagnosis diagnosis, ResultSectionViews sectionViews) {
        sectionViews.doubtContainer.removeAllViews();
        sectionViews.ideaContainer.removeAllViews();
        sectionViews.treatmentContainer.removeAllViews();
        sectionViews.importContainer.removeAllViews();
        if (diagnosis.acceptedDoubts != null) {
            RequestHelper.subscribe(ApiClient.getInstance().getService().getMedBrainElementCodes(StringUtils.join(diagnosis.acceptedDoubts), "DOUBT_AND_ANSWER"), response -> {
                // Drops the response if the holder was rebound while the request was in flight.
                if (sectionViews == boundSectionViews) {
                    bindDoubtList(sectionViews, context, response);
                }
            });
        } else {
            sectionViews.doubtGroup.setVisibility(View.GONE);
        }
        if (diagnosis.acceptedDiagnosisAdvices != null) {
            RequestHelper.subscribe(ApiClient.getInstance().getService().getMedBrainElementCodes(StringUtils.join(diagnosis.acceptedDiagnosisAdvices), "DIAGNOSIS"), response -> {
                if (sectionViews == boundSectionViews) {
                    bindIdeaList(sectionViews, context, response);
                }
            });
        } else {
            sectionViews.ideaGroup.setVisibility(View.GONE);
        }
        List<String> acceptedTreatmentSchemes = diagnosis.acceptedTreatmentSchemes;
        if (acceptedTreatmentSchemes != null) {
            // Only the treatment list is checked for an empty joined string; when it is empty no
            // request is made and the treatment group's visibility is not changed here.
            String ids = StringUtils.join(acceptedTreatmentSchemes);
            if (!TextUtils.isEmpty(ids)) {
                RequestHelper.subscribe(ApiClient.getInstance().getService().getMedBrainElementCodes(ids, "TREATMENT"), response -> {
                    if (sectionViews == boundSectionViews) {
                        bindTreatmentList(sectionViews, context, response);
                    }
                });
            }
        } else {
            sectionViews.treatmentGroup.setVisibility(View.GONE);
        }
        if (diagnosis.acceptedEssentialPoints != null) {
            RequestHelper.subscribe(ApiClient.getInstance().getService().getMedBrainElementCodes(StringUtils.join(diagnosis.acceptedEssentialPoints), "ESSENTIAL_POINT"), response -> {
                if (sectionViews == boundSectionViews) {
                    bindImportList(sectionViews, context, response);
                }
            });
        } else {
            sectionViews.importGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the doubt group and adds one row per element only when the list is non-empty and the
     * container is still empty. A null or empty list hides the group, and so does a container that
     * already has rows. The contributor header is filled only when a contributor exists.
     */
    private static void bindDoubtList(ResultSectionViews sectionViews, Context context, List<CaseCommonElementBean> doubtList) {
        if (doubtList != null && doubtList.size() > 0 && sectionViews.doubtContainer.getChildCount() == 0) {
            sectionViews.doubtGroup.setVisibility(View.VISIBLE);
            for (CaseCommonElementBean bean : doubtList) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_item_doubt_question, null);
                DoubtAnswerViewHolder dataHolder = new DoubtAnswerViewHolder(itemView);
                if (bean.getContributor() != null) {
                    ImageLoader.loadCircleAvatar(context, bean.getContributor().getProfileImage(), dataHolder.avatarView);
                    TextViewUtils.setText(dataHolder.nameView, bean.getContributor().getName());
                    TextViewUtils.setTags(context, dataHolder.typeView, bean.getContributor().getTags());
                }
                DoubtAndAnswerPayloadBean payloadBean = bean.getDoubtAndAnswerPayload();
                if (payloadBean.getDoubt() != null && !StringUtils.isEmpty(payloadBean.getDoubt().getDoubt())) {
                    // The doubt text is prefixed with a label string and the range 0 to 3 is
                    // bolded, so the bold span covers the start of the label; an empty doubt
                    // leaves the row's doubt text unset.
                    StringBuilder builder = new StringBuilder(context.getString(R.string.common_doubt_m));
                    builder.append(payloadBean.getDoubt().getDoubt());
                    SpannableString doubtContent = TextSpanHelper.boldRange(builder, 0, 3);
                    TextViewUtils.setSpannableText(dataHolder.doubtView, doubtContent);
                }
                if (payloadBean.getAnswer() != null && !StringUtils.isEmpty(payloadBean.getAnswer().getAnswer())) {
                    // The answer follows the same label-plus-content pattern, with its own label
                    // string and the same bold range.
                    StringBuilder answerBuilder = new StringBuilder(context.getString(R.string.common_answer_m));
                    answerBuilder.append(payloadBean.getAnswer().getAnswer());
                    SpannableString answerContent = TextSpanHelper.boldRange(answerBuilder, 0, 3);
                    TextViewUtils.setSpannableText(dataHolder.answerView, answerContent);

                }
                sectionViews.doubtContainer.addView(itemView);
            }
        } else {
            sectionViews.doubtGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same show-or-hide rule as the doubt list; each row shows the contributor header
     * and, when a diagnosis payload exists, its diagnosis text.
     */
    private static void bindIdeaList(ResultSectionViews sectionViews, Context context, List<CaseCommonElementBean> ideaList) {
        if (ideaList != null && ideaList.size() > 0 && sectionViews.ideaContainer.getChildCount() == 0) {
            sectionViews.ideaGroup.setVisibility(View.VISIBLE);
            for (CaseCommonElementBean bean : ideaList) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_item_solve_solution_view, null);
                SolveIdeaViewHolder dataHolder = new SolveIdeaViewHolder(itemView);
                if (bean.getContributor() != null) {
                    ImageLoader.loadCircleAvatar(context, bean.getContributor().getProfileImage(), dataHolder.avatarView);
                    TextViewUtils.setText(dataHolder.nameView, bean.getContributor().getName());
                    TextViewUtils.setTags(context, dataHolder.typeView, bean.getContributor().getTags());
                }
                if (bean.getDiagnosisPayload() != null) {
                    TextViewUtils.setText(dataHolder.contentView, bean.getDiagnosisPayload().getDiagnosis());
                }
                sectionViews.ideaContainer.addView(itemView);
            }
        } else {
            sectionViews.ideaGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Rows come in two forms, chosen by the element type. TREATMENT_V2 rows hide the contributor
     * title, show the expert team name through a provider format string and render the V2 payload
     * in a transparent medication view. All other types show the contributor header and render the
     * payload's V2 stages when both the payload and the stages exist. Each row is added whether or
     * not a medication view was attached.
     */
    private static void bindTreatmentList(ResultSectionViews sectionViews, Context context, List<CaseCommonElementBean> treatmentList) {
        if (treatmentList != null && treatmentList.size() > 0 && sectionViews.treatmentContainer.getChildCount() == 0) {
            sectionViews.treatmentGroup.setVisibility(View.VISIBLE);
            for (CaseCommonElementBean bean : treatmentList) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_item_treatment_way_view, null);
                TreatmentViewHolder dataHolder = new TreatmentViewHolder(itemView);
                if ("TREATMENT_V2".equals(bean.getType())) {
                    dataHolder.titleLayout.setVisibility(View.GONE);
                    TextViewUtils.setText(dataHolder.providerNameView, String.format(context.getString(R.string.provider_med_brain_support_v2),bean.getExpertTeamName()));
                    if (bean.getTreatmentPayloadV2() != null) {
                        CaseMedicationViewShowV4 medicationView = new CaseMedicationViewShowV4(context);
                        medicationView.setTransparent(true);
                        medicationView.setContent(bean.getTreatmentPayloadV2());
                        dataHolder.addTreatmentContainer.addView(medicationView);
                    }
                    sectionViews.treatmentContainer.addView(itemView);
                } else {
                    dataHolder.titleLayout.setVisibility(View.VISIBLE);
                    if (bean.getContributor() != null) {
                        ImageLoader.loadCircleAvatar(context, bean.getContributor().getProfileImage(), dataHolder.avatarView);
                        TextViewUtils.setText(dataHolder.nameView, bean.getContributor().getName());
                        TextViewUtils.setTags(context, dataHolder.typeView, bean.getContributor().getTags());
                    }
                    if (bean.getTreatmentPayload() != null) {
                        if (bean.getTreatmentPayload().getStagesV2() != null) {
                            CaseMedicationViewShowV4 medicationView = new CaseMedicationViewShowV4(context);
                            medicationView.setTransparent(true);
                            medicationView.setStages(bean.getTreatmentPayload().getStagesV2());
                            dataHolder.addTreatmentContainer.addView(medicationView);
                        }
                    }
                    sectionViews.treatmentContainer.addView(itemView);
                }
            }
        } else {
            sectionViews.treatmentGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the essential-points section using the solve-solution row layout and shows the
     * essential-point text when that payload exists; the show-or-hide rule matches the other
     * section binders.
     */
    private static void bindImportList(ResultSectionViews sectionViews, Context context, List<CaseCommonElementBean> importList) {
        if (importList != null && importList.size() > 0 && sectionViews.importContainer.getChildCount() == 0) {
            sectionViews.importGroup.setVisibility(View.VISIBLE);
            for (CaseCommonElementBean bean : importList) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_item_solve_solution_view, null);
                EssentialPointViewHolder dataHolder = new EssentialPointViewHolder(itemView);
                if (bean.getContributor() != null) {
                    ImageLoader.loadCircleAvatar(context, bean.getContributor().getProfileImage(), dataHolder.avatarView);
                    TextViewUtils.setText(dataHolder.nameView, bean.getContributor().getName());
                    TextViewUtils.setTags(context, dataHolder.typeView, bean.getContributor().getTags());
                }
                if (bean.getEssentialPointPayload() != null) {
                    TextViewUtils.setText(dataHolder.contentView, bean.getEssentialPointPayload().getEssentialPoint());
                }
                sectionViews.importContainer.addView(itemView);
            }
        } else {
            sectionViews.importGroup.setVisibility(View.GONE);
        }
    }


}
