package com.galbetra.android.lib.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads JSON into objects and lists with Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** The JSON array as a list, read through the array type (T[].class); empty for empty JSON. */
    public static <T> List<T> parseArray(String json, Class<T[]> arrayType) {
        T[] items = GSON.fromJson(json, arrayType);
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> parseList(String json, Class<T[]> arrayType) {
        return parseArray(json, arrayType);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T[]> arrayType) {
        return parseArray(json, arrayType);
    }
}
