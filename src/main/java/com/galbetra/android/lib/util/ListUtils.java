package com.galbetra.android.lib.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Null-safe helpers for lists and other collections.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** True when both lists hold equal elements in the same order; two empty or null lists are the same. */
    public static boolean isSame(List<?> a, List<?> b) {
        if (isEmpty(a) || isEmpty(b)) {
            return isEmpty(a) && isEmpty(b);
        }
        return a.equals(b);
    }

    public static boolean isSameList(List<?> a, List<?> b) {
        return isSame(a, b);
    }

    public static boolean isEquals(List<?> a, List<?> b) {
        return isSame(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Adds the items of source to target; nothing when either is null. */
    public static <T> void addAll(List<T> target, Collection<? extends T> source) {
        if (target != null && source != null) {
            target.addAll(source);
        }
    }

    /** Makes target hold just the items of source. */
    public static <T> void replaceAll(List<T> target, Collection<? extends T> source) {
        if (target == null) {
            return;
        }
        target.clear();
        addAll(target, source);
    }

    public static <T> void copyInto(List<T> target, Collection<? extends T> source) {
        replaceAll(target, source);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /** The items joined with commas. */
    public static String join(List<String> items) {
        return isEmpty(items) ? "" : TextUtils.join(",", items);
    }
}
