/*
 * Plain data holder bundling a case tag, an abnormal-standard bean, an answer type string and a
 * code in public mutable fields.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseTag;

public class MbAnswerData {
    public CaseTag caseTag;
    public AbnormalStandardBean abnormalStandard;
    public String answerType;
    public String code;
}
