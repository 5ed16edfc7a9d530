/*
 * Plain holder for one disease suggestion: team and spec ids, daily hint key-value lists, report
 * hints, int possibility and contribution values, and a public mutable isSelected flag.
 */
package com.common.base.model.cases;

import java.util.List;

public class HelpDiseaseFactor {
    public static class HealthDailyHint {
        public String dataKey;
        public List<String> dataValue;
    }

    public static class PossibilityContributionBean {
        public int possibility;
        public int symptomContribution;
    }

    public String expertTeamName;
    public String specId;
    public List<HealthDailyHint> healthDailyHints;
    //疾病
    public String diseaseName;
    public List<String> relatedReportHints;
    public PossibilityContributionBean possibilityContribution;
    public boolean isSelected;
}
