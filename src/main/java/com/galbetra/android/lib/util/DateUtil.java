package com.galbetra.android.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Date-typed side of {@link DateUtils}: the same server forms, read into and written from java.util.Date.
 */
public class DateUtil {
    public static final String DEFAULT_PATTERN = DateUtils.DEFAULT_PATTERN;
    public static final String DEFAULT_FORMAT = DateUtils.DEFAULT_FORMAT;

    public static Date now() {
        return new Date();
    }

    /** The date of a server string, or the epoch when it can't be parsed. */
    public static Date parse(String source) {
        return new Date(DateUtils.parseMillis(source));
    }

    public static Date parseDate(String source) {
        return parse(source);
    }

    /** The date for display, "yyyy-MM-dd HH:mm". */
    public static String format(Date date) {
        return new SimpleDateFormat(DateUtils.DATE_TIME_PATTERN, Locale.getDefault()).format(date);
    }

    /** The date in the server's form. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(date);
    }

    public static String formatDate(String source) {
        return DateUtils.formatDate(source);
    }

    public static String formatDate(String source, String targetPattern) {
        return DateUtils.formatDate(source, targetPattern);
    }

    public static String formatDateTime(String source) {
        return DateUtils.formatDateTime(source);
    }

    public static String formatCreateTime(String source) {
        return DateUtils.formatDate(source);
    }

    public static String formatStartTime(String source) {
        return DateUtils.formatStartTime(source);
    }

    public static String formatTime(String source) {
        return DateUtils.formatTime(source);
    }

    public static String formatTime(Date date) {
        return DateUtils.formatTime(date.getTime());
    }

    public static String formatDuration(long seconds) {
        return DateUtils.formatDuration(seconds);
    }
}
