package com.common.base.util.business;

import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.model.healthRecord.InspectionTable;

/**
 * Reads an inspection item's value against its normal range. Value types: 16 a number, 17 a choice.
 * Levels: 1 within the range, 3 above it, 4 below it, 0 when it can't be judged.
 */
public class InspectionUtil {
    public static final int TYPE_NUMBER = 16;
    public static final int LEVEL_UNKNOWN = 0;
    public static final int LEVEL_NORMAL = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_LOW = 4;

    public static int getValueType(int type) {
        return type;
    }

    public static int getValueType(String type) {
        try {
            return Integer.parseInt(type == null ? "" : type.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int judgeLevel(InspectionNormalElement normalValue, int type, String value) {
        return normalValue == null ? judge(type, null, null, value) : judge(type, normalValue.minValue, normalValue.maxValue, value);
    }

    public static int judgeLevel(InspectionTable.Element.NormalValueBean normalValue, String type, String value) {
        int valueType = getValueType(type);
        return normalValue == null ? judge(valueType, null, null, value) : judge(valueType, normalValue.minValue, normalValue.maxValue, value);
    }

    /** A number is compared with the bounds it has; a choice has no range and counts as normal. */
    private static int judge(int type, String min, String max, String value) {
        if (type != TYPE_NUMBER) {
            return LEVEL_NORMAL;
        }
        Double number = parse(value);
        if (number == null) {
            return LEVEL_UNKNOWN;
        }
        Double high = parse(max);
        Double low = parse(min);
        if (high != null && number > high) {
            return LEVEL_HIGH;
        }
        if (low != null && number < low) {
            return LEVEL_LOW;
        }
        return LEVEL_NORMAL;
    }

    private static Double parse(String text) {
        try {
            return text == null ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
