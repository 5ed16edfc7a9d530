/*
 * Wraps one blankInstanceReqDto field, typed HomeFloorDataConfig, for nutrition-intervention data.
 */
package com.lorvario.homedzj.model;

//营养干预配置数据
public class HomeMalnutritionConfigData {
    public HomeFloorDataConfig blankInstanceReqDto;
}
