/*
 * Serializable product entry: skuName, main image url, spuCode, and a list of SkuPriceBean that
 * each pair a price type with a double price.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class HealthHouseBean implements Serializable {
    public String skuName;
    public List<SkuPriceBean> skuPriceList;
    public String skuMainImageUrl;
    public String spuCode;

    public static class SkuPriceBean implements Serializable {
        public String skuPriceType;
        public double skuPrice;
    }
}
