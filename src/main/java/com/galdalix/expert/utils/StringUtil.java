package com.galdalix.expert.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galdalix.expert.F;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text checks and the labels the old screens show for roles, states and dates.
 */
public class StringUtil {
    /** Role numbers: 0 user, 1 expert, 2 doctor, 3 HIM doctor, 5 manager, 9 senior expert. */
    private static final Map<Integer, String> DOCTOR_TYPES = new HashMap<>();
    private static final Map<String, String> CASE_STATES = new HashMap<>();

    static {
        DOCTOR_TYPES.put(0, "普通用户");
        DOCTOR_TYPES.put(1, "专家");
        DOCTOR_TYPES.put(2, "医生");
        DOCTOR_TYPES.put(3, "HIM医生");
        DOCTOR_TYPES.put(5, "经理");
        DOCTOR_TYPES.put(9, "大专家");
        CASE_STATES.put("CREATED", "待审核");
        CASE_STATES.put("WAIT_TO_APPROVE", "待审核");
        CASE_STATES.put("REJECTED", "被驳回");
        CASE_STATES.put("APPROVED", "已通过");
        CASE_STATES.put("IN_DISTRIBUTION", "分诊中");
        CASE_STATES.put("ANSWER_WAIT_TO_ASSESSMENT", "待评价");
        CASE_STATES.put("ANSWER_ACCEPTED", "已采纳");
        CASE_STATES.put("CLOSED", "已关闭");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Also empty: the text "null", which the server sends for a missing value. */
    public static boolean isNull(String s) {
        return isEmpty(s) || "null".equals(s.trim());
    }

    public static boolean isEmptyOrZero(String s) {
        return isNull(s) || "0".equals(s.trim());
    }

    /** The text itself, or "" for null or "null". */
    public static String isEmptyToString(String s) {
        return isNull(s) ? "" : s;
    }

    public static String getText(String s) {
        return isEmptyToString(s);
    }

    public static boolean isEmail(String s) {
        return !isEmpty(s) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", s.trim());
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        return !isEmpty(s) && Pattern.matches("^1\\d{10}$", s.trim());
    }

    /** An 18-character ID card number whose last character is its check digit. */
    public static boolean IdCard(String s) {
        if (s == null || !Pattern.matches("^\\d{17}[\\dXx]$", s)) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    public static int getDoctorRole(String userType) {
        try {
            return Integer.parseInt(userType.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getDoctorType(int role) {
        String type = DOCTOR_TYPES.get(role);
        return type == null ? "" : type;
    }

    public static String getDoctorType(String userType) {
        return getDoctorType(getDoctorRole(userType));
    }

    public static boolean isPersonUser() {
        return isPersonUser(F.ROLE);
    }

    /** Users (0) and managers (5) are persons; the other roles are doctors. */
    public static boolean isPersonUser(int role) {
        return role == 0 || role == 5;
    }

    /** "MALE" is shown as 男, "FEMALE" as 女. */
    public static String getSexforString(String gender) {
        if ("MALE".equals(gender)) return "男";
        if ("FEMALE".equals(gender)) return "女";
        return isEmptyToString(gender);
    }

    /** A case state as shown to the user; an unknown state is shown as it is. */
    public static String getStatus(String status) {
        String text = status == null ? null : CASE_STATES.get(status);
        return text == null ? isEmptyToString(status) : text;
    }

    /** The kind of a points entry as shown to the user: the server sends it as display text. */
    public static String getSatusToOperationType(String type) {
        return isEmptyToString(type);
    }

    /** The text without its characters from start to end: deleteByteLength("1990-05-01", 4, 10) is "1990". */
    public static String deleteByteLength(String s, int start, int end) {
        return s.substring(0, start) + s.substring(end);
    }

    /** The age in years this year of someone born in the year that birthday starts with. */
    public static Integer getAgeSize(String birthday) {
        return Integer.parseInt(getDataTime("yyyy")) - Integer.parseInt(birthday.substring(0, 4));
    }

    public static String getDataTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** A time given in milliseconds or as "yyyy-MM-dd HH:mm:ss", in the given pattern. */
    public static String getFormatforString(String time, String pattern) {
        if (isNull(time)) return "";
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return out.format(new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            try {
                return out.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
            } catch (ParseException e2) {
                return time;
            }
        }
    }

    /** The UMENG_CHANNEL meta-data of the app, or "" without one. */
    public static String getChannelName(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
        return channel == null ? "" : channel.toString();
    }

    /** Dims the window behind a pop-up: 1 is clear. */
    public static void backgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /** Gives a list inside a scroll view the height of all its rows, plus extra pixels. */
    public static void setListViewHeightBasedOnChildren(ListView listView, int extra) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        listView.getLayoutParams().height = height + listView.getDividerHeight() * (adapter.getCount() - 1) + extra;
        listView.requestLayout();
    }
}
