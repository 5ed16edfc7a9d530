/*
 * Wraps a list of doubt entries and reports whether it has none.
 */
package app.casemodel;

import com.common.base.model.cases.WriteCaseV3;

import java.util.List;

/**
 * <p>
 *     疑点要点的类
 * </p>
 */
public class DoubtPart {

    public List<WriteCaseV3.DoubtPartBean.DoubtsBean> doubts;

    /**
     * Null counts as empty.
     */
    public boolean isEmpty() {
        return doubts == null || doubts.size() == 0;
    }

}
