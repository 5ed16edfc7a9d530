/*
 * Serializable wrapper holding one nested PossibilityContributionBean whose possibility is a
 * string. The nested bean is null until it is set, so check it before reading possibility.
 */
package com.common.base.model;

import java.io.Serializable;

public class MedBrainEvaluateBean implements Serializable {
    public PossibilityContributionBean possibilityContribution;

    public PossibilityContributionBean getPossibilityContribution() {
        return possibilityContribution;
    }

    public static class PossibilityContributionBean implements Serializable {
        public String possibility;

        public String getPossibility() {
            return possibility;
        }
    }
}
