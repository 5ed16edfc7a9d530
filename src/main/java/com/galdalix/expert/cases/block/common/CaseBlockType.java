/*
 * Integer codes for each kind of case block, which CaseShowAdapter uses as RecyclerView view
 * types. Every value must stay distinct, because the adapter uses them as switch labels. The
 * referral, answer and answer-receive groups are numbered in steps of one from a base, so a base
 * plus an offset lands on a sibling code.
 */
package com.galdalix.expert.cases.block.common;

/**
 * Description：病例的切面类型定义
 */
public interface CaseBlockType {
    /**
     * 问诊咨询点击展示的切面信息
     **/
    int TYPE_ASK_DOCTOR_CARD = 1;
    int TYPE_PATIENT_INFO = 2;
    int TYPE_SYMPTOM_AND_DESC = 3;
    int TYPE_CHECK_REPORT_CLINICAL = 4;
    int TYPE_PAST_HISTORY_NO_CLINICAL = 5;
    int TYPE_PERSONAL_HISTORY = 6;
    int TYPE_FAMILY_HEREDITY = 7;
    int TYPE_OTHER_STATUS_DESC = 8;
    int TYPE_USED_PRODUCT = 9;
    int TYPE_POSSIBLE_DISEASE = 10;
    int TYPE_TREATMENT_RECORD = 11;
    /**
     * Shares SeemsDiseasesHolder with TYPE_SEEMS_DISEASES_32 in the adapter.
     */
    int TYPE_SEEMS_DISEASES_12 = 12;
    int TYPE_PAST_HISTORY = 55;


    /**
     * 通用的空页面
     **/
    int TYPE_BLANK = 999;


    /**
     * 中医咨询中点击展示的切面类型
     **/
    int TYPE_MAIN_SYMPTOMS = 17;
    int TYPE_HISTORY_PRESENT = 18;
    int TYPE_LAST_TIME = 19;
    int TYPE_TCM_SYMPTOMS = 20;
    int TYPE_CHECK_REPORT_OTHER = 21;
    int TYPE_TCM_DISEASE = 22;
    int TYPE_TCM_DOUBT_AND_QUESTION = 13;
    /**
     * Created by the same TCMDoubtAndQuestionHolder as TYPE_TCM_DOUBT_AND_QUESTION.
     */
    int TYPE_TCM_DOUBT_AND_QUESTION_ALT = 23;
    int TYPE_REJECT = 16;


    /**
     * 技术咨询展示的切面信息
     **/
    int TYPE_SEEMS_DISEASES_32 = 32;
    int TYPE_TECHNOLOGY_DOUBT = 26;
    int TYPE_DISEASE_DESC = 24;
    int TYPE_CHECK_PICTURE = 25;


    /**
     * 护士相关切面
     **/
    int TYPE_COMMENT = 27;
    int TYPE_PATIENT_STATUS = 28;
    int TYPE_PERSONAL_HABIT = 29;
    int TYPE_TECHNICAL_DISEASE = 30;
    int TYPE_NURSE_DOUBT = 33;
    int TYPE_NURSE_TOPIC = 280;
    int TYPE_NURSE_SUPPORT_IMAGE = 31;


    /**
     * 检验面板病例中展示的切面信息
     **/
    int TYPE_CHECK_DISCRIPTION = 1002;

    int TYPE_SYSTEM_CHECK = 43;
    /* 医嘱*/
    int TYPE_MEDICAL_DISEASE = 38;
    int TYPE_DOUBT_RELATION_MEDICINE = 39;


    /* MED BRAIN */
    int TYPE_CLINICAL_MED_BRAIN = 44;
    int TYPE_MEDICINE_MED_BRAIN = 46;
    /* 会诊过程*/
    int TYPE_SYSTEM_REJECT = 40;
    int TYPE_FIND_DOCTOR = 41;
    int TYPE_WAIT_DOCTOR_SOLVE = 42;


    /**
     * 转诊切面
     */
    int TYPE_REFERRAL = 150;
    /**
     * Equals TYPE_REFERRAL + 1. refreshControlledItems builds keys as consultationType + 150, so
     * consultationType 1 produces 151.
     */
    int TYPE_TCM_REFERRAL = 151;
    /**
     * Codes 141 to 145 count up from this base, to which refreshControlledItems adds
     * consultationType (1 gives 142).
     */
    int TYPE_CLINICAL_ANSWER = 141;
    int TYPE_TCM_ANSWER = 142;
    int TYPE_MEDICAL_ANSWER = 143;
    int TYPE_TECHNICAL_ANSWER = 144;
    int TYPE_NURSE_ANSWER = 145;
    /**
     * Codes 152, 153 and 154 all get the same NurseReferralHolder.
     */
    int TYPE_NURSE_REFERRAL_FIRST = 152;
    int TYPE_NURSE_REFERRAL_SECOND = 153;
    int TYPE_NURSE_REFERRAL_THIRD = 154;

    /**
     * 会诊接收切面
     */
    int TYPE_CLINICAL_ANSWER_RECEIVE = 241;
    /**
     * Codes 241 to 245 count up from TYPE_CLINICAL_ANSWER_RECEIVE, the third base used in
     * refreshControlledItems.
     */
    int TYPE_TCM_ANSWER_RECEIVE = 242;
    int TYPE_MEDICAL_ANSWER_RECEIVE = 243;
    int TYPE_TECHNICAL_ANSWER_RECEIVE = 244;
    int TYPE_NURSE_ANSWER_RECEIVE = 245;
}
