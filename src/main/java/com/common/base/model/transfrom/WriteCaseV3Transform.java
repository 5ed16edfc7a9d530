/*
 * Converts an inquiry view into a case form and can later merge follow-up entries into that form.
 * transform builds a new WriteCaseV3 from an InquiriesShow, copying patient details, content,
 * pictures, the picture description and a single question. transformAppend then appends each
 * follow-up's timestamped text, picture description and pictures onto the same object. Both use
 * convertItemsList, whose mutable result transformAppend relies on when it adds more attachments.
 */
package com.common.base.model.transfrom;

import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WriteCaseV3Transform {

    /**
     * Always returns a new ArrayList, which is empty for null or empty input, so callers can add
     * to it later. Each string becomes one item's value, in the same order.
     */
    private static List<AssistantExamination.ItemsBean> convertItemsList(List<String> strings) {
        List<AssistantExamination.ItemsBean> itemsBeans = new ArrayList<>();
        if (strings == null || strings.size() == 0) {
            return itemsBeans;
        }
        for (String value : strings) {
            AssistantExamination.ItemsBean examination = new AssistantExamination.ItemsBean();
            examination.value = value;
            itemsBeans.add(examination);
        }
        return itemsBeans;
    }

    public static WriteCaseV3 transform(InquiriesShow source) {
        WriteCaseV3 writeCaseV3 = new WriteCaseV3();
        // A null source yields an empty form rather than null.
        if (source == null) {
            return writeCaseV3;
        }
        List<Disease> diseases = new ArrayList<>();
        List<String> caseDiseaseNames = source.getCaseDiseaseNames();
        if (caseDiseaseNames != null) {
            for (String name : caseDiseaseNames) {
                Disease disease = new Disease();
                disease.name = name;
                disease.code = "";
                diseases.add(disease);
            }
        }

        // The patient is read without a null check, so a non-null source must carry a patient.
        InquiriesShow.PatientBean patient = source.getPatient();
        writeCaseV3.patientAge = patient.getPatientAge();
        writeCaseV3.patientGender = patient.getPatientGender();
        writeCaseV3.diseasePartInfos = source.diseasePartInfos;

        writeCaseV3.patientDistrict = patient.getPatientDistrictCode();


        writeCaseV3.others = source.getContent();
        writeCaseV3.patientUserId = patient.getPatientId();

        AssistantExamination assistantExamination = new AssistantExamination();
        List<AssistantExamination.ItemsBean> itemsBeans = convertItemsList(source.getPictures());
        assistantExamination.attachments = itemsBeans;
        // An empty description leaves imgDes unset instead of storing an empty string.
        if (!StringUtils.isEmpty(source.getPicturesDescription())) {
            assistantExamination.imgDes = source.getPicturesDescription();
        }
        writeCaseV3.assistantExamination = assistantExamination;
        // 设置提问
        if (!StringUtils.isEmpty(source.getDoubt())) {
            WriteCaseV3.DoubtPartBean doubtPartBean = new WriteCaseV3.DoubtPartBean();
            List<WriteCaseV3.DoubtPartBean.DoubtsBean> doubts = new ArrayList<>();
            WriteCaseV3.DoubtPartBean.DoubtsBean doubt = new WriteCaseV3.DoubtPartBean.DoubtsBean();
            doubt.setDoubtX(source.getDoubt());
            doubts.add(doubt);

            doubtPartBean.setDoubts(doubts);

            writeCaseV3.setDoubtPart(doubtPartBean);
        }
        return writeCaseV3;
    }


    /**
     * Mutates and returns the given form. It expects assistantExamination and its attachments list
     * to be set, as transform does for a non-null source. A null or empty list returns the form
     * unchanged.
     */
    public static WriteCaseV3 transformAppend(WriteCaseV3 writeCaseV3, List<InquireAppendBean> list) {
        if (list != null && list.size() != 0) {
            StringBuilder contetBuilder = new StringBuilder();
            StringBuilder describeBuilder = new StringBuilder();
            List<String> stringList = new ArrayList<>();
            for (InquireAppendBean bean : list) {
                String createTime = DateUtils.formatTime(bean.getCreatedTime());
                // Entries are joined with no separator: times T1 and T2 with contents a and b give
                // T1aT2b.
                contetBuilder.append(createTime).append(bean.getContent());
                describeBuilder.append(bean.getPicturesDescription());
                // Each entry's picture list must be non-null, since addAll on null throws.
                stringList.addAll(bean.getPictures());
            }
            // The appended text follows the existing content directly, and the picture
            // descriptions below are joined the same way.
            if (!StringUtils.isEmpty(writeCaseV3.others)) {
                writeCaseV3.others = writeCaseV3.others + contetBuilder;
            } else {
                writeCaseV3.others = contetBuilder.toString();
            }
            if (!StringUtils.isEmpty(writeCaseV3.assistantExamination.imgDes)) {
                writeCaseV3.assistantExamination.imgDes = writeCaseV3.assistantExamination.imgDes + describeBuilder;
            } else {
                writeCaseV3.assistantExamination.imgDes = describeBuilder.toString();
            }
            List<AssistantExamination.ItemsBean> itemsBeans = convertItemsList(stringList);
            writeCaseV3.assistantExamination.attachments.addAll(itemsBeans);
        }
        return writeCaseV3;
    }
}
