/*
 * Holds one doctor certification record: status, audit message, identity, hospital and department
 * details, and several sets of certificate images. getJobTitleImgs handles two ways the job-title
 * images can arrive, either as a list in professionPics or as one comma-separated string in
 * professionPic. The list wins when it has a usable first entry.
 */
package com.common.base.model.peopleCenter;

import android.text.TextUtils;

import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoctorCertify implements Serializable {
    //0 1新增 2修改
    public int jobType;

    /**
     * 0：待认证
     * 1：审核通过
     * 3：未通过
     */
    public int status;
    /**
     * 专家id
     */
    public String code;
    public String userCode;
    /**
     * 审核原因 未通过理由
     */
    public String auditMsg;

    /**
     * 姓名
     */
    public String userName;

    /**
     * 职业身份证号
     */
    public String idCardNo;
    /**
     * 执业信息代码
     */
    public String medicalSubjectCode;

    /**
     * 医院代码
     */
    public String hospitalCode;

    /**
     * 医院名称（就职医院）
     */
    public String hospitalName;

    /**
     * 职称
     */
    public String positional;

    /**
     * 科室名称（所在科室）
     */
    public String department;

    /**
     * 科室代码
     */
    public String departmentCode;

    /**
     * 地址
     */
    public String workUnit;

    /**
     * 执业机构
     */
    public String medicalSubject;

    /**
     * 专长领域
     */
    public String domain;

    /**
     * 专业证明照片
     */
    public String professionPic;
    /**
     * 专业资格证书
     */
    public List<String> professionPics;

    /**
     * 重新申请状态 0初始值  1状态 没有申请 2状态 打回重新申请
     */
    public int againStatus;

    public String rejectReason;

    /**
     * 执业证书
     */
    public List<String> certificatePics;

    /**
     * 专业能力
     */
    public List<String> capabilityPics;

    public List<String> getCapabilityPics() {
        return capabilityPics;
    }

    public List<String> getCertificatePics() {
        return certificatePics;
    }

    /**
     * Returns professionPics itself only when it is non-empty and its first entry is non-empty;
     * otherwise it splits professionPic. For example, professionPics [""] with professionPic
     * "a.png,b.png" yields [a.png, b.png].
     */
    public List<String> getJobTitleImgs() {
        if (!ListUtils.isEmpty(professionPics) && !StringUtils.isEmpty(professionPics.get(0))) {
            return professionPics;
        }

        // 否则按逗号拆分单个图片字段
        List<String> list = new ArrayList<>();
        // If professionPic is null or empty, the result is the new empty ArrayList.
        if (!TextUtils.isEmpty(professionPic)) {
            // String.split drops trailing empty pieces, so "a,,b," gives [a, "", b]. Arrays.asList
            // returns a fixed-size list, so calling add or remove on the result throws
            // UnsupportedOperationException.
            list = Arrays.asList(professionPic.split(","));
        }
        return list;
    }

    public void setCapabilityPics(List<String> capabilityPics) {
        this.capabilityPics = capabilityPics;
    }

    public void setCertificatePics(List<String> certificatePics) {
        this.certificatePics = certificatePics;
    }
}
