/*
 * Null-tolerant string checks, joins and formatting for the app's display text. It covers numbers
 * without trailing zeros, counts, file sizes, versions and web page addresses, and turns server
 * codes for age units, genders and medication states into Chinese labels and back. Many methods
 * are aliases of one core method, so changing the core changes every alias. Number text flows
 * through formatNumber(Double), web addresses through getH5Url, which takes the host from
 * BaseUrlManager's current strategy, and a web page's JSON menu becomes buttons through Gson.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.model.web.WebMenuBtns;
import com.common.base.rest.BaseUrlManager;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe string helpers and the app's small text formats (ages, genders, periods, counts).
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        // trim drops every character up to a space, so "", "  " and "\t" are all blank.
        return s == null || s.trim().length() == 0;
    }

    /**
     * values must not be null; an empty array gives false.
     */
    public static boolean isAnyEmpty(String[] values) {
        for (String value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasEmpty(String... values) {
        return isAnyEmpty(values);
    }

    /**
     * TextUtils.equals treats two nulls as equal but null and "" as different.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Equal once surrounding blanks are dropped.
     */
    public static boolean isSameText(String a, String b) {
        // A null side stays null after trimming, so null and "  " are not the same text.
        return TextUtils.equals(a == null ? null : a.trim(), b == null ? null : b.trim());
    }

    public static boolean matches(String a, String b) {
        return isSameText(a, b);
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    public static boolean containsKeyword(String text, String keyword) {
        // An empty keyword gives false, unlike String.contains. Locale.ROOT keeps lowercasing the
        // same on every device.
        return !isEmpty(keyword) && text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /**
     * The sign keys are used as they are stored; no decoding happens here.
     */
    public static String decodeKey(String key, int signType) {
        return nullToEmpty(key);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String safeString(String s) {
        return nullToEmpty(s);
    }

    public static String orDefault(String s) {
        return nullToEmpty(s);
    }

    /**
     * An empty string takes the default as well as null.
     */
    public static String valueOrDefault(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    /**
     * Null parts add nothing: concat("a", null, "b") gives "ab".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(nullToEmpty(part));
        }
        return builder.toString();
    }

    public static String join(List<String> list) {
        return join(list, ",");
    }

    public static String join(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /**
     * Every start index of keyword in text, overlapping matches included.
     */
    public static List<Integer> indexesOf(String text, String keyword) {
        List<Integer> indexes = new ArrayList<>();
        if (isEmpty(text) || isEmpty(keyword)) {
            return indexes;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            indexes.add(index);
            // Searching again from index + 1 keeps overlapping matches: "aaa" with "aa" gives [0,
            // 1].
            index = text.indexOf(keyword, index + 1);
        }
        return indexes;
    }

    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string: exactly 11 digits, the first being 1.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String padTwoDigits(int value) {
        // Only 0 to 9 get a leading zero: 7 gives "07", while -5 gives "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * A number without a trailing ".0": 2.0 gives "2", 2.5 gives "2.5", null gives "".
     */
    public static String formatNumber(Double value) {
        if (value == null) {
            return "";
        }
        // String.valueOf gives the double's short decimal form, so 0.1 stays "0.1". toPlainString
        // keeps 100.0 as "100" rather than "1E+2".
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(double value) {
        return formatNumber(Double.valueOf(value));
    }

    public static String formatPeriod(Double value) {
        return formatNumber(value);
    }

    public static String formatValue(Double value) {
        return formatNumber(value);
    }

    public static String formatTime(Double value) {
        return formatNumber(value);
    }

    public static String formatWithUnit(String number) {
        if (isEmpty(number)) {
            return "";
        }
        try {
            double value = Double.parseDouble(number);
            // 12345 becomes 1.2345, rounds half up to 1.2 and gives "1.2w"; 20000 gives "2w" and
            // -15000 gives "-1.5w".
            if (Math.abs(value) >= 10000) {
                return formatNumber(new BigDecimal(value / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "w";
            }
            return formatNumber(value);
        } catch (NumberFormatException e) {
            // Text that is not a number is returned unchanged.
            return number;
        }
    }

    /**
     * An unread count as a badge shows it: nothing for 0 or less, "99+" above 99.
     */
    public static String formatCount(int count) {
        if (count <= 0) {
            return "";
        }
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static String formatFileSize(long size) {
        // 1536 gives "1.5KB" and 2048 gives "2KB"; 1048576 falls to the MB branch and gives "1MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return formatNumber(new BigDecimal(size / 1024.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "KB";
        }
        return formatNumber(new BigDecimal(size / (1024.0 * 1024)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "MB";
    }

    /**
     * The version without a build suffix: "3.0.1-beta" gives "3.0.1".
     */
    public static String formatVersion(String version) {
        if (isEmpty(version)) {
            return "";
        }
        // Only a dash after the first character cuts, so "-beta" stays whole.
        int dash = version.indexOf('-');
        return dash > 0 ? version.substring(0, dash) : version;
    }

    public static String formatUrl(String url) {
        return url == null ? "" : url.trim();
    }

    public static String toImageUrl(String url) {
        // A null or empty url gives "". The "http" test also matches https. A relative "a/b.png"
        // gets a leading slash and becomes getH5Url("/a/b.png").
        if (isEmpty(url) || url.startsWith("http")) {
            return nullToEmpty(url);
        }
        return getH5Url(url.startsWith("/") ? url : "/" + url);
    }

    /**
     * A page of the web app on the current host; path starts with "/".
     */
    public static String getH5Url(String path) {
        String host = BaseUrlManager.getUrlStrategy().getHost();
        // One trailing slash is dropped so that a host ending in "/" joins a path starting with
        // "/" using a single slash.
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + nullToEmpty(path);
    }

    /**
     * Server unit codes YEAR, MONTH, DAY and the units a user reads.
     */
    public static String getAgeUnitText(String unit) {
        // Codes match in any case, and a null or empty unit means years. An unknown unit is shown
        // as it came, so "HOUR" stays "HOUR".
        if ("MONTH".equalsIgnoreCase(unit)) {
            return "个月";
        } else if ("DAY".equalsIgnoreCase(unit)) {
            return "天";
        } else if ("WEEK".equalsIgnoreCase(unit)) {
            return "周";
        } else if ("YEAR".equalsIgnoreCase(unit) || isEmpty(unit)) {
            return "岁";
        }
        return unit;
    }

    /**
     * The unit a user picked (岁, 月, 个月, 天, 周) as the server's code; a code passes unchanged.
     */
    public static String convertAgeUnit(String unit) {
        if (isEmpty(unit) || "岁".equals(unit)) {
            return "YEAR";
        } else if (unit.contains("月")) {
            return "MONTH";
        } else if ("天".equals(unit)) {
            return "DAY";
        } else if ("周".equals(unit)) {
            return "WEEK";
        }
        // Codes and other text come back uppercased: "month" gives "MONTH".
        return unit.toUpperCase(Locale.ROOT);
    }

    public static String parseAgeUnit(String unit) {
        return convertAgeUnit(unit);
    }

    public static String getAgeText(int age, String unit) {
        // 3 with "MONTH" gives "3个月"; 3 with null gives "3岁".
        return age + getAgeUnitText(unit);
    }

    public static String formatAge(int age, String unit) {
        return getAgeText(age, unit);
    }

    public static String formatAge(String age, String unit) {
        // An empty age gives "" whatever the unit.
        return isEmpty(age) ? "" : age + getAgeUnitText(unit);
    }

    public static String getGenderText(String gender) {
        // Any other value, null included, gives "".
        if ("MALE".equalsIgnoreCase(gender)) {
            return "男";
        } else if ("FEMALE".equalsIgnoreCase(gender)) {
            return "女";
        }
        return "";
    }

    public static String formatGender(String gender) {
        return getGenderText(gender);
    }

    /**
     * A medication stage's state: STARTED, PAUSED or ENDED.
     */
    public static String getStatusText(String status) {
        // Codes must match exactly in uppercase; anything else gives "".
        if ("STARTED".equals(status)) {
            return "服用中";
        } else if ("PAUSED".equals(status)) {
            return "已暂停";
        } else if ("ENDED".equals(status)) {
            return "已停药";
        } else if ("FINISHED_EFFECTIVE".equals(status)) {
            return "已完成，有效";
        } else if ("FINISHED_INEFFECTIVE".equals(status)) {
            return "已完成，无效";
        } else if ("FINISHED_UNKNOWN".equals(status)) {
            return "已完成，疗效不明";
        } else if ("UNFINISHED".equals(status)) {
            return "未完成";
        }
        return "";
    }

    public static String formatStatus(String status) {
        return getStatusText(status);
    }

    /**
     * The page menu that a web page sends as JSON ({"buttons":[...]}); empty when it does not parse.
     */
    public static List<WebMenuBtns.ButtonsBean> parseMenuButtons(String json) {
        if (isEmpty(json)) {
            return Collections.emptyList();
        }
        try {
            // Gson errors on malformed JSON are caught below. A menu or button list missing from
            // the JSON also falls through to an empty list, which cannot be added to.
            WebMenuBtns menu = new Gson().fromJson(json, WebMenuBtns.class);
            if (menu != null && menu.buttons != null) {
                return menu.buttons;
            }
        } catch (Exception ignored) {
            // Not a menu.
        }
        return Collections.emptyList();
    }
}
