/*
 * Renders one CaseDetail in a RecyclerView as a sequence of blocks, one holder per block type.
 * caseDetail.positionIndex drives the layout: getItemCount returns its size, getItemViewType
 * returns its entry at each position, and onCreateViewHolder turns that CaseBlockType code into a
 * holder. onBindViewHolder then hands the same whole CaseDetail to every holder.
 * refreshControlledItems reads position lists from caseDetail.itemControl and redraws only those
 * rows through notifyItemsChanged, while setCaseDetail swaps in a new case and redraws everything.
 * All methods share the single caseDetail reference as their state.
 */
package com.galdalix.expert.cases.block.common;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.CollectionUtil;
import com.galdalix.expert.cases.block.holder.AskDoctorCardHolder;
import com.galdalix.expert.cases.block.holder.BlankHolder;
import com.galdalix.expert.cases.block.holder.CheckDiscriptionHolder;
import com.galdalix.expert.cases.block.holder.CheckPictureHolder;
import com.galdalix.expert.cases.block.holder.CheckReportClinicalHolder;
import com.galdalix.expert.cases.block.holder.CheckReportOtherHolder;
import com.galdalix.expert.cases.block.holder.ClinicalAnswerHolder;
import com.galdalix.expert.cases.block.holder.ClinicalAnswerReceiveHolder;
import com.galdalix.expert.cases.block.holder.ClinicalMedBrainHolder;
import com.galdalix.expert.cases.block.holder.CommentHolder;
import com.galdalix.expert.cases.block.holder.DiseaseDescHolder;
import com.galdalix.expert.cases.block.holder.DoubtRelationMedicineHolder;
import com.galdalix.expert.cases.block.holder.FamilyHeredityHolder;
import com.galdalix.expert.cases.block.holder.FindDoctorHolder;
import com.galdalix.expert.cases.block.holder.HistoryPresentHolder;
import com.galdalix.expert.cases.block.holder.LastTimeHolder;
import com.galdalix.expert.cases.block.holder.MainSymptomsHolder;
import com.galdalix.expert.cases.block.holder.MedicalAnswerHolder;
import com.galdalix.expert.cases.block.holder.MedicalAnswerReceiveHolder;
import com.galdalix.expert.cases.block.holder.MedicalDiseaseHolder;
import com.galdalix.expert.cases.block.holder.MedicineMedBrainHolder;
import com.galdalix.expert.cases.block.holder.NurseAnswerHolder;
import com.galdalix.expert.cases.block.holder.NurseAnswerReceiveHolder;
import com.galdalix.expert.cases.block.holder.NurseDoubt;
import com.galdalix.expert.cases.block.holder.NurseReferralHolder;
import com.galdalix.expert.cases.block.holder.NurseSupportImageHolder;
import com.galdalix.expert.cases.block.holder.NurseTopicHolder;
import com.galdalix.expert.cases.block.holder.OtherStatusDescHolder;
import com.galdalix.expert.cases.block.holder.PastHistoryHolder;
import com.galdalix.expert.cases.block.holder.PastHistoryNoClinicalHolder;
import com.galdalix.expert.cases.block.holder.PatientInfoHolder;
import com.galdalix.expert.cases.block.holder.PatientStatusHolder;
import com.galdalix.expert.cases.block.holder.PersonalHabitHolder;
import com.galdalix.expert.cases.block.holder.PersonalHistoryHolder;
import com.galdalix.expert.cases.block.holder.PossibleDiseaseHolder;
import com.galdalix.expert.cases.block.holder.ReferralHolder;
import com.galdalix.expert.cases.block.holder.RejectHolder;
import com.galdalix.expert.cases.block.holder.SeemsDiseasesHolder;
import com.galdalix.expert.cases.block.holder.SymptomAndDescHolder;
import com.galdalix.expert.cases.block.holder.SystemCheckHolder;
import com.galdalix.expert.cases.block.holder.SystemRejectHolder;
import com.galdalix.expert.cases.block.holder.TCMDoubtAndQuestionHolder;
import com.galdalix.expert.cases.block.holder.TcmAnswerHolder;
import com.galdalix.expert.cases.block.holder.TcmAnswerReceiveHolder;
import com.galdalix.expert.cases.block.holder.TcmDiseaseHolder;
import com.galdalix.expert.cases.block.holder.TcmReferralHolder;
import com.galdalix.expert.cases.block.holder.TcmSymptomsHolder;
import com.galdalix.expert.cases.block.holder.TechnicalAnswerHolder;
import com.galdalix.expert.cases.block.holder.TechnicalAnswerReceiveHolder;
import com.galdalix.expert.cases.block.holder.TechnicalDiseaseHolder;
import com.galdalix.expert.cases.block.holder.TechnologyDoubtHolder;
import com.galdalix.expert.cases.block.holder.TreatmentRecordHolder;
import com.galdalix.expert.cases.block.holder.UsedProductHolder;
import com.galdalix.expert.cases.block.holder.WaitDoctorSolveHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：会诊病例常规展示控件
 */
public class CaseShowAdapter extends RecyclerView.Adapter<BaseViewHolder<CaseDetail>> {

    /**
     * Source of both the block layout (positionIndex, one type code per position) and the
     * controlled-refresh lists (itemControl). setCaseDetail can replace it.
     */
    private CaseDetail caseDetail;
    /**
     * Passed into every holder constructor in onCreateViewHolder.
     */
    private Context context;
    private CaseShowListener listener;

    /**
     * caseDetail must be non-null here, since its positionIndex is read at once and a null would
     * throw. A null is tolerated only later, through setCaseDetail.
     */
    public CaseShowAdapter(CaseDetail caseDetail, Context context, CaseShowListener listener) {
        this.caseDetail = caseDetail;
        this.context = context;
        this.listener = listener;

        checkPositionIndex(caseDetail.positionIndex);
    }

    // 遍历切面索引，当前不做处理
    private void checkPositionIndex(List<Integer> positionIndexList) {
        if (!CollectionUtil.isEmpty(positionIndexList)) {
            for (Integer index : positionIndexList) {
            }
        }
    }


    /**
     * 刷新受状态控制的切面
     **/
    public void refreshControlledItems(int consultationType) {
        // With no case or no itemControl there is nothing to look up, so no row is notified.
        if (caseDetail == null || caseDetail.itemControl == null) {
            return;
        }
        // Positions are appended in lookup order without removing duplicates, so a position found
        // under two keys is notified twice.
        List<Integer> updateList = new ArrayList<>();
        // Key 1 is looked up regardless of consultationType.
        List<Integer> clinicalList = caseDetail.itemControl.get(1);
        if (!CollectionUtil.isEmpty(clinicalList)) {
            updateList.addAll(clinicalList);
        }
        // The key is offset by consultationType: 0 reads key 150, 1 reads 151, 2 reads 152.
        List<Integer> subList = caseDetail.itemControl.get(consultationType + CaseBlockType.TYPE_REFERRAL);
        if (!CollectionUtil.isEmpty(subList)) {
            updateList.addAll(subList);
        }
        // Same offset scheme from base 141, so consultationType 2 reads key 143.
        List<Integer> cstList = caseDetail.itemControl.get(consultationType + CaseBlockType.TYPE_CLINICAL_ANSWER);
        if (!CollectionUtil.isEmpty(cstList)) {
            updateList.addAll(cstList);
        }
        // Same offset scheme from base 241, so consultationType 2 reads key 243.
        List<Integer> answerList = caseDetail.itemControl.get(consultationType + CaseBlockType.TYPE_CLINICAL_ANSWER_RECEIVE);
        if (!CollectionUtil.isEmpty(answerList)) {
            updateList.addAll(answerList);
        }
        // A fixed key of 44, not shifted by consultationType.
        List<Integer> medBrainList = caseDetail.itemControl.get(CaseBlockType.TYPE_CLINICAL_MED_BRAIN);
        if (!CollectionUtil.isEmpty(medBrainList)) {
            updateList.addAll(medBrainList);
        }
        // Skips the call when none of the five keys gave positions.
        if (!CollectionUtil.isEmpty(updateList)) {
            notifyItemsChanged(updateList);
        }
    }

    /**
     * 批量刷新指定页面
     **/
    public void notifyItemsChanged(List<Integer> indexList) {
        // Each entry is an adapter position, not a block type code. Each is redrawn one at a time,
        // so contiguous positions are not merged into a range change.
        if (!CollectionUtil.isEmpty(indexList)) {
            for (Integer index : indexList) {
                // A null Integer would throw when unboxed to int, so it is skipped.
                if (index != null) {
                    notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CaseDetail> holder, int position) {
        // The position is not used. Each holder gets the full case and picks out the part that
        // matches its block type, so a refresh just rebinds the whole case.
        holder.bindData(caseDetail);
    }


    @NonNull
    @Override
    public BaseViewHolder<CaseDetail> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A code only gets a view once it has a case in this switch. For a viewType with no case,
        // holder stays null and is returned as it is. Only context and parent reach each
        // constructor, so a holder shared by several codes is not told which code it was created
        // for.
        BaseViewHolder holder = null;
        switch (viewType) {
            case CaseBlockType.TYPE_PAST_HISTORY:
                holder = new PastHistoryHolder(context, parent);
                break;
            case CaseBlockType.TYPE_MEDICINE_MED_BRAIN:
                holder = new MedicineMedBrainHolder(context, parent);
                break;
            //待解决的诊断
            case CaseBlockType.TYPE_WAIT_DOCTOR_SOLVE:
                holder = new WaitDoctorSolveHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CHECK_REPORT_CLINICAL:
                holder = new CheckReportClinicalHolder(context, parent);
                break;
            case CaseBlockType.TYPE_FAMILY_HEREDITY:
                holder = new FamilyHeredityHolder(context, parent);
                break;
            //疑似疾病
            case CaseBlockType.TYPE_SEEMS_DISEASES_12:
                holder = new SeemsDiseasesHolder(context, parent);
                break;
            case CaseBlockType.TYPE_SEEMS_DISEASES_32:
                holder = new SeemsDiseasesHolder(context, parent);
                break;
            case CaseBlockType.TYPE_ASK_DOCTOR_CARD:
                holder = new AskDoctorCardHolder(context, parent);
                break;
            // TYPE_BLANK (999) has its own BlankHolder like any other block.
            case CaseBlockType.TYPE_BLANK:
                holder = new BlankHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CHECK_DISCRIPTION:
                holder = new CheckDiscriptionHolder(context, parent);
                break;
            case CaseBlockType.TYPE_DOUBT_RELATION_MEDICINE:
                holder = new DoubtRelationMedicineHolder(context, parent);
                break;
            case CaseBlockType.TYPE_DISEASE_DESC:
                holder = new DiseaseDescHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CHECK_PICTURE:
                holder = new CheckPictureHolder(context, parent);
                break;
            case CaseBlockType.TYPE_MAIN_SYMPTOMS:
                holder = new MainSymptomsHolder(context, parent);
                break;
            case CaseBlockType.TYPE_HISTORY_PRESENT:
                holder = new HistoryPresentHolder(context, parent);
                break;
            case CaseBlockType.TYPE_LAST_TIME:
                holder = new LastTimeHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TCM_SYMPTOMS:
                holder = new TcmSymptomsHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CHECK_REPORT_OTHER:
                holder = new CheckReportOtherHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TCM_DISEASE:
                holder = new TcmDiseaseHolder(context, parent);
                break;
            case CaseBlockType.TYPE_PATIENT_INFO:
                holder = new PatientInfoHolder(context, parent);
                break;
            case CaseBlockType.TYPE_SYMPTOM_AND_DESC:
                holder = new SymptomAndDescHolder(context, parent);
                break;
            case CaseBlockType.TYPE_PAST_HISTORY_NO_CLINICAL:
                holder = new PastHistoryNoClinicalHolder(context, parent);
                break;
            case CaseBlockType.TYPE_PERSONAL_HISTORY:
                holder = new PersonalHistoryHolder(context, parent);
                break;
            case CaseBlockType.TYPE_OTHER_STATUS_DESC:
                holder = new OtherStatusDescHolder(context, parent);
                break;
            case CaseBlockType.TYPE_USED_PRODUCT:
                holder = new UsedProductHolder(context, parent);
                break;
            case CaseBlockType.TYPE_POSSIBLE_DISEASE:
                holder = new PossibleDiseaseHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TREATMENT_RECORD:
                holder = new TreatmentRecordHolder(context, parent);
                break;
            // Codes 13 and 23 fall through to one holder.
            case CaseBlockType.TYPE_TCM_DOUBT_AND_QUESTION:
            case CaseBlockType.TYPE_TCM_DOUBT_AND_QUESTION_ALT:
                holder = new TCMDoubtAndQuestionHolder(context, parent);
                break;
            case CaseBlockType.TYPE_REFERRAL:
                holder = new ReferralHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CLINICAL_ANSWER:
                holder = new ClinicalAnswerHolder(context, parent);
                break;
            case CaseBlockType.TYPE_FIND_DOCTOR:
                holder = new FindDoctorHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TECHNOLOGY_DOUBT:
                holder = new TechnologyDoubtHolder(context, parent);
                break;
            case CaseBlockType.TYPE_COMMENT:
                holder = new CommentHolder(context, parent);
                break;
            case CaseBlockType.TYPE_SYSTEM_REJECT:
                holder = new SystemRejectHolder(context, parent);
                break;
            case CaseBlockType.TYPE_REJECT:
                holder = new RejectHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CLINICAL_ANSWER_RECEIVE:
                holder = new ClinicalAnswerReceiveHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TCM_ANSWER:
                holder = new TcmAnswerHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TCM_ANSWER_RECEIVE:
                holder = new TcmAnswerReceiveHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TECHNICAL_ANSWER:
                holder = new TechnicalAnswerHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TECHNICAL_ANSWER_RECEIVE:
                holder = new TechnicalAnswerReceiveHolder(context, parent);
                break;
            case CaseBlockType.TYPE_NURSE_DOUBT:
                holder = new NurseDoubt(context, parent);
                break;
            case CaseBlockType.TYPE_NURSE_TOPIC:
                holder = new NurseTopicHolder(context, parent);
                break;
            // Codes 152, 153 and 154 fall through to the same NurseReferralHolder.
            case CaseBlockType.TYPE_NURSE_REFERRAL_FIRST:
            case CaseBlockType.TYPE_NURSE_REFERRAL_SECOND:
            case CaseBlockType.TYPE_NURSE_REFERRAL_THIRD:
                holder = new NurseReferralHolder(context, parent);
                break;
            case CaseBlockType.TYPE_NURSE_SUPPORT_IMAGE:
                holder = new NurseSupportImageHolder(context, parent);
                break;
            case CaseBlockType.TYPE_NURSE_ANSWER_RECEIVE:
                holder = new NurseAnswerReceiveHolder(context, parent);
                break;
            case CaseBlockType.TYPE_MEDICAL_ANSWER_RECEIVE:
                holder = new MedicalAnswerReceiveHolder(context, parent);
                break;
            case CaseBlockType.TYPE_NURSE_ANSWER:
                holder = new NurseAnswerHolder(context, parent);
                break;
            case CaseBlockType.TYPE_PATIENT_STATUS:
                holder = new PatientStatusHolder(context, parent);
                break;
            case CaseBlockType.TYPE_PERSONAL_HABIT:
                holder = new PersonalHabitHolder(context, parent);
                break;
            case CaseBlockType.TYPE_MEDICAL_ANSWER:
                holder = new MedicalAnswerHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TCM_REFERRAL:
                holder = new TcmReferralHolder(context, parent);
                break;
            case CaseBlockType.TYPE_SYSTEM_CHECK:
                holder = new SystemCheckHolder(context, parent);
                break;
            case CaseBlockType.TYPE_MEDICAL_DISEASE:
                holder = new MedicalDiseaseHolder(context, parent);
                break;
            case CaseBlockType.TYPE_CLINICAL_MED_BRAIN:
                holder = new ClinicalMedBrainHolder(context, parent);
                break;
            case CaseBlockType.TYPE_TECHNICAL_DISEASE:
                holder = new TechnicalDiseaseHolder(context, parent);
                break;
        }
        return holder;
    }


    /**
     * 返回该位置切面的类型
     */
    @Override
    public int getItemViewType(int position) {
        // The value stored at a position is its block type. For example, positionIndex [2, 3, 999]
        // gives PatientInfoHolder, SymptomAndDescHolder, then BlankHolder. getItemCount reports 0
        // when caseDetail or the list is missing, so this is only asked for positions that exist,
        // but a null entry would throw when unboxed.
        return caseDetail.positionIndex.get(position);
    }


    /**
     * Item count, view types and bound data all read this field, so the call redraws every
     * position. Later calls to refreshControlledItems use the new itemControl.
     */
    public void setCaseDetail(CaseDetail caseDetail) {
        this.caseDetail = caseDetail;
        notifyDataSetChanged();
    }

    /**
     * 切面数量
     */
    @Override
    public int getItemCount() {
        // A null case or an empty or null positionIndex gives zero rows, so no view type or holder
        // is requested.
        if (caseDetail == null || CollectionUtil.isEmpty(caseDetail.positionIndex)) {
            return 0;
        } else {
            return caseDetail.positionIndex.size();
        }
    }
}
