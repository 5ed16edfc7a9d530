/*
 * Builds, for one case detail, the ordered list of screen item ids (positionIndex) and a map from
 * each id to the positions where it occurs (itemControl). applyTemplate reads templateType, sets
 * the shared static templateOffset and calls the matching add...Positions method. Each of those
 * methods appends ids 1 and 2, then one id for each section whose data is present, then hands the
 * list to buildItemControl. buildItemControl appends diary ids shifted by templateOffset, status
 * ids, the optional process-map id and a closing 999, then rebuilds itemControl. templateOffset
 * must be set before buildItemControl runs, so an add...Positions method called directly uses
 * whatever offset the last applyTemplate left. Ids are appended to the existing positionIndex and
 * it is never cleared, so a second call on the same detail adds a second run of ids.
 */
package com.galdalix.expert.cases.utils;

import android.text.TextUtils;

import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 病例详情各字段索引
 */
public class CaseItemIndexer {

    //当前模板的偏移量，叠加到答案类条目的id上
    public static int templateOffset;

    /**
     * 定义具体的itemId--固定5个模板 默认基础模板
     */
    public static CaseDetail applyTemplate(CaseDetail detail, boolean hasProcessMap) {
        // A null detail or an empty templateType falls back to the standard layout with offset 0.
        // For null, addStandardPositions returns at once, so null comes back unchanged.
        if (detail == null || TextUtils.isEmpty(detail.templateType)) {
            templateOffset = 0;
            addStandardPositions(detail, hasProcessMap);
            return detail;
        }
        // Matching is exact and case-sensitive here, so an unknown or differently cased value
        // takes the default branch with offset 0.
        switch (detail.templateType) {
            case "STANDARD":
                templateOffset = 0;
                addStandardPositions(detail, hasProcessMap);
                break;
            case "TCM":
                // Offsets 0 to 4 equal the codes that templateTypeCode returns. For example, under
                // TCM a non-final answer diary gets id 1 + 141 = 142.
                templateOffset = 1;
                addTcmPositions(detail, hasProcessMap);
                break;
            case "PHARMACY":
                templateOffset = 2;
                addPharmacyPositions(detail, hasProcessMap);
                break;
            case "NON_CLINICAL":
                templateOffset = 3;
                addNonClinicalPositions(detail, hasProcessMap);
                break;
            case "NURSING":
                templateOffset = 4;
                addNursingPositions(detail, hasProcessMap);
                break;
            default:
                templateOffset = 0;
                addStandardPositions(detail, hasProcessMap);
                break;
        }
        return detail;
    }

    //基础模板 字段展示
    public static void addStandardPositions(CaseDetail detail, boolean hasProcessMap) {
        if (detail == null) {
            return;
        }
        // The list is taken from detail and filled in place, so detail.positionIndex must already
        // be non-null.
        List<Integer> positionIndex = detail.positionIndex;
        // Ids 1 and 2 lead every template, at indices 0 and 1.
        positionIndex.add(1);
        positionIndex.add(2);
        if (!TextUtils.isEmpty(detail.others)) {
            positionIndex.add(8);
        }
        List<AuxiliaryExaminationPart> auxiliaryExaminationPart = detail.auxiliaryExaminationPart;
        // A null or empty auxiliary examination list leaves out id 4.
        if (auxiliaryExaminationPart != null && !auxiliaryExaminationPart.isEmpty()) {
            positionIndex.add(4);
        }
        if (!ListUtils.isEmpty(detail.diseasePartInfos)) {
            positionIndex.add(12);
        }
        // Id 11 needs the whole chain: treatmentReport, then treatmentStages, then a non-empty
        // stagesV2. A null at any step leaves it out.
        CaseDetail.TreatmentReportEntity treatmentReport = detail.treatmentReport;
        if (treatmentReport != null) {
            StageBean treatmentStages = treatmentReport.treatmentStages;
            if (treatmentStages != null && !ListUtils.isEmpty(treatmentStages.stagesV2)) {
                positionIndex.add(11);
            }
        }
        CaseDetail.DoubtPartBean doubtPart = detail.doubtPart;
        if (doubtPart != null && !ListUtils.isEmpty(doubtPart.getDoubts())) {
            positionIndex.add(13);
        }
        // Diary, status and closing ids go after the section ids, so they always follow them in
        // display order.
        buildItemControl(detail, hasProcessMap, positionIndex);
    }

    /**
     * Appends the ids for diaries and status to positionIndex, then replaces detail.itemControl
     * with a map from each id to the list of its indices.
     */
    private static void buildItemControl(CaseDetail detail, boolean hasProcessMap, List<Integer> positionIndex) {
        List<DistributionDiaries> distributionDiaries = detail.getDistributionDiaries();
        if (!ListUtils.isEmpty(distributionDiaries)) {
            DistributionDiaries lastDiary = null;
            // Each answer diary adds exactly one id. A non-answer diary adds one only when it has
            // a diagnosis; without one it gets no itemIndex and cannot become lastDiary.
            for (int i = 0; i < distributionDiaries.size(); i++) {
                DistributionDiaries diary = distributionDiaries.get(i);
                if (diary.isAnswer()) {
                    //答案类型
                    if ("ANSWER_ACCEPTED".equalsIgnoreCase(detail.getStatus()) && distributionDiaries.size() == i + 1) {
                        if (diary.getDiagnosis() != null && diary.getDiagnosis().answeredByMedBrain) {
                            positionIndex.add(templateOffset + 44);
                            // itemIndex is the index of the id just added. For example, after ids
                            // 1, 2 and 8, the first diary's id sits at index 3.
                            diary.setItemIndex(positionIndex.size() - 1);
                        } else {
                            positionIndex.add(templateOffset + 241);
                            diary.setItemIndex(positionIndex.size() - 1);
                        }
                    } else {
                        positionIndex.add(templateOffset + 141);
                        diary.setItemIndex(positionIndex.size() - 1);
                    }
                } else {
                    // A diary with no diagnosis is skipped before lastDiary is updated.
                    if (diary.getDiagnosis() == null) {
                        continue;
                    }
                    positionIndex.add(templateOffset + 150);
                    diary.setItemIndex(positionIndex.size() - 1);
                }
                lastDiary = diary;
            }
            //默认最后一个字段展开
            if (lastDiary != null) {
                lastDiary.setExpand(true);
            }


        }
        // getStatus() must be non-null here, since equals is called on its result.
        if (detail.getStatus().equals("REJECTED")) {
            // A rejection by "system", in any case, shows id 40. Any other rejector shows 16.
            if ("system".equalsIgnoreCase(detail.getRejectBy())) {
                positionIndex.add(40);
            } else {
                positionIndex.add(16);
            }
        }

        // Only the case creator sees ids 41 and 42. getUserId() must be non-null, because
        // equalsIgnoreCase is called on it.
        if (UserInfoManager.getInstance().getUserId().equalsIgnoreCase(detail.getCreatedBy())) {

            // APPROVED, or IN_DISTRIBUTION with flag "1", gives 41. The else-if means 41 and 42
            // never appear together.
            if (detail.getStatus().equals("APPROVED") || (detail.getStatus().equalsIgnoreCase("IN_DISTRIBUTION") && "1".equalsIgnoreCase(detail.getFlag()))) {
                positionIndex.add(41);
            }
            else if ("IN_DISTRIBUTION".equalsIgnoreCase(detail.getStatus()) && !ListUtils.isEmpty(distributionDiaries)) {
                // 42 needs at least one diary, and the last entry must be non-null.
                DistributionDiaries diaries = distributionDiaries.get(distributionDiaries.size() - 1);
                if (diaries != null) {
                    positionIndex.add(42);
                }
            }
        }
        if ("ARBITRATION".equalsIgnoreCase(detail.getStatus())) {
            positionIndex.add(43);
        }

        // Id 27 appears only when the caller passes hasProcessMap.
        if (hasProcessMap) {
            positionIndex.add(27);
        }
        // For any non-null detail, 999 is always the final entry.
        positionIndex.add(999);
        HashMap<Integer, List<Integer>> itemControl = detail.itemControl;
        // The map is cleared and rebuilt, so it reflects only the current positionIndex. Ids can
        // repeat; for example, [1, 2, 141, 141, 999] gives 141→[2, 3] and 999→[4].
        itemControl.clear();
        for (int i = 0; i < positionIndex.size(); i++) {
            List<Integer> list = itemControl.get(positionIndex.get(i));
            if (list == null) {
                list = new ArrayList<>();
                list.add(i);
                itemControl.put(positionIndex.get(i), list);
            } else {
                list.add(i);
            }
        }
    }

    /**
     * 获取templateTypeCode
     */
    public static int templateTypeCode(CaseDetail detail) {
        // A null detail or empty type stays "" and returns 0. Unlike applyTemplate, the
        // comparisons below ignore case.
        String templateType = "";
        if (detail != null && !TextUtils.isEmpty(detail.templateType)) {
            templateType = detail.templateType;
        }
        if ("TCM".equalsIgnoreCase(templateType)) {
            return 1;
        } else if ("PHARMACY".equalsIgnoreCase(templateType)) {
            return 2;
        } else if ("NON_CLINICAL".equalsIgnoreCase(templateType)) {
            return 3;
        } else if ("NURSING".equalsIgnoreCase(templateType)) {
            return 4;
        }
        return 0;
    }

    //药学模板 字段展示
    public static void addPharmacyPositions(CaseDetail detail, boolean hasProcessMap) {
        if (detail == null) {
            return;
        }
        List<Integer> positionIndex = detail.positionIndex;
        positionIndex.add(1);
        positionIndex.add(2);
        CaseDetail.SymptomPartBean symptomPart = detail.symptomPart;
        // Two separate checks on the same symptomPart: a symptom sentence adds 17 and hpi adds 18,
        // so both can appear.
        if ((symptomPart != null && !TextUtils.isEmpty(symptomPart.symptomSentence))) {
            positionIndex.add(17);
        }
        CaseDetail.SymptomPartBean symptomPart1 = detail.symptomPart;
        if ((symptomPart1 != null && !TextUtils.isEmpty(symptomPart1.hpi))) {
            positionIndex.add(18);
        }
        //症状标签
        if (!ListUtils.isEmpty(detail.getCaseTagList("SYMPTOM"))) {
            positionIndex.add(38);
        }

        // Id 19 depends on the formatted time text, not on lastTime itself. An empty format result
        // leaves it out.
        if (!TextUtils.isEmpty(StringUtils.formatTime(detail.lastTime))) {
            positionIndex.add(19);
        }
        PastMedicalHistoryBean pastMedicalHistoryPart = detail.pastMedicalHistoryPart;
        if (pastMedicalHistoryPart != null && !ListUtils.isEmpty(pastMedicalHistoryPart.otherMedicalHistories)) {
            positionIndex.add(5);
        }
        CaseDetail.PersonalHistoryPart personalHistoryPart = detail.personalHistoryPart;
        if (personalHistoryPart != null && !ListUtils.isEmpty(personalHistoryPart.historyDiseases)) {
            positionIndex.add(6);
        }
        WriteCaseV3.FamilyHeredityPartBean familyHeredityPart = detail.familyHeredityPart;
        if (familyHeredityPart != null && !ListUtils.isEmpty(familyHeredityPart.getDiseaseNames())) {
            positionIndex.add(7);
        }
        WriteCaseV3.UsedProductPartBean usedProductPart = detail.usedProductPart;
        if (usedProductPart != null && !ListUtils.isEmpty(usedProductPart.getProductNames())) {
            positionIndex.add(9);
        }
        if (!TextUtils.isEmpty(detail.firstDiagnosis)) {
            positionIndex.add(10);
        }

        AssistantExamination assistantExaminationPart = detail.assistantExaminationPart;
        if (assistantExaminationPart != null && !assistantExaminationPart.isEmpty()) {
            positionIndex.add(21);
        }
        // In the pharmacy layout, disease infos use id 32 rather than the standard 12.
        if (!ListUtils.isEmpty(detail.diseasePartInfos)) {
            positionIndex.add(32);
        }
        CaseDetail.TreatmentReportEntity treatmentReport = detail.treatmentReport;
        if (treatmentReport != null) {
            StageBean treatmentStages = treatmentReport.treatmentStages;
            if (treatmentStages != null && !ListUtils.isEmpty(treatmentStages.stagesV2)) {
                positionIndex.add(11);
            }
        }
        //药学--问诊关联药品
        if (!ListUtils.isEmpty(detail.relatedDrugs)) {
            positionIndex.add(39);
        }
        CaseDetail.DoubtPartBean doubtPart = detail.doubtPart;
        if (doubtPart != null && !ListUtils.isEmpty(doubtPart.getDoubts())) {
            positionIndex.add(13);
        }
        buildItemControl(detail, hasProcessMap, positionIndex);
    }

    //护理模板 字段展示
    public static void addNursingPositions(CaseDetail detail, boolean hasProcessMap) {
        if (detail == null) {
            return;
        }
        List<Integer> positionIndex = detail.positionIndex;
        positionIndex.add(1);
        positionIndex.add(2);
        if (!ListUtils.isEmpty(detail.diseasePartInfos)) {
            positionIndex.add(12);
        }
        AssistantExamination assistantExaminationPart = detail.assistantExaminationPart;
        if (assistantExaminationPart != null && !assistantExaminationPart.isEmpty()) {
            positionIndex.add(21);
        }
        // Any one of the four nursing fields is enough for 28.
        if (!TextUtils.isEmpty(detail.mentalStatus) || !TextUtils.isEmpty(detail.physiologicalState) || !TextUtils.isEmpty(detail.nursingHistory) || !ListUtils.isEmpty(detail.nursingAttachments)) {
            positionIndex.add(28);
        }
        // The empty then-branch means 29 is added when at least one habit field is non-empty.
        if (TextUtils.isEmpty(detail.eatingHabits)
                && TextUtils.isEmpty(detail.livingHabits)
                && TextUtils.isEmpty(detail.exerciseHabits)
                && TextUtils.isEmpty(detail.otherHabits)) {
        } else {
            positionIndex.add(29);
        }

        // Attachments also feed the check for 28, so non-empty attachments alone add both 28 and
        // 31.
        if (!ListUtils.isEmpty(detail.nursingAttachments)) {
            positionIndex.add(31);
        }
        if (!TextUtils.isEmpty(detail.topic)) {
            positionIndex.add(280);
        }
        CaseDetail.DoubtPartBean doubtPart = detail.doubtPart;
        if (doubtPart != null && !ListUtils.isEmpty(doubtPart.getDoubts())) {
            positionIndex.add(33);
        }
        buildItemControl(detail, hasProcessMap, positionIndex);
    }

    //中医问诊模板 字段展示
    public static void addTcmPositions(CaseDetail detail, boolean hasProcessMap) {
        if (detail == null) {
            return;
        }
        List<Integer> positionIndex = detail.positionIndex;
        positionIndex.add(1);
        positionIndex.add(2);
        // Either TCM diseases and symptoms or Western diagnoses is enough for 22.
        if (!ListUtils.isEmpty(detail.tcmDiseaseAndSymptoms)
                || !ListUtils.isEmpty(detail.westernMedicineDiagnosis)) {
            positionIndex.add(22);
        }
        if (!TextUtils.isEmpty(detail.others)) {
            positionIndex.add(8);
        }
        List<AuxiliaryExaminationPart> auxiliaryExaminationPart = detail.auxiliaryExaminationPart;
        if (auxiliaryExaminationPart != null && !auxiliaryExaminationPart.isEmpty()) {
            positionIndex.add(4);
        }
        CaseDetail.TreatmentReportEntity treatmentReport = detail.treatmentReport;
        if (treatmentReport != null) {
            StageBean treatmentStages = treatmentReport.treatmentStages;
            if (treatmentStages != null && !ListUtils.isEmpty(treatmentStages.stagesV2)) {
                positionIndex.add(11);
            }
        }
        CaseDetail.DoubtPartBean doubtPart = detail.doubtPart;
        if (doubtPart != null && !ListUtils.isEmpty(doubtPart.getDoubts())) {
            // The TCM layout uses 23 for doubts, where standard and pharmacy use 13.
            positionIndex.add(23);
        }
        buildItemControl(detail, hasProcessMap, positionIndex);
    }

    //非临床模板 字段展示
    public static void addNonClinicalPositions(CaseDetail detail, boolean hasProcessMap) {
        if (detail == null) {
            return;
        }
        List<Integer> positionIndex = detail.positionIndex;
        positionIndex.add(1);
        positionIndex.add(2);
        CaseDetail.SymptomPartBean symptomPart = detail.symptomPart;
        // Both checks add 24. A case with a symptom sentence and symptoms text gets 24 twice, and
        // itemControl maps 24 to two indices.
        if ((symptomPart != null && !TextUtils.isEmpty(symptomPart.symptomSentence))) {
            positionIndex.add(24);
        }
        if (!TextUtils.isEmpty(detail.getSymptoms())) {
            positionIndex.add(24);
        }
        // Only the attachments of the assistant examination count here, not its other content.
        if (detail.getAssistantExaminationPart() != null && !ListUtils.isEmpty(detail.getAssistantExaminationPart().getAttachments())) {
            positionIndex.add(25);
        }
        if (!ListUtils.isEmpty(detail.diseasePartInfos)) {
            positionIndex.add(30);
        }
        CaseDetail.DoubtPartBean doubtPart = detail.doubtPart;
        if (doubtPart != null && !ListUtils.isEmpty(doubtPart.getDoubts())) {
            positionIndex.add(26);
        }
        buildItemControl(detail, hasProcessMap, positionIndex);
    }

}
