/*
 * Serializable wrapper around a list of StagesV2Bean entries; the list is null until assigned.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class StageBean implements Serializable {
    public List<StagesV2Bean> stagesV2;
}
