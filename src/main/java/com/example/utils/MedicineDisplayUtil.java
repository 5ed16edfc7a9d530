/*
 * Converts medication frequency and usage codes to localized display strings and back, reading
 * string resources through AppConfigStore on every call. Each to...Display method compares the
 * code against the constants ignoring case and returns the matching resource text; each
 * from...Display method compares the display text against the same resources and returns the
 * constant. Unrecognised input passes through unchanged in both directions, and null becomes an
 * empty string. isSpecialUsage classifies a code by exact, case-sensitive match against the usage
 * constants instead.
 */
package com.example.utils;

import com.common.base.init.AppConfigStore;
import com.example.addresspicker.R;

public class MedicineDisplayUtil {
    /**
     * Frequency codes read by toFrequencyDisplay and returned by fromFrequencyDisplay.
     */
    public static final String ONE_DAY_MULTIPLE_TIMES = "ONE_DAY_MULTIPLE_TIMES";
    public static final String MULTIPLE_DAY_ONE_TIME = "MULTIPLE_DAY_ONE_TIME";
    public static final String COMPOSE_DRUG = "COMPOSE_DRUG";
    public static final String TRADITIONAL_CHAINESE_MEDICINE = "TRADITIONAL_CHAINESE_MEDICINE";
    public static final String HEALTH_INTERVENTION = "HEALTH_INTERVENTION";

    /**
     * Usage codes; toUsageDisplay and fromUsageDisplay map each of these eleven to exactly one
     * string resource.
     */
    public static final String ORAL = "ORAL";
    public static final String INJECTION = "INJECTION";
    public static final String TOPICAL = "TOPICAL";
    public static final String INTERNAL_USE = "INTERNAL_USE";
    public static final String DIET = "DIET";
    public static final String EXERCISE = "EXERCISE";
    public static final String ACUPUNCTURE = "ACUPUNCTURE";
    public static final String MOXIBUSTION = "MOXIBUSTION";
    public static final String MANIPULATION = "MANIPULATION";
    public static final String SURGERY = "SURGERY";
    public static final String OTHER = "OTHER";

    /**
     * Example: "one_day_multiple_times" matches ignoring case and returns the count_day text,
     * while an unknown code such as "WEEKLY" is returned as is.
     */
    public static String toFrequencyDisplay(String art) {
        if (art == null) {
            return "";
        }
        if (ONE_DAY_MULTIPLE_TIMES.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.count_day);
        }
        if (MULTIPLE_DAY_ONE_TIME.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.day_count);
        }
        return art;
    }

    /**
     * Because the resources are fetched on each call, the reverse mapping follows the current
     * resource text; if both resources held the same text, ONE_DAY_MULTIPLE_TIMES would win since
     * count_day is checked first.
     */
    public static String fromFrequencyDisplay(String displayArt) {
        if (displayArt == null) {
            return "";
        }
        if ((AppConfigStore.getInstance().getResString(R.string.count_day)).equalsIgnoreCase(displayArt)) {
            return ONE_DAY_MULTIPLE_TIMES;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.day_count)).equalsIgnoreCase(displayArt)) {
            return MULTIPLE_DAY_ONE_TIME;
        }
        return displayArt;
    }

    /**
     * Checks run in the order written and the first match returns, so the input is compared
     * against at most eleven codes.
     */
    public static String toUsageDisplay(String art) {
        if (art == null) {
            return "";
        }
        if (ORAL.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.eat_medicine);
        }
        if (INJECTION.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.inject);
        }
        if (TOPICAL.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.external_use);
        }
        if (INTERNAL_USE.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.taken);
        }
        if (DIET.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_eat);
        }
        if (EXERCISE.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_sport);
        }
        if (ACUPUNCTURE.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_injection_treat);
        }
        if (MOXIBUSTION.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_moxibustion);
        }
        if (MANIPULATION.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_manipulation);
        }
        if (SURGERY.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_surgery);
        }
        if (OTHER.equalsIgnoreCase(art)) {
            return AppConfigStore.getInstance().getResString(R.string.common_others);
        }
        return art;
    }

    /**
     * Reverse of toUsageDisplay; if two resources resolved to the same text, the earlier check
     * wins, so such text would map back to ORAL before INJECTION.
     */
    public static String fromUsageDisplay(String displayArt) {
        if (displayArt == null) {
            return "";
        }
        if ((AppConfigStore.getInstance().getResString(R.string.eat_medicine)).equalsIgnoreCase(displayArt)) {
            return ORAL;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.inject)).equalsIgnoreCase(displayArt)) {
            return INJECTION;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.external_use)).equalsIgnoreCase(displayArt)) {
            return TOPICAL;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.taken)).equalsIgnoreCase(displayArt)) {
            return INTERNAL_USE;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_eat)).equalsIgnoreCase(displayArt)) {
            return DIET;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_sport)).equalsIgnoreCase(displayArt)) {
            return EXERCISE;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_injection_treat)).equalsIgnoreCase(displayArt)) {
            return ACUPUNCTURE;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_moxibustion)).equalsIgnoreCase(displayArt)) {
            return MOXIBUSTION;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_manipulation)).equalsIgnoreCase(displayArt)) {
            return MANIPULATION;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_surgery)).equalsIgnoreCase(displayArt)) {
            return SURGERY;
        }
        if ((AppConfigStore.getInstance().getResString(R.string.common_others)).equalsIgnoreCase(displayArt)) {
            return OTHER;
        }
        return displayArt;
    }

    /**
     * Returns false for null and for ten of the usage constants, and true for everything else,
     * including SURGERY, lowercase spellings such as "oral" and any unknown code.
     */
    public static boolean isSpecialUsage(String art) {
        if (art == null) {
            return false;
        }
        // A switch on a String matches exactly, unlike the case-insensitive comparisons in the
        // converters.
        switch (art) {
            case ORAL:
            case INJECTION:
            case TOPICAL:
            case INTERNAL_USE:
            case DIET:
            case EXERCISE:
            case ACUPUNCTURE:
            case MOXIBUSTION:
            case MANIPULATION:
            case OTHER:
                return false;
            default:
                return true;
        }
    }
}
