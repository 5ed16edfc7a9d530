/*
 * Reports JVM heap figures in whole megabytes through Runtime, and combines used and maximum heap
 * into a usage percentage.
 */
package com.galdalix.expert.utils;

/**
 * 内存信息相关工具类
 */
public class MemoryUtils {

    /**
     * 虚拟机可用的最大内存（单位：MB）
     * @return 虚拟机可用的最大内存
     */
    public static long getMaxMemoryMb() {
        // Integer division truncates, so 268435455 bytes give 255 rather than 256.
        return Runtime.getRuntime().maxMemory() / 1024 / 1024;
    }

    /**
     * 当前APP已使用的内存（单位：MB）
     * @return 当前APP已使用的内存
     */
    public static long getUsedMemoryMb() {
        final Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024;
    }

    /**
     * 获取内存使用情况
     * @return 内存使用百分比
     */
    public static float getMemoryUsagePercent() {
        long used = getUsedMemoryMb();
        long max = getMaxMemoryMb();
        // Both inputs are already truncated MB values, so used 64 and max 256 give 25.0. A max of
        // 0 yields 0 instead of dividing by zero.
        return max != 0 ? (float) used / (float) max * 100 : 0;
    }
}
