/*
 * Numbers outside 0 to 99 come back as plain digits.
 */
package com.galbetra.android.lib.util;

/**
 * Numbers written in Chinese numerals (1 to 99), as in "第一阶段".
 */
public class NumberUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String toText(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        // A leading one is dropped: 10 gives 十, 15 gives 十五, 20 gives 二十, 37 gives 三十七.
        return (tens > 1 ? DIGITS[tens] : "") + "十" + (ones > 0 ? DIGITS[ones] : "");
    }
}
