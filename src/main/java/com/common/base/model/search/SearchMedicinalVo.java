/*
 * One medicine search hit: code, recommend flag, string score, generic name, type, nature and
 * flavour, main function and category.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchMedicinalVo implements Serializable {
    public String code;
    public boolean recommend;
    public String score;
    public String genericName;
    public String medicineType;
    public String natureAndFlavour;
    public String mainTreatFunction;
    public String categoryName;
}
