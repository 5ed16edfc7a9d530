/*
 * Holds one record's settings, counts, flags, times, URLs and nested lists as a plain mutable
 * bean. Each private field is reached through a getter (an is-getter for booleans) and a setter
 * that stores the passed value exactly as given, with no validation, copying or cross-field
 * checks. The nested static beans hold the structured parts: per-entry point values in
 * PointDTOBean, support entries in SupportsBean, two page URLs in H5UrlsBean and one flag in
 * SharedDataConfBean. Fields typed Object or List<?> keep their contents untyped, so readers must
 * check and cast what they get back. No method depends on another or on call order, and a field
 * that was never set reads as null, false or 0.
 */
package com.common.base.model.cases;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts at its Java default
 * until a setter runs; a reader cannot tell a field that was never set from one set to null, false
 * or 0.
 */
public class AcademicDetailsBean {
    /**
     * Declared as Object, so any value, including null, is accepted here and handed back as
     * Object; code that reads it needs an instanceof check before casting.
     */
    private Object academicPoint;
    private boolean autoConfirmPointAward;
    /**
     * A wildcard list: elements read back only as Object, and nothing but null can be added
     * through this reference, so changing it means replacing the whole list through setBannerList.
     */
    private List<?> bannerList;
    private Object comment;
    private String companyId;
    private String companyName;
    private boolean compensation;
    private Object controlGroupAmount;
    private String createdBy;
    /**
     * This field, startTime, endTime and updatedTime are kept as raw strings that nothing in this
     * class parses or compares, so any format or ordering check belongs to the code that reads
     * them.
     */
    private String createdTime;
    private Object description;
    /**
     * Holds the caller's own list reference, so later edits to that list show through
     * getDiseaseNames, and edits made through the getter reach the caller's list.
     */
    private List<String> diseaseNames;
    private boolean displayCompanyName;
    private boolean displayParticipantQuota;
    private boolean displaySamplePoint;
    private Object displayStatus;
    private boolean doctorConfirm;
    /**
     * A plain int with no bound check: negative values and zero are stored as given, and an unset
     * limit reads as 0.
     */
    private int doctorCountLimit;
    private Object doctorPostProcessStrategy;
    private boolean doctorSubmit;
    private String endTime;
    private Object experimentalGroupAmount;
    /**
     * Null until setFeatures runs; FeaturesBean declares no members, so a set value carries
     * nothing beyond its presence.
     */
    private FeaturesBean features;
    /**
     * Null when unset, so a chain such as getH5Urls().getDOCTOR() needs a null check on the first
     * call.
     */
    private H5UrlsBean h5Urls;
    private Object healthTestTemplateCode;
    /**
     * Reads as 0 when never set, which looks the same as an explicit id of 0.
     */
    private int id;
    private String img;
    private String joinMethod;
    private boolean joinStudy;
    private int limitUserNum;
    private String medicineName;
    private String name;
    private boolean needApply;
    private boolean needAuditApplication;
    private boolean needReview;
    private boolean needTest;
    /**
     * participantAmount and participantDoctorAmount are stored independently; no setter keeps them
     * in step with doctorCountLimit or limitUserNum.
     */
    private int participantAmount;
    private int participantDoctorAmount;
    private Object patientAgreedContent;
    private int patientSampleCountLimit;
    private Object pointBalance;
    /**
     * Keeps entries in the order the caller supplied; each entry also stores its own index value,
     * which nothing here checks against its list position.
     */
    private List<PointDTOBean> pointDTO;
    private boolean pointPaidImmediately;
    private String pointSource;
    private String pointUserId;
    private PointsBean points;
    private Object productBuyInfoTemplateCode;
    private Object productName;
    private boolean provideProductInfo;
    /**
     * Not clamped by sampleAmountLimit or sampleCountOfOneLimit: setting 12 while the limit is 10
     * stores 12 unchanged, and no method here compares the two.
     */
    private int sampleAmount;
    private int sampleAmountLimit;
    private int sampleCountOfOneLimit;
    private boolean sampleRate;
    private int serviceDoctorAmount;
    private int serviceDoctorSampleAmount;
    /**
     * Null until set, so callers must tell an absent SharedDataConfBean apart from one whose
     * opened flag is false before calling isOpened.
     */
    private SharedDataConfBean sharedDataConf;
    private String startTime;
    private String status;
    /**
     * Each SupportsBean carries its own onlineAcademicId; this class never compares that value
     * with id.
     */
    private List<SupportsBean> supports;
    private List<?> tags;
    private Object target;
    private String templateCode;
    /**
     * Typed as Object rather than a list, so callers must cast it before iterating, and any
     * element type is allowed.
     */
    private Object templateDTOList;
    private String type;
    private String updatedBy;
    private String updatedTime;

    public Object getAcademicPoint() {
        return academicPoint;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through it affect this
     * object.
     */
    public List<?> getBannerList() {
        return bannerList;
    }

    public Object getComment() {
        return comment;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Object getControlGroupAmount() {
        return controlGroupAmount;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Object getDescription() {
        return description;
    }

    public List<String> getDiseaseNames() {
        return diseaseNames;
    }

    public Object getDisplayStatus() {
        return displayStatus;
    }

    public int getDoctorCountLimit() {
        return doctorCountLimit;
    }

    public Object getDoctorPostProcessStrategy() {
        return doctorPostProcessStrategy;
    }

    public String getEndTime() {
        return endTime;
    }

    public Object getExperimentalGroupAmount() {
        return experimentalGroupAmount;
    }

    public FeaturesBean getFeatures() {
        return features;
    }

    public H5UrlsBean getH5Urls() {
        return h5Urls;
    }

    public Object getHealthTestTemplateCode() {
        return healthTestTemplateCode;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getJoinMethod() {
        return joinMethod;
    }

    public int getLimitUserNum() {
        return limitUserNum;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getName() {
        return name;
    }

    public int getParticipantAmount() {
        return participantAmount;
    }

    public int getParticipantDoctorAmount() {
        return participantDoctorAmount;
    }

    public Object getPatientAgreedContent() {
        return patientAgreedContent;
    }

    public int getPatientSampleCountLimit() {
        return patientSampleCountLimit;
    }

    public Object getPointBalance() {
        return pointBalance;
    }

    public List<PointDTOBean> getPointDTO() {
        return pointDTO;
    }

    public String getPointSource() {
        return pointSource;
    }

    public String getPointUserId() {
        return pointUserId;
    }

    public PointsBean getPoints() {
        return points;
    }

    public Object getProductBuyInfoTemplateCode() {
        return productBuyInfoTemplateCode;
    }

    public Object getProductName() {
        return productName;
    }

    public int getSampleAmount() {
        return sampleAmount;
    }

    public int getSampleAmountLimit() {
        return sampleAmountLimit;
    }

    public int getSampleCountOfOneLimit() {
        return sampleCountOfOneLimit;
    }

    public int getServiceDoctorAmount() {
        return serviceDoctorAmount;
    }

    public int getServiceDoctorSampleAmount() {
        return serviceDoctorSampleAmount;
    }

    public SharedDataConfBean getSharedDataConf() {
        return sharedDataConf;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public List<SupportsBean> getSupports() {
        return supports;
    }

    public List<?> getTags() {
        return tags;
    }

    public Object getTarget() {
        return target;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public Object getTemplateDTOList() {
        return templateDTOList;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    /**
     * Boolean properties use an isX and setX pair, while every other property uses getX and setX;
     * the is-getters follow all the getters in this class.
     */
    public boolean isAutoConfirmPointAward() {
        return autoConfirmPointAward;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public boolean isDisplayCompanyName() {
        return displayCompanyName;
    }

    public boolean isDisplayParticipantQuota() {
        return displayParticipantQuota;
    }

    public boolean isDisplaySamplePoint() {
        return displaySamplePoint;
    }

    public boolean isDoctorConfirm() {
        return doctorConfirm;
    }

    public boolean isDoctorSubmit() {
        return doctorSubmit;
    }

    public boolean isJoinStudy() {
        return joinStudy;
    }

    public boolean isNeedApply() {
        return needApply;
    }

    public boolean isNeedAuditApplication() {
        return needAuditApplication;
    }

    public boolean isNeedReview() {
        return needReview;
    }

    public boolean isNeedTest() {
        return needTest;
    }

    public boolean isPointPaidImmediately() {
        return pointPaidImmediately;
    }

    public boolean isProvideProductInfo() {
        return provideProductInfo;
    }

    public boolean isSampleRate() {
        return sampleRate;
    }

    /**
     * Each setter assigns its argument directly, null included, and returns nothing, so chained
     * calls are not possible.
     */
    public void setAcademicPoint(Object academicPoint) {
        this.academicPoint = academicPoint;
    }

    public void setAutoConfirmPointAward(boolean autoConfirmPointAward) {
        this.autoConfirmPointAward = autoConfirmPointAward;
    }

    public void setBannerList(List<?> bannerList) {
        this.bannerList = bannerList;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public void setControlGroupAmount(Object controlGroupAmount) {
        this.controlGroupAmount = controlGroupAmount;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * Stores the given list itself: passing null clears the field, and an empty list stays empty
     * rather than becoming null.
     */
    public void setDiseaseNames(List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    public void setDisplayCompanyName(boolean displayCompanyName) {
        this.displayCompanyName = displayCompanyName;
    }

    public void setDisplayParticipantQuota(boolean displayParticipantQuota) {
        this.displayParticipantQuota = displayParticipantQuota;
    }

    public void setDisplaySamplePoint(boolean displaySamplePoint) {
        this.displaySamplePoint = displaySamplePoint;
    }

    public void setDisplayStatus(Object displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setDoctorConfirm(boolean doctorConfirm) {
        this.doctorConfirm = doctorConfirm;
    }

    public void setDoctorCountLimit(int doctorCountLimit) {
        this.doctorCountLimit = doctorCountLimit;
    }

    public void setDoctorPostProcessStrategy(Object doctorPostProcessStrategy) {
        this.doctorPostProcessStrategy = doctorPostProcessStrategy;
    }

    public void setDoctorSubmit(boolean doctorSubmit) {
        this.doctorSubmit = doctorSubmit;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExperimentalGroupAmount(Object experimentalGroupAmount) {
        this.experimentalGroupAmount = experimentalGroupAmount;
    }

    public void setFeatures(FeaturesBean features) {
        this.features = features;
    }

    public void setH5Urls(H5UrlsBean h5Urls) {
        this.h5Urls = h5Urls;
    }

    public void setHealthTestTemplateCode(Object healthTestTemplateCode) {
        this.healthTestTemplateCode = healthTestTemplateCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJoinMethod(String joinMethod) {
        this.joinMethod = joinMethod;
    }

    public void setJoinStudy(boolean joinStudy) {
        this.joinStudy = joinStudy;
    }

    public void setLimitUserNum(int limitUserNum) {
        this.limitUserNum = limitUserNum;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedApply(boolean needApply) {
        this.needApply = needApply;
    }

    public void setNeedAuditApplication(boolean needAuditApplication) {
        this.needAuditApplication = needAuditApplication;
    }

    public void setNeedReview(boolean needReview) {
        this.needReview = needReview;
    }

    public void setNeedTest(boolean needTest) {
        this.needTest = needTest;
    }

    public void setParticipantAmount(int participantAmount) {
        this.participantAmount = participantAmount;
    }

    public void setParticipantDoctorAmount(int participantDoctorAmount) {
        this.participantDoctorAmount = participantDoctorAmount;
    }

    public void setPatientAgreedContent(Object patientAgreedContent) {
        this.patientAgreedContent = patientAgreedContent;
    }

    public void setPatientSampleCountLimit(int patientSampleCountLimit) {
        this.patientSampleCountLimit = patientSampleCountLimit;
    }

    public void setPointBalance(Object pointBalance) {
        this.pointBalance = pointBalance;
    }

    public void setPointDTO(List<PointDTOBean> pointDTO) {
        this.pointDTO = pointDTO;
    }

    public void setPointPaidImmediately(boolean pointPaidImmediately) {
        this.pointPaidImmediately = pointPaidImmediately;
    }

    public void setPointSource(String pointSource) {
        this.pointSource = pointSource;
    }

    public void setPointUserId(String pointUserId) {
        this.pointUserId = pointUserId;
    }

    public void setPoints(PointsBean points) {
        this.points = points;
    }

    public void setProductBuyInfoTemplateCode(Object productBuyInfoTemplateCode) {
        this.productBuyInfoTemplateCode = productBuyInfoTemplateCode;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public void setProvideProductInfo(boolean provideProductInfo) {
        this.provideProductInfo = provideProductInfo;
    }

    public void setSampleAmount(int sampleAmount) {
        this.sampleAmount = sampleAmount;
    }

    public void setSampleAmountLimit(int sampleAmountLimit) {
        this.sampleAmountLimit = sampleAmountLimit;
    }

    public void setSampleCountOfOneLimit(int sampleCountOfOneLimit) {
        this.sampleCountOfOneLimit = sampleCountOfOneLimit;
    }

    public void setSampleRate(boolean sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setServiceDoctorAmount(int serviceDoctorAmount) {
        this.serviceDoctorAmount = serviceDoctorAmount;
    }

    public void setServiceDoctorSampleAmount(int serviceDoctorSampleAmount) {
        this.serviceDoctorSampleAmount = serviceDoctorSampleAmount;
    }

    public void setSharedDataConf(SharedDataConfBean sharedDataConf) {
        this.sharedDataConf = sharedDataConf;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupports(List<SupportsBean> supports) {
        this.supports = supports;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateDTOList(Object templateDTOList) {
        this.templateDTOList = templateDTOList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }



    /**
     * Declares no fields or methods, so one instance holds no more data than another.
     */
    public static class FeaturesBean {
    }

    /**
     * Also has no members; a set PointsBean differs from an unset one only in not being null.
     */
    public static class PointsBean {
    }

    /**
     * Wraps one boolean, opened, which is false until setOpened runs.
     */
    public static class SharedDataConfBean {
        private boolean opened;

        public boolean isOpened() {
            return opened;
        }

        public void setOpened(boolean opened) {
            this.opened = opened;
        }
    }

    /**
     * One element of pointDTO, holding a plain point value plus separate control-group and
     * experimental-group values, each an int that defaults to 0.
     */
    public static class PointDTOBean {
        private int controlGroupPoint;
        private int experimentalGroupPoint;
        /**
         * Untyped like the outer Object fields, so its content depends on what the setter
         * received.
         */
        private Object grade;
        /**
         * Stored as given; no code here checks that it matches the entry's position in pointDTO or
         * that it is unique across entries.
         */
        private int index;
        private int point;


        public int getControlGroupPoint() {
            return controlGroupPoint;
        }

        public int getExperimentalGroupPoint() {
            return experimentalGroupPoint;
        }

        public Object getGrade() {
            return grade;
        }

        public int getIndex() {
            return index;
        }

        public int getPoint() {
            return point;
        }

        public void setControlGroupPoint(int controlGroupPoint) {
            this.controlGroupPoint = controlGroupPoint;
        }

        public void setExperimentalGroupPoint(int experimentalGroupPoint) {
            this.experimentalGroupPoint = experimentalGroupPoint;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setPoint(int point) {
            this.point = point;
        }

    }

    /**
     * One element of supports: doctorCount defaults to 0 and the four string fields start as null.
     */
    public static class SupportsBean {
        private int doctorCount;
        private int onlineAcademicId;
        private String role;
        private String supportId;
        private String supportName;
        /**
         * Separate from the outer class's type field; each support entry keeps its own value.
         */
        private String type;

        public int getDoctorCount() {
            return doctorCount;
        }

        public int getOnlineAcademicId() {
            return onlineAcademicId;
        }

        public String getRole() {
            return role;
        }

        public String getSupportId() {
            return supportId;
        }

        public String getSupportName() {
            return supportName;
        }

        public String getType() {
            return type;
        }

        public void setDoctorCount(int doctorCount) {
            this.doctorCount = doctorCount;
        }

        public void setOnlineAcademicId(int onlineAcademicId) {
            this.onlineAcademicId = onlineAcademicId;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setSupportId(String supportId) {
            this.supportId = supportId;
        }

        public void setSupportName(String supportName) {
            this.supportName = supportName;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Holds two URL strings under the upper-case field names DOCTOR and PATIENT. The accessor
     * names keep those capitals, so renaming a field means renaming its getter and setter along
     * with it.
     */
    public static class H5UrlsBean {
        private String DOCTOR;
        private String PATIENT;

        public String getDOCTOR() {
            return DOCTOR;
        }

        public String getPATIENT() {
            return PATIENT;
        }

        public void setDOCTOR(String DOCTOR) {
            this.DOCTOR = DOCTOR;
        }

        public void setPATIENT(String PATIENT) {
            this.PATIENT = PATIENT;
        }
    }
}
