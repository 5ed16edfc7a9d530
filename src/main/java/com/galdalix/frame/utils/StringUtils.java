package com.galdalix.frame.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/** Small text helpers of the frame. */
public class StringUtils {

    /** Whether value is one of values. */
    public static boolean isHas(String[] values, String value) {
        return Arrays.asList(values).contains(value);
    }

    /** A file name that is the same for the same name, made of a UUID and the name's extension. */
    public static String getUUID(String name) {
        int dot = name.lastIndexOf('.');
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)) + (dot < 0 ? "" : name.substring(dot));
    }
}
