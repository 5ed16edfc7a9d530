/*
 * Holds floor spacing plus the list of notices to display.
 */
package com.lorvario.homedzj.model;

import java.util.List;

//公告列表
public class NoticesModel {
    //楼层间距
    public HomeFloorMarginConfig blankInstanceReqDto;
    //公告列表
    public List<Notification> notifications;

    /**
     * One notice: content, title, web URL, native URL, id and a type string.
     */
    public static class Notification {
        public String afficheContent;
        public String afficheTitle;
        public String afficheUrl;
        public String nativeUrl;
        public String notificationId;
        public String type;

    }

}
