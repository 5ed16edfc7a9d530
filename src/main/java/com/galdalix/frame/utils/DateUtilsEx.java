/*
 * Holds one date-time pattern, to seconds, in the letter syntax of java.text.SimpleDateFormat.
 */
package com.galdalix.frame.utils;

public class DateUtilsEx {
    /**
     * 日期格式
     */
    public static final String DATE_FORMAT_SEC = "yyyy-MM-dd HH:mm:ss";
}
