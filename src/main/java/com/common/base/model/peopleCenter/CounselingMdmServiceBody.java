/*
 * Request body for turning the multidisciplinary consultation or interview service on or off; it
 * holds a user id, an open flag and a business code.
 */
package com.common.base.model.peopleCenter;

import com.common.base.util.userInfo.UserInfoManager;

/**
 * 开通修改多学科会诊会诊服务器以及面试开关请求参数
 */
public class CounselingMdmServiceBody {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 是否开启
     * true 开启
     * false 关闭
     */
    private boolean open;

    /**
     * 业务码
     */
    private String businessCode;

    public String getBusinessCode() {
        return businessCode;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Takes the user id from UserInfoManager once, at construction, so later changes there are not
     * reflected unless setUserId is called. open starts as false.
     */
    public CounselingMdmServiceBody() {
        this.userId = UserInfoManager.getInstance().getUserId();
    }
}
