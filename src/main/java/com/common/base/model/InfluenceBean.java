/*
 * Holds two string values, powerNum and percentage, behind plain getters and setters; both stay
 * null until set, and no parsing or range check is applied.
 */
package com.common.base.model;

public class InfluenceBean {
    private String powerNum;
    private String percentage;

    public String getPercentage() {
        return percentage;
    }

    public String getPowerNum() {
        return powerNum;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPowerNum(String powerNum) {
        this.powerNum = powerNum;
    }

}
