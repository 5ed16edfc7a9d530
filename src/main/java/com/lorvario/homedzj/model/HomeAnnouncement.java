/*
 * Public-field holder pairing an announcement's content text with its URL.
 */
package com.lorvario.homedzj.model;

public class HomeAnnouncement {
    public String afficheContent;
    public String afficheUrl;
}
