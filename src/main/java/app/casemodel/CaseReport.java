/*
 * Pairs an assistant examination with its list of abnormal-standard entries as two public fields.
 */
package app.casemodel;

import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;

import java.util.List;

/**
 * <p>
 *     患者辅助检查类
 * </p>
 */
public class CaseReport {
    public AssistantExamination assistantExamination;
    public List<AbnormalStandardBean> abnormalStandards;
}
