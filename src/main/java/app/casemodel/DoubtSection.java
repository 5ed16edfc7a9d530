/*
 * Holds doubt-and-answer entries plus a remark.
 */
package app.casemodel;

import com.common.base.model.cases.MedBrainElementBean;

import java.util.List;

/**
 * <p>
 *     疑点的类
 * </p>
 */
public class DoubtSection {

    public List<MedBrainElementBean.DOUBTANDANSWERBean> doubtAnswers;
    public String remark;

    /**
     * Checks only the list, null or empty; the remark is ignored.
     */
    public boolean isEmpty() {
        return doubtAnswers == null || doubtAnswers.size() == 0;
    }
}
