/*
 * Serializable disease record that implements ISearchList by returning its only field,
 * diseaseName, as the search name. That name is null when the no-argument constructor was used.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseInfectSickDisease implements Serializable, ISearchList {
    public String diseaseName;

    public CaseInfectSickDisease() {
    }

    public CaseInfectSickDisease(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    @Override
    public String getSearchName() {
        return diseaseName;
    }
}
