/*
 * Holds a num value and a list of BffBannerGroupsBean.BffElement items.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class BannerGroupLineBean implements Serializable {
    public int num;
    public List<BffBannerGroupsBean.BffElement> beans;
}
