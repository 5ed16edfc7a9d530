package com.lorvario.homedzj.model;

/**
 * A to-do message of the home page and where it leads.
 */
public class MessageFirst {
    public String messageCode;
    public int messageType;
    public String title;
    public String content;
    public String nativeUrl;
    public String h5Url;
}
