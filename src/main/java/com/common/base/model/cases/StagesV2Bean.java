/*
 * Serializable stage with a boxed Double period that may be null, a period unit, a status and its
 * list of plans.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class StagesV2Bean implements Serializable {
    public Double period;
    public String status;
    public List<PlansBean> plans;
    public String periodUnit;
}
