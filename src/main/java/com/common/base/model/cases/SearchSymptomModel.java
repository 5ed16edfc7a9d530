/*
 * One page of symptom search hits, with the total count kept as a String.
 */
package com.common.base.model.cases;

import java.util.List;

public class SearchSymptomModel {

    public int current;
    public List<SearchSymptomBean> records;
    public int size;
    public String total;
}
