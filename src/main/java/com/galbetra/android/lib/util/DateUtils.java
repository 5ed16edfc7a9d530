/*
 * Parsing goes through parseWith, which tries one pattern, and parseAny, which tries a given
 * pattern and then each server form in turn. The public parse methods turn the result into millis,
 * with 0 for a failure. The format methods write the parsed date in a target pattern, or return
 * the source unchanged when it can't be parsed. Many public names are aliases for these same few
 * operations.
 */
package com.galbetra.android.lib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the server's date strings ("yyyy-MM-dd HH:mm:ss", and the shorter or ISO forms) and formats dates,
 * times and durations for display. A string that can't be parsed is shown as it is, or read as time 0.
 */
public class DateUtils {
    /** The server's form, in which the app also writes times it sends. */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Each of these names means the server form; the names below hold the shorter display forms.
     */
    public static final String DEFAULT_PATTERN = PATTERN_DATE_TIME;
    public static final String DEFAULT_FORMAT = PATTERN_DATE_TIME;
    public static final String SOURCE_FORMAT = PATTERN_DATE_TIME;
    public static final String SOURCE_PATTERN = PATTERN_DATE_TIME;
    public static final String INPUT_PATTERN = PATTERN_DATE_TIME;
    public static final String PARSE_PATTERN = PATTERN_DATE_TIME;
    public static final String DATE_TIME_FORMAT = PATTERN_DATE_TIME;
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_DISPLAY = "yyyy-MM-dd HH:mm";
    public static final String OUTPUT_PATTERN = "yyyy-MM-dd";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DAY_FORMAT = "yyyy-MM-dd";
    public static final String DAY_TIME_FORMAT = "MM-dd HH:mm";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String pattern = "yyyy-MM-dd HH:mm";

    /**
     * Order matters: parse(String) reads only as much of the string as the pattern needs and
     * ignores the rest. So the full forms come first and "yyyy-MM-dd" last; tried first, it would
     * accept every string and drop the time. A string with 'T' between date and time fails the
     * first form and matches the second.
     */
    private static final String[] SOURCE_PATTERNS = {PATTERN_DATE_TIME, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parseWith(String source, String pattern) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            // A new formatter for each call means none is shared between threads, which
            // SimpleDateFormat does not support; the default locale is used.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(source);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date of a server string in any of its forms, or null. */
    private static Date parseAny(String source) {
        for (String p : SOURCE_PATTERNS) {
            Date date = parseWith(source, p);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static Date parseAny(String source, String pattern) {
        Date date = parseWith(source, pattern);
        // The caller's pattern gets the first try, then the server forms.
        return date != null ? date : parseAny(source);
    }

    private static long millis(Date date) {
        // A failed parse becomes 0, the epoch, rather than an error.
        return date == null ? 0 : date.getTime();
    }

    // ---- now ----

    public static String getCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device locale, unlike the formatters here
        // that use the default locale.
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.US).format(new Date());
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    public static String getCurrentDateTime() {
        return getCurrentTime();
    }

    public static String getLocalTime() {
        return getCurrentTime();
    }

    // ---- parsing ----

    public static long parse(String source, String pattern) {
        return millis(parseAny(source, pattern));
    }

    public static long parseTime(String source, String pattern) {
        return parse(source, pattern);
    }

    public static long parseMillis(String source, String pattern) {
        return parse(source, pattern);
    }

    public static long parseMillis(String source) {
        return millis(parseAny(source));
    }

    public static long toMillis(String source, String pattern) {
        return parse(source, pattern);
    }

    public static long parseDate(String source, String pattern) {
        return parse(source, pattern);
    }

    /** The calendar of a server string; the epoch when it can't be parsed. */
    public static Calendar parseCalendar(String source) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseMillis(source));
        return calendar;
    }

    public static Calendar parseDate(String source) {
        return parseCalendar(source);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        // Each calendar is read in its own time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    // ---- formatting a server string ----

    /** The source string, read in sourcePattern (or any server form), written in targetPattern. */
    public static String format(String source, String sourcePattern, String targetPattern) {
        Date date = parseAny(source, sourcePattern);
        // An unparseable string comes back unchanged and null comes back as "", so the result can
        // be shown directly; for example "soon" is returned as "soon".
        return date == null ? (source == null ? "" : source) : format(date, targetPattern);
    }

    public static String format(String source, String targetPattern) {
        return format(source, PATTERN_DATE_TIME, targetPattern);
    }

    public static String convertDateFormat(String source, String sourcePattern, String targetPattern) {
        return format(source, sourcePattern, targetPattern);
    }

    public static String convertFormat(String source, String sourcePattern, String targetPattern) {
        return format(source, sourcePattern, targetPattern);
    }

    public static String formatDate(String source, String targetPattern) {
        return format(source, targetPattern);
    }

    public static String formatDate(String source) {
        // Keeps only the day, "yyyy-MM-dd", and drops the time.
        return format(source, DATE_FORMAT);
    }

    public static String formatDisplayDate(String source) {
        return format(source, DATE_FORMAT);
    }

    public static String formatToDisplay(String source, String targetPattern) {
        return format(source, targetPattern);
    }

    public static String formatDateString(String source, String targetPattern) {
        return format(source, targetPattern);
    }

    public static String formatDateTime(String source) {
        return format(source, DATE_TIME_PATTERN);
    }

    public static String formatStartTime(String source) {
        return format(source, DAY_TIME_FORMAT);
    }

    public static String formatTime(String source) {
        return format(source, TIME_FORMAT);
    }

    public static String formatTime(String source, String targetPattern) {
        return format(source, targetPattern);
    }

    /** The source time plus minutes, in targetPattern. */
    public static String addMinutes(String source, int minutes, String targetPattern) {
        Date date = parseAny(source);
        // The factor is a long, so large minute counts do not overflow int; 90 minutes adds
        // 5,400,000 ms. Unlike format, a string that can't be parsed gives "".
        return date == null ? "" : format(new Date(date.getTime() + minutes * 60_000L), targetPattern);
    }

    /** A UTC time in ISO form ("yyyy-MM-dd'T'HH:mm:ss", with or without fraction and zone) in local time. */
    public static String formatUtcTime(String source, String targetPattern) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Only the part up to the seconds is read, and a fraction or zone after it is ignored, so
        // the time is always taken as UTC. Example: "T08:30:00.000Z" at the end, with "HH:mm",
        // shows "16:30" on a device set to UTC+8.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format(utc.parse(source), targetPattern);
        } catch (ParseException e) {
            // A string not in ISO form is read as a local server time instead.
            return format(source, targetPattern);
        }
    }

    // ---- formatting milliseconds ----

    public static String formatTime(long millis) {
        return format(new Date(millis), TIME_FORMAT);
    }

    public static String formatFullDateTime(long millis) {
        return format(new Date(millis), DATE_TIME_PATTERN);
    }

    public static String formatMillis(long millis) {
        return format(new Date(millis), PATTERN_DATE_TIME);
    }

    // ---- durations ----

    /** Seconds as "mm:ss", or "H:mm:ss" from an hour on. */
    public static String formatDuration(long seconds) {
        // Example: 3725 seconds gives h 1, m 2, s 5, shown as "1:02:05"; 125 seconds gives
        // "02:05".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatCountdown(long seconds) {
        // Hours are not capped, so 90000 seconds is "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String formatSeconds(long seconds) {
        return formatCountdown(seconds);
    }
}
