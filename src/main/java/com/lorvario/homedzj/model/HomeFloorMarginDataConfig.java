/*
 * Wraps a single floor spacing config under the blankInstanceReqDto key.
 */
package com.lorvario.homedzj.model;

//首页通用数据
public class HomeFloorMarginDataConfig {
  public HomeFloorMarginConfig blankInstanceReqDto;



}
