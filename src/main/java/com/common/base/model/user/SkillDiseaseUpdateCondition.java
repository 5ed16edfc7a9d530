/*
 * Serializable answer on whether skilled diseases may be modified, with day counts since the last
 * update and until the next one, both kept as strings.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class SkillDiseaseUpdateCondition implements Serializable {
    public String intervalToLastUpdateDays;
    public String intervalToNextUpdateDays;
    public boolean allowedModify;

    public String getIntervalToLastUpdateDays() {
        return intervalToLastUpdateDays;
    }

    public String getIntervalToNextUpdateDays() {
        return intervalToNextUpdateDays;
    }

    public boolean isAllowedModify() {
        return allowedModify;
    }
}
