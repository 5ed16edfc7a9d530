/*
 * Public-field request holder: an isElement flag that is false by default, and two string lists
 * that stay null until assigned.
 */
package com.common.base.model.medbrain;

import java.util.List;

public class MedBrainRecommendationElementBody {
    public boolean isElement;
    public List<String> selectedPushInfo;
    public List<String> diseaseNames;
}
