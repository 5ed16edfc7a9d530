/*
 * Groups one section's inspection results, attachment URLs and codes, a description,
 * abnormal-standard entries and a map of per-item states, plus two UI flags that start false; the
 * three initialized lists start empty rather than null.
 */
package com.common.base.model.cases;

import com.common.base.model.healthRecord.InspectionTable;
import com.galbetra.android.lib.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuxiliaryExaminationPart implements Serializable {

    //异常描述集合
    public List<AbnormalStandardBean> abnormalStandardList;
    //现疾病史中检验检查结果
    public List<AuxiliaryExaminationPartInnerBean> inspection = new ArrayList<>();
    //检验检测附件url集合
    public List<String> imgUrlList = new ArrayList<>();
    //检验检测异常模板code
    public List<String> imgUrlCodeList = new ArrayList<>();
    //检验检测描述
    public String desc;
    //检验检测异常提醒状态结果集
    public Map<String, InspectionTable.Element> inspectionItemsState;
    public String imgUrl;
    //是否已告知保存状态
    public boolean saved = false;
    //是否展开状态
    public boolean isExpend = false;


    /**
     * True when abnormalStandardList is empty and either the state map is null or empty or
     * inspection is empty. For example, no abnormal entries, three inspections and an empty map
     * gives true.
     */
    public boolean isEmpty() {
        if (ListUtils.isEmpty(abnormalStandardList)
                && (inspectionItemsState == null || inspectionItemsState.isEmpty()
                || ListUtils.isEmpty(inspection)))
            return true;
        return false;
    }

    public static class AuxiliaryExaminationPartInnerBean implements Serializable {
        public String targetCode;
        public String targetName;
        public String detail;
        public String targetValue;
    }
}
