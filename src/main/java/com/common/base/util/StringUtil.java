package com.common.base.util;

import java.util.List;

/**
 * Another name for StringUtils, with the few helpers only its callers use.
 */
public class StringUtil extends StringUtils {

    public static String toAgeUnit(String unit) {
        return convertAgeUnit(unit);
    }

    public static String format(String unit) {
        return convertAgeUnit(unit);
    }

    /**
     * The text with its blank lines and surrounding blanks removed.
     */
    public static String clean(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?m)^[ \\t]*\\r?\\n", "").trim();
    }

    public static String joinDiseaseNames(List<String> names) {
        return join(names, "、");
    }
}
