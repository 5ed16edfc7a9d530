/*
 * Builds a request body for switching order-taking on or off, carrying an open/pause flag, a work
 * status, price and point strings, and a user id. The constructor reads userId once from the
 * UserInfoManager singleton, and because no setter exists, the id stays whatever getUserId
 * returned when the object was built.
 */
package com.common.base.model.peopleCenter;

import com.common.base.util.userInfo.UserInfoManager;

public class SmoAdvisorBody {
    // 开启(true)  or 暂停接单(false)
    private boolean smoAdvisor;
    // 价格
    private String price;
    private String businessCode;
    private String healthInquiryPoint;
    private String userHealthInquiryCostPoint;
    // 接单状态
    // 开启 接单(OPEN)，暂停接单(PAUSE)
    private String workStatus;
    // 用户id
    private String userId;

    /**
     * The id is captured only here, so after the current user changes, build a new body instead of
     * reusing an old one.
     */
    public SmoAdvisorBody() {
        userId = UserInfoManager.getInstance().getUserId();
    }

    public boolean isSmoAdvisor() {
        return smoAdvisor;
    }

    public void setSmoAdvisor(boolean smoAdvisor) {
        this.smoAdvisor = smoAdvisor;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getHealthInquiryPoint() {
        return healthInquiryPoint;
    }

    public void setHealthInquiryPoint(String healthInquiryPoint) {
        this.healthInquiryPoint = healthInquiryPoint;
    }


    public String getUserHealthInquiryCostPoint() {
        return userHealthInquiryCostPoint;
    }

    public void setUserHealthInquiryCostPoint(String userHealthInquiryCostPoint) {
        this.userHealthInquiryCostPoint = userHealthInquiryCostPoint;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getUserId() {
        return userId;
    }

}
