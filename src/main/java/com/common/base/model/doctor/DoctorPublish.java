/*
 * Describes one published item, such as a book, question-and-answer item, meeting or video as the
 * category comment lists, with its price, authors, publisher and highlighted copies of several
 * text fields. Some fields also have getter and setter pairs, while the highlight fields, purchase
 * flag, score, cover, attachments and tags are reached only as public fields.
 */
package com.common.base.model.doctor;

import java.util.List;

public class DoctorPublish {

    public String branchCode;// 科室编码

    public String category;   //分类(文档BOOK,问答ITEM,会议MEETING,视频VIDEO)
    public String medicalSubjectCode;// 病种编码
    /**
     * recommend, price and productId are primitives, so when the data never sets them they read as
     * false or 0, and a zero id cannot be told apart from an absent one.
     */
    public boolean recommend;
    public String score;
    public List<String> authors;
    public String publishedTime;
    public double price;// 价格，积分
    public long productId;// 产品id 文档BOOK 书的id,问答ITEM课节的itemId,会议MEETING 会议的meetingId,视频VIDEO视频的ID
    public String productName;// 标题
    public PublishedByBean publishedBy;

    //作者(链接得到的)
    public List<String> authorsHighLight;
    //文章名(链接得到的)
    public String productNameHighLight;
    //诊断建议(链接得到的)
    public String diagnosisAdviceHighLight;
    //病种名称(链接得到的)
    public String medicalSubjectNameHighLight;
    //所属病种
    public String medicalSubjectName;
    //诊治要点,介绍
    public String diagnosisAdvice;

    //搜索关键字匹配信息
    public String searchHit;

    // 是否已购买
    public boolean purchased;

    public String coverImg;
    public List<String> attachments;
    public List<String> caseTags;

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getMedicalSubjectCode() {
        return medicalSubjectCode;
    }

    public void setMedicalSubjectCode(String medicalSubjectCode) {
        this.medicalSubjectCode = medicalSubjectCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getAuthors() {
        return authors;
    }

    public void setAuthors(List<String> authors) {
        this.authors = authors;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Takes an int while the field is a double, so the value widens exactly, for example 5 becomes
     * 5.0; a fractional price such as 2.5 cannot pass through this setter and has to be written to
     * the field directly.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public PublishedByBean getPublishedBy() {
        return publishedBy;
    }

    public void setPublishedBy(PublishedByBean publishedBy) {
        this.publishedBy = publishedBy;
    }

    /**
     * Static nested class, so it can be created without a DoctorPublish instance; it holds the
     * publisher's identity, avatar, institution, title and user type plus highlighted copies of
     * name, title and institution.
     */
    public static class PublishedByBean {

        public String id;
        public String profileImage;
        public String hospitalName;
        public String levelDesc;//职称
        public String name;
        public String userType;

        //作者名字(链接得到的)
        public String nameHighLight;
        //职称
        public String levelDescHighLight;
        //机构名称
        public String hospitalNameHighLight;
    }

    public String getSearchHit() {
        return searchHit;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }



}
