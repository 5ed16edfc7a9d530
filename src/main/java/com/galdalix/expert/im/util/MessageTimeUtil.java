/*
 * Builds the time labels shown between chat messages, plus two timestamp helpers. Date strings are
 * first normalized with DateUtils.formatDateString to PATTERN_DATE_TIME, then parsed with
 * SimpleDateFormat in the default time zone. fillShowTimes walks a message list from its end and
 * gives each message a label from formatRelativeTime, comparing its updatedTime with a neighbour's
 * and with the current time.
 */
package com.galdalix.expert.im.util;

import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MessageTimeUtil {

    /**
     * 格式化聊天显示的时间
     *
     * @param afterDate        被比较的时间
     * @param beforeDate       时间
     * @param currentLocalDate 进入消息页面的时间-当前时间
     */
    public static String formatRelativeTime(String afterDate, String beforeDate, String currentLocalDate) {
        // The result stays empty when the gap to the compared message is under five minutes, or
        // when any date fails to parse, since the exception comes before any assignment.
        String DateTime = "";
        afterDate = DateUtils.formatDateString(afterDate, DateUtils.PATTERN_DATE_TIME);
        beforeDate = DateUtils.formatDateString(beforeDate, DateUtils.PATTERN_DATE_TIME);
        currentLocalDate = DateUtils.formatDateString(currentLocalDate, DateUtils.PATTERN_DATE_TIME);
        DateFormat dateFormat = new SimpleDateFormat(DateUtils.PATTERN_DATE_TIME);
        try {
            long nd = 1000 * 24 * 60 * 60;
            long after = dateFormat.parse(afterDate).getTime();
            LogUtils.debug("Util: compare  " + DateUtils.formatFullDateTime(after));
            long before = dateFormat.parse(beforeDate).getTime();
            LogUtils.debug("Util: real  " + DateUtils.formatFullDateTime(before));
            long current = dateFormat.parse(currentLocalDate).getTime();
            // The gap is absolute, so argument order does not matter; a gap of 1 h 7 min gives day
            // 0, hour 1, min 7.
            long diff = Math.abs(before - after);
            long day = diff / nd;
            long hour = diff % nd / (60 * 60 * 1000);
            long min = diff % nd / (60 * 1000) % 60;

            Calendar calendar_before = Calendar.getInstance();
            calendar_before.setTimeInMillis(before);
            Calendar calendar_current = Calendar.getInstance();
            calendar_current.setTimeInMillis(current);

            // A gap of an hour or more, or of five to fifty-nine minutes, gets a label: the time
            // of day when the message is from the current day, otherwise the full date and time.
            // Example: 10:00 and 10:07 today give the 10:07 time, while 10:00 and 10:03 give an
            // empty label.
            if (day > 0 || hour > 0) {
                DateTime = DateUtils.isSameDay(calendar_before,calendar_current) ? com.galbetra.android.lib.util.DateUtils.formatTime(before) : com.galbetra.android.lib.util.DateUtils.formatFullDateTime(before);
            } else if (hour == 0 && min >= 5) {
                DateTime = DateUtils.isSameDay(calendar_before,calendar_current) ? com.galbetra.android.lib.util.DateUtils.formatTime(before) : com.galbetra.android.lib.util.DateUtils.formatFullDateTime(before);
            }
            // the day before the current date, also across month and year boundaries
            Calendar calendar_yesterday = (Calendar) calendar_current.clone();
            calendar_yesterday.add(Calendar.DAY_OF_YEAR, -1);
            // This check runs after the gap rules and overrides them, so a message from the
            // previous day gets the yesterday prefix plus its time even when it is only a minute
            // from its neighbour.
            if (calendar_yesterday.get(Calendar.YEAR) == calendar_before.get(Calendar.YEAR)
                    && calendar_yesterday.get(Calendar.DAY_OF_YEAR) == calendar_before.get(Calendar.DAY_OF_YEAR)) {
                DateTime = "昨天" + com.galbetra.android.lib.util.DateUtils.formatTime(before);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateTime;
    }

    /**
     * 填充时间信息
     */
    public static void fillShowTimes(List<ChatMessageInfoBean> messageBeans) {
        // All labels in one call are measured against the same current time.
        String nowDate = com.galbetra.android.lib.util.DateUtils.getCurrentDateTime();
        if (ListUtils.isEmpty(messageBeans)) {
            return;
        }

        // A lone message gets an empty label, as it has no neighbour to compare with.
        if (messageBeans.size() == 1) {
            messageBeans.get(messageBeans.size() - 1).showTimeData = "";
        } else {
            // Each message is compared with the one before it; the first, having none, is compared
            // with the second. Example, all today: 09:00, 09:02, 09:20 get empty, empty and the
            // 09:20 time.
            for (int i = messageBeans.size() - 1; i >= 0; i--) {
                ChatMessageInfoBean messageBean = messageBeans.get(i);
                int si = i - 1;
                // Always true, because i is at most size minus one.
                if (si < messageBeans.size() - 1) {
                    if (i == 0) {//第一条
                        if (messageBeans.get(i + 1) != null && !StringUtils.isEmpty(messageBeans.get(i + 1).updatedTime) && !StringUtils.isEmpty(messageBean.updatedTime)) {
                            messageBean.showTimeData = formatRelativeTime(messageBeans.get(i + 1).updatedTime, messageBean.updatedTime, nowDate);
                        }
                    } else {
                        // When either time is empty, the existing showTimeData is left as it was.
                        if (messageBeans.get(si) != null && !StringUtils.isEmpty(messageBeans.get(si).updatedTime) && !StringUtils.isEmpty(messageBean.updatedTime)) {
                            messageBean.showTimeData = formatRelativeTime(messageBeans.get(si).updatedTime, messageBean.updatedTime, nowDate);
                        }
                    }
                }
            }
        }
    }

    /**
     * 格式化后的时间
     */
    public static String formatTimeMillis(long timeStampString) {
        // Subtracting the zone and daylight offsets before formatting in local time makes the text
        // show the instant's UTC clock time; at UTC+8, a timestamp that reads 18:00 locally prints
        // as 10:00.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        long timestamp = timeStampString;
        calendar.setTimeInMillis(timestamp);
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
        CharSequence sb = android.text.format.DateFormat.format(com.galbetra.android.lib.util.DateUtils.PATTERN_DISPLAY, calendar);
        return sb.toString();
    }

    /**
     * 解析毫秒
     */
    public static long parseTimeMillis(String dateTime) {
        // Returns 0 when the string cannot be parsed; otherwise milliseconds since the epoch, read
        // in the default time zone.
        long timeMillis = 0l;
        try {
            dateTime = com.galbetra.android.lib.util.DateUtils.formatDateString(dateTime, com.galbetra.android.lib.util.DateUtils.PATTERN_DATE_TIME);
            DateFormat dateFormat = new SimpleDateFormat(com.galbetra.android.lib.util.DateUtils.PATTERN_DATE_TIME);
            timeMillis = dateFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeMillis;
    }


}
