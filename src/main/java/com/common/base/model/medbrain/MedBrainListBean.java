/*
 * Holds one list item's content code, department, hospital, doctor, title, cover images,
 * concomitant disease names, counts and int flags. Getters and setters store and return every
 * value as is.
 */
package com.common.base.model.medbrain;

import java.util.List;

public class MedBrainListBean {


    private String contentCode;
    private String department;
    private String hospitalName;
    private String doctorName;
    private String doctorPortrait;
    private String title;
    private List<String> coverImage;
    private List<String> concomitantDiseasesName;
    /**
     * Counts are kept as strings, so any arithmetic needs parsing by the caller, and a non-numeric
     * value passes through unchanged.
     */
    private String likesCount;
    private String collectCount;
    /**
     * liked, collect and selected are ints that read 0 until set; the code gives their values no
     * other meaning.
     */
    private int liked;
    private int collect;
    private String subtitle;
    private int selected;

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPortrait() {
        return doctorPortrait;
    }

    public void setDoctorPortrait(String doctorPortrait) {
        this.doctorPortrait = doctorPortrait;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference; changes made through it affect this item.
     */
    public List<String> getCoverImage() {
        return coverImage;
    }

    /**
     * Stores the caller's list without copying; null is accepted.
     */
    public void setCoverImage(List<String> coverImage) {
        this.coverImage = coverImage;
    }

    public List<String> getConcomitantDiseasesName() {
        return concomitantDiseasesName;
    }

    public void setConcomitantDiseasesName(List<String> concomitantDiseasesName) {
        this.concomitantDiseasesName = concomitantDiseasesName;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns the raw int, which is 0 both when unset and when explicitly set to 0.
     */
    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


}
