/*
 * Holds one short video entry as public fields. Each field also has a plain getter and setter that
 * read or write that same field with no checks, conversion or copying. Nested records describe the
 * uploader, the owner and each playable stream. Boxed numbers and flags may be null and the two
 * int counters default to 0. Fields typed Object hold whatever value was stored, so callers must
 * check the runtime type before casting. The nested classes are inner, not static, so creating one
 * needs an enclosing instance.
 */
package com.common.base.model;

import java.util.List;

/** 沉浸式短视频 */
public class ImmersiveShortVideo {

    /**
     * This is a boxed Boolean, so using it directly in an if unboxes it and throws
     * NullPointerException when it is unset; Boolean.TRUE.equals(academician) treats null as
     * false.
     */
    public Boolean academician;
    /**
     * Typed Object, as are several ids below, so this class fixes no numeric or text form; check
     * with instanceof before casting, or a ClassCastException follows.
     */
    public Object albumId;    //	视频专辑ID
    public Object branchCenterId; //	视频分中心ID
    public String aliVideoId; //	阿里视频ID
    /**
     * Kept apart from the single branchCenterId; setting one never changes the other here, so the
     * two can disagree.
     */
    public List<String> branchCenterIds; //	视频分中心Id集合 [id1,id2,id3.....]
    /**
     * Primitive int, unlike commentTimes, so it reads 0 when never set and can never be null.
     */
    public int collectionTimes; //	收藏人数
    /**
     * Boxed Integer, so it may be null; adding it to an int count unboxes it and throws when null.
     */
    public Integer commentTimes;//	评论数量
    public Object companyId;   //	视频中心ID
    public String createTime; //	创建时间
    public String description; //	简介
    /**
     * Separate from description; nothing in this class derives one from the other, so updating one
     * leaves the other as it was.
     */
    public String descriptionHtml;//	简介(可显示富文本)
    /**
     * May be null; passing it where an int is expected unboxes and throws.
     */
    public Integer descriptionShowLine;//	视频简介行数
    public DoctorDetail doctorDetail;	    //	上传人详情
    public DowTagNames dowTagNames;
    /**
     * Integer like previewTime, so either may be null; check both before comparing them, or the
     * comparison unboxes and throws.
     */
    public Integer duration; //	视频时长(单位:秒）
    /**
     * Primitive like collectionTimes: reads 0 when absent.
     */
    public int forwardTimes; //	转发人数
    /**
     * Text kept apart from the numeric voteCount; neither is computed from the other here, so
     * setting one leaves the other unchanged.
     */
    public String fuzzyVoteCount; //	点赞数
    /**
     * Text kept apart from the numeric watchTimes, with no link between them in this class.
     */
    public String fuzzyWatchTimes;//	浏览量（666浏览过）
    /**
     * Its comment speaks of true and false, but the field is Object, so the stored value need not
     * be a Boolean; Boolean.TRUE.equals(haveGetPoint) counts null or any non-Boolean as not set.
     */
    public Object haveGetPoint; //	是否已集赞  true 已点， false 未点
    /**
     * The only numeric identifier in this class; ownerId and the nested ids are Strings, so
     * matching them needs a conversion.
     */
    public Integer id;	//	视频ID
    public String img;	//	封面
    public String imgAddress; //	封面地址
    /**
     * Independent of the propagated field further down: each has its own getter and setter and
     * neither setter touches the other, so the two flags can hold different values.
     */
    public Boolean isPropagated;	//	是否可传播  true  可传播,false  不可传播
    /**
     * Separate from typeTags; the two lists are never merged or compared here.
     */
    public List<String> labels; //	标签
    public Object liveVideoId; //	前端使用字段 给的是空
    public String name;	//	视频名称


    public Boolean needLogin;
    public Boolean original; //	是否原创
    public OwnerDetail ownerDetail;  //	所属人详情
    public String ownerId;  //	所属人Id

    public Object parentVideoId;	//	政策库ID（视频）
    public Object parentVideoTitle; //	政策库标题（视频）
    public Object playAuth;	//	播放鉴权
    public Integer previewTime;	//	视频试看时长(单位:秒）
    public Boolean propagated; //	是否可传播
    public Object publishedTime;//	发表时间
    public Object rejectReason; //	视频未通过原因
    /**
     * A String, so arithmetic needs parsing first, and Long.parseLong throws NumberFormatException
     * on null or non-digit text.
     */
    public String size;  //	视频大小（单位byte）
    public Object snapshots; //	视频快照截图
    public Object source;	//	视频来源
    /**
     * The code is stored as text, so compare with "3".equals(status) rather than ==, which
     * compares references and can fail for equal text.
     */
    public String status;  //	状态,0 草稿保存，1 等待审核，2 视频审核失败，3视频已发表，4 用户主动下架已发表视频

    public Object summary;
    public List<String> typeTags;
    public String updateTime;//	更新时间
    public Object url;	//	视频下载地址 用于下载
    public String videoType;//	视频播放(大图、小图、全屏)
    /**
     * Entries are VideoUrls inner instances; the list may be null or empty, and nothing here sorts
     * entries by definition or picks a default.
     */
    public List<VideoUrls> videoUrls;	//	视频链接地址集合
    public Integer voteCount; //	点赞人数
    public Integer watchTimes;//	浏览次数


    public Boolean getAcademician() {
        return academician;
    }

    public Object getAlbumId() {
        return albumId;
    }

    public String getAliVideoId() {
        return aliVideoId;
    }

    public Object getBranchCenterId() {
        return branchCenterId;
    }

    /**
     * Returns the stored list itself, not a copy, as do the other list getters here, so edits by
     * the caller change this object.
     */
    public List<String> getBranchCenterIds() {
        return branchCenterIds;
    }

    /**
     * Never null: an unset count comes back as 0, so 0 cannot be told apart from a missing value.
     */
    public int getCollectionTimes() {
        return collectionTimes;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException.
     */
    public Integer getCommentTimes() {
        return commentTimes;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public Integer getDescriptionShowLine() {
        return descriptionShowLine;
    }

    public DoctorDetail getDoctorDetail() {
        return doctorDetail;
    }

    public DowTagNames getDowTagNames() {
        return dowTagNames;
    }

    public Integer getDuration() {
        return duration;
    }

    public int getForwardTimes() {
        return forwardTimes;
    }

    public String getFuzzyVoteCount() {
        return fuzzyVoteCount;
    }

    public String getFuzzyWatchTimes() {
        return fuzzyWatchTimes;
    }

    /**
     * Returns the raw Object, so the caller decides what counts as set; see the field for a
     * null-safe test.
     */
    public Object getHaveGetPoint() {
        return haveGetPoint;
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgAddress() {
        return imgAddress;
    }

    /**
     * Reads isPropagated only; getPropagated reads the other field, so the two getters may return
     * different values.
     */
    public Boolean getIsPropagated() {
        return isPropagated;
    }

    public List<String> getLabels() {
        return labels;
    }

    public Object getLiveVideoId() {
        return liveVideoId;
    }

    public String getName() {
        return name;
    }

    public Boolean getNeedLogin() {
        return needLogin;
    }

    public Boolean getOriginal() {
        return original;
    }

    public OwnerDetail getOwnerDetail() {
        return ownerDetail;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Object getParentVideoId() {
        return parentVideoId;
    }

    public Object getParentVideoTitle() {
        return parentVideoTitle;
    }

    public Object getPlayAuth() {
        return playAuth;
    }

    public Integer getPreviewTime() {
        return previewTime;
    }

    /**
     * Reads the propagated field, not isPropagated.
     */
    public Boolean getPropagated() {
        return propagated;
    }

    public Object getPublishedTime() {
        return publishedTime;
    }

    public Object getRejectReason() {
        return rejectReason;
    }

    public String getSize() {
        return size;
    }

    public Object getSnapshots() {
        return snapshots;
    }

    public Object getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public Object getSummary() {
        return summary;
    }

    public List<String> getTypeTags() {
        return typeTags;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getUrl() {
        return url;
    }

    public String getVideoType() {
        return videoType;
    }

    public List<VideoUrls> getVideoUrls() {
        return videoUrls;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public Integer getWatchTimes() {
        return watchTimes;
    }

    public void setAcademician(Boolean academician) {
        this.academician = academician;
    }

    public void setAlbumId(Object albumId) {
        this.albumId = albumId;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    public void setBranchCenterId(Object branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * appear here.
     */
    public void setBranchCenterIds(List<String> branchCenterIds) {
        this.branchCenterIds = branchCenterIds;
    }

    /**
     * Accepts any int, negative values included, with no range check; with a primitive parameter
     * the count cannot be cleared to null.
     */
    public void setCollectionTimes(int collectionTimes) {
        this.collectionTimes = collectionTimes;
    }

    public void setCommentTimes(Integer commentTimes) {
        this.commentTimes = commentTimes;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDescriptionShowLine(Integer descriptionShowLine) {
        this.descriptionShowLine = descriptionShowLine;
    }

    public void setDoctorDetail(DoctorDetail doctorDetail) {
        this.doctorDetail = doctorDetail;
    }

    public void setDowTagNames(DowTagNames dowTagNames) {
        this.dowTagNames = dowTagNames;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setForwardTimes(int forwardTimes) {
        this.forwardTimes = forwardTimes;
    }

    public void setFuzzyVoteCount(String fuzzyVoteCount) {
        this.fuzzyVoteCount = fuzzyVoteCount;
    }

    public void setFuzzyWatchTimes(String fuzzyWatchTimes) {
        this.fuzzyWatchTimes = fuzzyWatchTimes;
    }

    public void setHaveGetPoint(Object haveGetPoint) {
        this.haveGetPoint = haveGetPoint;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgAddress(String imgAddress) {
        this.imgAddress = imgAddress;
    }

    /**
     * Writes isPropagated alone; propagated keeps its old value.
     */
    public void setIsPropagated(Boolean isPropagated) {
        this.isPropagated = isPropagated;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLiveVideoId(Object liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setOriginal(Boolean original) {
        this.original = original;
    }

    public void setOwnerDetail(OwnerDetail ownerDetail) {
        this.ownerDetail = ownerDetail;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setParentVideoId(Object parentVideoId) {
        this.parentVideoId = parentVideoId;
    }

    public void setParentVideoTitle(Object parentVideoTitle) {
        this.parentVideoTitle = parentVideoTitle;
    }

    public void setPlayAuth(Object playAuth) {
        this.playAuth = playAuth;
    }

    public void setPreviewTime(Integer previewTime) {
        this.previewTime = previewTime;
    }

    /**
     * Writes propagated alone; isPropagated keeps its old value.
     */
    public void setPropagated(Boolean propagated) {
        this.propagated = propagated;
    }

    public void setPublishedTime(Object publishedTime) {
        this.publishedTime = publishedTime;
    }

    public void setRejectReason(Object rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSnapshots(Object snapshots) {
        this.snapshots = snapshots;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    /**
     * Stores the code as given, without checking it against the documented values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public void setTypeTags(List<String> typeTags) {
        this.typeTags = typeTags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrls(List<VideoUrls> videoUrls) {
        this.videoUrls = videoUrls;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public void setWatchTimes(Integer watchTimes) {
        this.watchTimes = watchTimes;
    }

    /**
     * An inner class, so code outside an instance method of the outer class must create it as
     * video.new VideoUrls() with an existing ImmersiveShortVideo.
     */
    public class VideoUrls {
        public String definition;	//	  	视频清晰度
        public String format;        //   视频格式
        /**
         * Primitive doubles default to 0.0, so a width-to-height ratio on an unset entry is 0.0 /
         * 0.0, which yields NaN instead of throwing; a set entry of 1280 by 720 gives about 1.78.
         */
        public double height;        //   视频高度
        public String url;           //   视频链接
        public double width;         //   视频宽度

        public String getDefinition() {
            return definition;
        }

        public String getFormat() {
            return format;
        }

        public double getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public double getWidth() {
            return width;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }

    /**
     * Inner class like VideoUrls, so it needs an enclosing instance; its id is a String, while the
     * outer id is an Integer.
     */
    public class OwnerDetail {
        /**
         * Typed Object, unlike the outer String description, so it needs a type check before it is
         * shown as text.
         */
        public Object description;
        public String hospitalId;
        public String hospitalName;
        public String id;
        public String jobTitle;
        /**
         * Here level is a String, while DoctorDetail.level is an Integer, so comparing the two
         * needs a parse.
         */
        public String level;
        public String name;
        public String profileImage;
        public String userType;
        public List<String> tags;

        public Object getDescription() {
            return description;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getId() {
            return id;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getUserType() {
            return userType;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Inner class describing the uploader; many fields are Object, so each must be type checked
     * before use, and the boxed Boolean flags may be null.
     */
    public class DoctorDetail {
        public Object achievement;
        public Object achievementSummary;
        public Object brief;
        public String cityName;
        /**
         * clinical, countryDoctor and homeDoctor are boxed, so each can be null as well as true or
         * false; test them with Boolean.TRUE.equals.
         */
        public Boolean clinical;
        public Boolean countryDoctor;
        public Object department;
        public String districtName;
        public Object doctorSource;
        public Object doctorSourceId;
        public Object dynamicPictures;
        public Object experience;
        public String gender;
        public Object group;
        public Boolean homeDoctor;
        public Object honor;
        public String hospitalId;
        public String hospitalName;
        /**
         * Object here, while GuidanceDTO holds its chat target as a String, so moving a value
         * across needs a type check.
         */
        public Object imTargetId;
        public String jobTitle;
        /**
         * Boxed Integer that may be null; unboxing an unset level throws.
         */
        public Integer level;
        public String medicalBranchName;
        public Object medicalSkillFields;
        public String medicalSubjectName;
        public String name;
        public Object phone;
        public String profileImage;
        public String proviceName;
        public Object skill;
        public Object skilledDiseases;
        public String userId;
        public String userType;
        public Object visitPatientTime;
        public Object workUnit;
        /**
         * Independent of the single medicalSubjectName; neither is built from the other in this
         * class.
         */
        public List<String> medicalSubjectNames;
        public List<String> tags;
        /**
         * Separate from tags; the two lists are kept and returned independently.
         */
        public List<String> userTags;

        public Object getAchievement() {
            return achievement;
        }

        public Object getAchievementSummary() {
            return achievementSummary;
        }

        public Object getBrief() {
            return brief;
        }

        public String getCityName() {
            return cityName;
        }

        public Boolean getClinical() {
            return clinical;
        }

        public Boolean getCountryDoctor() {
            return countryDoctor;
        }

        public Object getDepartment() {
            return department;
        }

        public String getDistrictName() {
            return districtName;
        }

        public Object getDoctorSource() {
            return doctorSource;
        }

        public Object getDoctorSourceId() {
            return doctorSourceId;
        }

        public Object getDynamicPictures() {
            return dynamicPictures;
        }

        public Object getExperience() {
            return experience;
        }

        public String getGender() {
            return gender;
        }

        public Object getGroup() {
            return group;
        }

        public Boolean getHomeDoctor() {
            return homeDoctor;
        }

        public Object getHonor() {
            return honor;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public Object getImTargetId() {
            return imTargetId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public Integer getLevel() {
            return level;
        }

        public String getMedicalBranchName() {
            return medicalBranchName;
        }

        public Object getMedicalSkillFields() {
            return medicalSkillFields;
        }

        public String getMedicalSubjectName() {
            return medicalSubjectName;
        }

        public String getName() {
            return name;
        }

        public Object getPhone() {
            return phone;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getProviceName() {
            return proviceName;
        }

        public Object getSkill() {
            return skill;
        }

        public Object getSkilledDiseases() {
            return skilledDiseases;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public Object getVisitPatientTime() {
            return visitPatientTime;
        }

        public Object getWorkUnit() {
            return workUnit;
        }

        public List<String> getMedicalSubjectNames() {
            return medicalSubjectNames;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<String> getUserTags() {
            return userTags;
        }

        public void setAchievement(Object achievement) {
            this.achievement = achievement;
        }

        public void setAchievementSummary(Object achievementSummary) {
            this.achievementSummary = achievementSummary;
        }

        public void setBrief(Object brief) {
            this.brief = brief;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setClinical(Boolean clinical) {
            this.clinical = clinical;
        }

        public void setCountryDoctor(Boolean countryDoctor) {
            this.countryDoctor = countryDoctor;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDoctorSource(Object doctorSource) {
            this.doctorSource = doctorSource;
        }

        public void setDoctorSourceId(Object doctorSourceId) {
            this.doctorSourceId = doctorSourceId;
        }

        public void setDynamicPictures(Object dynamicPictures) {
            this.dynamicPictures = dynamicPictures;
        }

        public void setExperience(Object experience) {
            this.experience = experience;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public void setHomeDoctor(Boolean homeDoctor) {
            this.homeDoctor = homeDoctor;
        }

        public void setHonor(Object honor) {
            this.honor = honor;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setImTargetId(Object imTargetId) {
            this.imTargetId = imTargetId;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setMedicalBranchName(String medicalBranchName) {
            this.medicalBranchName = medicalBranchName;
        }

        public void setMedicalSkillFields(Object medicalSkillFields) {
            this.medicalSkillFields = medicalSkillFields;
        }

        public void setMedicalSubjectName(String medicalSubjectName) {
            this.medicalSubjectName = medicalSubjectName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setProviceName(String proviceName) {
            this.proviceName = proviceName;
        }

        public void setSkill(Object skill) {
            this.skill = skill;
        }

        public void setSkilledDiseases(Object skilledDiseases) {
            this.skilledDiseases = skilledDiseases;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVisitPatientTime(Object visitPatientTime) {
            this.visitPatientTime = visitPatientTime;
        }

        public void setWorkUnit(Object workUnit) {
            this.workUnit = workUnit;
        }

        /**
         * Stores the caller's list reference as is, with no copy and no null check.
         */
        public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
            this.medicalSubjectNames = medicalSubjectNames;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Stores the list reference as given, so a null argument clears the field and later
         * getUserTags calls return null.
         */
        public void setUserTags(List<String> userTags) {
            this.userTags = userTags;
        }
    }

    public class DowTagNames {

    }

}
