/*
 * Contract for items that supply a name through getSearchName, as CaseInfectSickDisease does with
 * its disease name.
 */
package com.common.base.model.cases;

public interface ISearchList {
    String getSearchName();
}
