/*
 * Carries the details of a tapped home item: resource id, list position, resource type, score,
 * event code and, optionally, H5 and native URLs. Both constructors replace an empty score with
 * "0".
 */
package com.common.base.event;

import com.common.base.util.StringUtil;

public class HomeItemClickEvent {
  public String resourceId;

  public int position;

  public String resourceType;

  public String eventCode;

  public String nativeUrl;

  public String h5Url;

  public String score;

  /**
   * This constructor leaves nativeUrl and h5Url null.
   */
  public HomeItemClickEvent(String resourceId, int position, String resourceType, String score,
      String eventCode) {
    this.resourceId = resourceId;
    this.position = position;
    this.resourceType = resourceType;
    this.eventCode = eventCode;
    // The score becomes "0" when StringUtil.isEmpty reports it empty.
    if (StringUtil.isEmpty(score)) {
      this.score = "0";
    } else {
      this.score = score;
    }
  }

  public HomeItemClickEvent(String resourceId, int position, String resourceType, String score,
      String eventCode, String h5Url, String nativeUrl) {
    this.resourceId = resourceId;
    this.position = position;
    this.resourceType = resourceType;
    this.eventCode = eventCode;
    this.nativeUrl = nativeUrl;
    this.h5Url = h5Url;
    if (StringUtil.isEmpty(score)) {
      this.score = "0";
    } else {
      this.score = score;
    }
  }
}
