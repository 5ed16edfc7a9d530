/*
 * Keeps tag and disease lists for a case being edited, grouped by section, so they can be saved
 * temporarily. clear empties or recreates twelve of the lists. getCaseTagList picks one of five
 * tag lists by name and can filter it to selected tags. getCaseTagListSize adds up the sizes of
 * those same five lists. FAMILY_TAG starts null and becomes a list only once clear runs.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.Disease;
import com.common.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 重构病历新增临时保存所需类
 */
public class SaveCaseTag implements Serializable {

    /* 西医既往史*/
    public List<CaseTag> PAST_MEDICAL_HISTORY = new ArrayList<>();
    /* 西医化验检查*/
    public List<CaseTag> ASSISTANT_EXAMINATION = new ArrayList<>();
    /* 西医个人史*/
    public List<CaseTag> PERSONAL_HISTORY = new ArrayList<>();
    /* 西医体格检查*/
    public List<CaseTag> PHISICAL_EXAMINATION = new ArrayList<>();
    /* 中医一般情况*/
    public List<CaseTag> GENERAL = new ArrayList<>();
    /* 主述、症状*/
    public List<CaseTag> SYMPTOM = new ArrayList<>();
    /* 异常指标*/
    public List<AbnormalStandardBean> ABNORMAL_STANDARD = new ArrayList<>();
    /* 本诉 、初步诊断*/
    public List<Disease> DISEASE = new ArrayList<>();
    /* 最终诊断*/
    public List<Disease> DISEASEALL = new ArrayList<>();
    /* 家族病史*/
    public List<CaseTag> FAMILY_TAG;
    /* 既往用药*/
    public List<CaseTag> PAST_USE = new ArrayList<>();
    /* 中医证候*/
    public List<CaseTag> TI_ZHENG;
    /* 婚育史*/
    public List<CaseTag> MARITAL_STATUS;

    /**
     * Starts null like TI_ZHENG, MARITAL_STATUS, HISTORY_MENSTRUALS and OTHER, and clear does not
     * touch any of these five.
     */
    public List<CaseTag> CHILD_BREARINGS;
    /* 月经史*/
    public List<CaseTag> HISTORY_MENSTRUALS;
    /* 其他*/
    public List<CaseTag> OTHER;
    /* 表达式数据*/
    public List<String> HELP_DATA = new ArrayList<>();

    /***********************************
     * 清空所有标签
     ***********************************/
    public void clear() {
        // Each field is either cleared in place or replaced with a new list when null, so after
        // clear all twelve handled lists are non-null and empty. Code still holding a reference to
        // an old list sees it emptied too.
        if (null == PAST_MEDICAL_HISTORY) {
            PAST_MEDICAL_HISTORY = new ArrayList<>();
        } else {
            PAST_MEDICAL_HISTORY.clear();
        }
        if (null == ASSISTANT_EXAMINATION) {
            ASSISTANT_EXAMINATION = new ArrayList<>();
        } else {
            ASSISTANT_EXAMINATION.clear();
        }
        if (null == PERSONAL_HISTORY) {
            PERSONAL_HISTORY = new ArrayList<>();
        } else {
            PERSONAL_HISTORY.clear();
        }
        if (null == PHISICAL_EXAMINATION) {
            PHISICAL_EXAMINATION = new ArrayList<>();
        } else {
            PHISICAL_EXAMINATION.clear();
        }
        if (null == GENERAL) {
            GENERAL = new ArrayList<>();
        } else {
            GENERAL.clear();
        }
        if (null == SYMPTOM) {
            SYMPTOM = new ArrayList<>();
        } else {
            SYMPTOM.clear();
        }
        if (null == ABNORMAL_STANDARD) {
            ABNORMAL_STANDARD = new ArrayList<>();
        } else {
            ABNORMAL_STANDARD.clear();
        }
        if (null == DISEASE) {
            DISEASE = new ArrayList<>();
        } else {
            DISEASE.clear();
        }
        if (null == DISEASEALL) {
            DISEASEALL = new ArrayList<>();
        } else {
            DISEASEALL.clear();
        }
        if (null == FAMILY_TAG) {
            FAMILY_TAG = new ArrayList<>();
        } else {
            FAMILY_TAG.clear();
        }
        if (null == PAST_USE) {
            PAST_USE = new ArrayList<>();
        } else {
            PAST_USE.clear();
        }
        if (null == HELP_DATA) {
            HELP_DATA = new ArrayList<>();
        } else {
            HELP_DATA.clear();
        }
    }

    /***********************************
     * @param type         类型
     * @param isSelectType true:获取选中的标签
     ***********************************/
    public List<CaseTag> getCaseTagList(String type, boolean isSelectType) {
        // This fresh list is the result when the type matches no case or the matched field is
        // null.
        List<CaseTag> list = new ArrayList<>();

        if (StringUtils.isEmpty(type)) {
            return new ArrayList<>();
        }

        // Only these five section names are recognised; for example "GENERAL" or "DISEASE" falls
        // to default and yields an empty list.
        switch (type) {
            case "ASSISTANT_EXAMINATION":
                if (ASSISTANT_EXAMINATION != null) {
                    list = ASSISTANT_EXAMINATION;
                }
                break;
            case "SYMPTOM":
                if (SYMPTOM != null) {
                    list = SYMPTOM;
                }
                break;
            case "PHISICAL_EXAMINATION":
                if (PHISICAL_EXAMINATION != null) {
                    list = PHISICAL_EXAMINATION;
                }
                break;
            case "PAST_MEDICAL_HISTORY":
                if (PAST_MEDICAL_HISTORY != null) {
                    list = PAST_MEDICAL_HISTORY;
                }
                break;
            case "PERSONAL_HISTORY":
                if (PERSONAL_HISTORY != null) {
                    list = PERSONAL_HISTORY;
                }
                break;
            default:
                break;
        }

        // Filtering builds a new list of tags whose isSelected flag is true, so adding to or
        // removing from it leaves the bean's lists unchanged.
        if (isSelectType) {
            List<CaseTag> selectList = new ArrayList<>();
            for (CaseTag caseTag : list) {
                if (caseTag.isSelected) {
                    selectList.add(caseTag);
                }
            }

            return selectList;
        } else {
            // Without filtering the bean's own list is returned, so adding or removing tags
            // through it changes this object.
            return list;
        }
    }


    /***********************************
     * 病历标签集合长度
     ***********************************/
    public int getCaseTagListSize() {
        // Sums the same five lists getCaseTagList serves, and each must be non-null, as they are
        // after construction and after clear. Example: 2 symptoms plus 3 physical-exam tags with
        // the other three lists empty give 5.
        return PAST_MEDICAL_HISTORY.size() +
                ASSISTANT_EXAMINATION.size() +
                PERSONAL_HISTORY.size() +
                PHISICAL_EXAMINATION.size() +
                SYMPTOM.size();
    }

}
