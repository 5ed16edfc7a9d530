/*
 * Request body that collects patient input as filled and increase lists for symptoms, inspection
 * elements, histories, signs, body parts and others, together with age, gender, step, offset and
 * version data. The constructor gives every list and map field except possibleDiseases an empty
 * instance, so callers can add items without null checks. possibleDiseases and the plain string
 * fields stay null until assigned.
 */
package com.common.base.model.medbrain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedBrainGuideBody {
    public List<String> filledSymptoms;
    public List<String> increaseSymptoms;
    /**
     * Inspection elements are keyed maps, not lists: a HashMap keeps one value per key, so putting
     * an existing key replaces its value, and iteration order is unspecified.
     */
    public Map<String, String> filledInspectionElements;
    public Map<String, String> increaseInspectionElements;
    public List<String> filledFamilyHistories;
    public List<String> increaseFamilyHistories;
    public List<String> primaryDiseases;
    /**
     * age is an int whose unit is in ageUnit; it reads 0 until assigned.
     */
    public int age;
    public String gender;
    public String offset;
    /**
     * The constructor does not initialize this list, so unlike the others it stays null until
     * assigned.
     */
    public List<String> possibleDiseases;
    /**
     * false until set.
     */
    public boolean finished;
    public String step;

    public List<String> filledDiseaseHistories;
    public List<String> increaseDiseaseHistories;
    public List<String> filledPersonalDiseaseHistories;
    public List<String> increasePersonalDiseaseHistories;
    public List<String> filledProductHistories;
    public List<String> increaseProductHistories;
    public List<String> filledPhysicalSigns;
    public List<String> increaseTiZheng;
    public String ageUnit;

    public List<String> filledHistoryMenstruals;
    public List<String> increaseHistoryMenstruals;
    public List<String> filledHistoryObstericals;
    public List<String> increaseHistoryObstericals;
    public List<String> filledHistoryChildbearings;
    public List<String> increaseHistoryChildbearings;
    public List<String> filledSpecialStages;
    public List<String> increaseSpecialStages;

    public List<String> filledOthers;
    public List<String> increaseOthers;

    // 身体部位（中医）
    public List<String> filledParts;
    public List<String> increaseParts;
    public List<String> unselectedMedBrainAuxiliaryDiagnoseInfos;
    /**
     * version and scene get their defaults at declaration, which runs before the constructor body,
     * so every new instance starts with 4 and "CASE_INQUIRY" unless overwritten.
     */
    public int version = 4;
    public String scene = "CASE_INQUIRY";
    public String westernEnquiryType;

    public MedBrainGuideBody() {
        filledSymptoms = new ArrayList<>();
        increaseSymptoms = new ArrayList<>();
        filledInspectionElements = new HashMap<>();
        increaseInspectionElements = new HashMap<>();
        filledFamilyHistories = new ArrayList<>();
        increaseFamilyHistories = new ArrayList<>();

        filledDiseaseHistories = new ArrayList<>();
        increaseDiseaseHistories = new ArrayList<>();
        filledPersonalDiseaseHistories = new ArrayList<>();
        increasePersonalDiseaseHistories = new ArrayList<>();
        filledProductHistories = new ArrayList<>();
        increaseProductHistories = new ArrayList<>();
        filledPhysicalSigns = new ArrayList<>();
        increaseTiZheng = new ArrayList<>();

        filledHistoryMenstruals = new ArrayList<>();
        increaseHistoryMenstruals = new ArrayList<>();
        filledHistoryObstericals = new ArrayList<>();
        increaseHistoryObstericals = new ArrayList<>();
        filledHistoryChildbearings = new ArrayList<>();
        increaseHistoryChildbearings = new ArrayList<>();
        filledSpecialStages = new ArrayList<>();
        increaseSpecialStages = new ArrayList<>();

        filledOthers = new ArrayList<>();
        increaseOthers = new ArrayList<>();

        filledParts = new ArrayList<>();
        increaseParts = new ArrayList<>();
        unselectedMedBrainAuxiliaryDiagnoseInfos = new ArrayList<>();
        primaryDiseases = new ArrayList<>();
    }
}
