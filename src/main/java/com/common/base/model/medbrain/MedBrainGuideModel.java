package com.common.base.model.medbrain;

import com.common.base.model.Nation;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.Address;
import java.io.Serializable;
import java.util.List;

public class MedBrainGuideModel implements Serializable {
    public MedBrainGuideModel.MedBrainGuideInnerModel CASE_INQUIRY;

    public static class MedBrainGuideInnerModel implements Serializable {
        public List<String> possibleDiseases;
        public List<String> recommendSymptoms;
        public List<AbnormalStandardBean> recommendInspectionElements;
        public List<String> recommendFamilyHistories;
        public List<String> recommendDiseaseHistories;
        public List<String> recommendPersonalDiseaseHistories;
        public List<String> recommendProductHistories;
        public List<String> recommendHistoryMenstruals;
        public List<String> recommendHistoryObstericals;
        public List<String> recommendHistoryChildbearings;
        public List<String> recommendSpecialStages;
        public List<String> recommendOthers;
        public List<String> recommendParts;
        public Nation nationBean;
        public String profession;
        public Address birthAddress;
        public Address address;
        public String offset;
        public String type;
        public List<MedBrainResults> results;
        public List<MedBrainResults> possibleResult;
        public MedBrainGuideInnerModel.NoMatchResultBean noMatchResult;

        public static class NoMatchResultBean implements Serializable {
            public String desc;
        }

        public static class PossibleResultBean implements Serializable {
            public String diseaseName;
        }

        public static class ResultBean implements Serializable {
            public String diseaseName;
        }
    }
}
