/*
 * Request body for a doctor's certification application, marked Serializable. Most fields are
 * private and get values only from the two constructors. The three picture lists are public and
 * also have accessors, and address is the only other field with a getter. Fields that no
 * constructor sets, such as idCardNo, phoneNo, profession_code and profession_pic, stay null, and
 * so do the picture lists until their setters are called.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

/**
 * 医生申请认证body
 */
public class DoctorApplyCertBody implements Serializable {

    /**
     * 职业身份证号
     */
    private String idCardNo;

    /**
     * 医院代码 标准医院
     */
    private String hospitalCode;

    /**
     * 医院名称（就职医院） 标准医院/非标准医院
     */
    private String hospitalName;

    /**
     * 职称：站点配置
     */
    private String positional;

    /**
     * 科室名称（所在科室） 标准科室/自定义科室
     */
    private String department;

    /**
     * 科室代码 标准科室
     */
    private String departmentCode;

    /**
     * 地址
     */
    private String address;

    /**
     * represents userName
     */
    private String userName;

    /**
     * represents phoneNo
     */
    private String phoneNo;

    /**
     * represents workUnit
     */
    private String workUnit;

    /**
     * represents workUnitCode
     */
    private String workUnitCode;

    /**
     * 岗位编码
     * 1,"全科医生"
     * 2,"专科医生"
     * 3,"护士"
     * 4,"健康管理师"
     * 5,"法人代表"
     * 6,"行政管理人员"
     * 7,"其他医务人员"
     */
    private Integer jobType;

    /**
     * 所在省份
     */
    private Integer provinceCode;

    /**
     * 所在市
     */
    private Integer cityCode;

    /**
     * 所在区
     */
    private Integer districtCode;

    /**
     * 图片
     */
    private String profession_code;
    /**
     * Neither constructor nor any method here sets it.
     */
    private String profession_pic;

    /**
     * 职业资格证书
     */
    public List<String> professionPics;

    /**
     * 执业证书
     */
    public List<String> certificatePics;

    /**
     * 专业能力
     */
    public List<String> capabilityPics;

    public String getAddress() {
        return address;
    }

    public List<String> getCapabilityPics() {
        return capabilityPics;
    }

    public List<String> getCertificatePics() {
        return certificatePics;
    }

    public List<String> getProfessionPics() {
        return professionPics;
    }

    public void setCapabilityPics(List<String> capabilityPics) {
        this.capabilityPics = capabilityPics;
    }

    public void setCertificatePics(List<String> certificatePics) {
        this.certificatePics = certificatePics;
    }

    public void setProfessionPics(List<String> professionPics) {
        this.professionPics = professionPics;
    }

    /**
     * Full form. The parameter order differs from the field order: userName, jobType, positional,
     * hospital code and name, address, department and its code, work unit and its code, then the
     * province, city and district codes. Swapping two adjacent String arguments still compiles;
     * for example, passing hospitalName before hospitalCode stores each value in the other's
     * field.
     */
    public DoctorApplyCertBody(String userName,
                               Integer jobType,
                               //职称
                               String positional,
                               String hospitalCode,
                               String hospitalName,
                               String address,
                               String department,
                               String departmentCode,
                               String workUnit,
                               String workUnitCode,
                               Integer provinceCode,
                               Integer cityCode,
                               Integer districtCode) {
        this.userName = userName;
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
        this.positional = positional;
        this.department = department;
        this.departmentCode = departmentCode;
        this.address = address;
        this.workUnit = workUnit;
        this.workUnitCode = workUnitCode;
        // jobType should be one of the post codes 1 to 7 listed on the field, but no check
        // enforces that range.
        this.jobType = jobType;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
    }

    /**
     * Short form that sets only userName, jobType, workUnit and workUnitCode; the hospital,
     * department, position, address and region codes stay null.
     */
    public DoctorApplyCertBody(String userName,
                               Integer jobType,
                               String workUnit,
                               String workUnitCode) {
        this.userName = userName;
        this.workUnit = workUnit;
        this.workUnitCode = workUnitCode;
        this.jobType = jobType;
    }
}
