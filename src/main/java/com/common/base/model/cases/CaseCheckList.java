/*
 * Holds one page of CaseCheck records with the paging counters current, size and total, as in the
 * sample above.
 */
package com.common.base.model.cases;

import java.util.List;

public class CaseCheckList {
    /**
     * current : 1
     * size : 10
     * total : 14
     */

    public int current;
    public int size;
    public int total;
    public List<CaseCheck> records;
}
