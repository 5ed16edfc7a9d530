package com.lorvario.homedzj.model;

/**
 * An article or a case in the feed; attachment is a comma-separated list of picture URLs.
 */
public class HomeFeedArticleCaseModel {
    public String code;
    public String title;
    public String summary;
    public String subject;
    public String diagnoseDisease;
    public String diagnosisAdvice;
    public String attachment;
    public String author;
    public String tag;
    public String hospitalName;
    public String visitCount;
    public boolean isCollected;
    public boolean isFavored;
}
