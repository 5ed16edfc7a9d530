/*
 * Serializable holder of five menstrual-history values, each kept as free text.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class MenstrualHistoryPart implements Serializable {
    public String menarcheAge;
    public String menopauseAge;
    public String period;
    public String dayCount;
    public String others;
}
