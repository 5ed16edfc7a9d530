/*
 * Estimates CPU load from sysfs frequencies: the current, minimum and maximum values are each
 * summed over all cores, and usage is where the current sum lies between the min and max sums.
 * Core count and the summed range are cached here and refilled by initCoreCount(), which each
 * reading calls first.
 */
package com.common.base.util

import android.text.TextUtils
import com.galbetra.android.lib.util.LogUtils
import java.io.RandomAccessFile
import java.math.RoundingMode
import java.text.DecimalFormat

object CpuMonitor {
    /**
     * Sum of cpuinfo_max_freq over all cores; 0 means unread or unreadable.
     */
    private var cpuMaxFrequency: Long = 0
    private var cpuMinFrequency: Long = 0
    private var cpuCoreCount = 0 // CPU核数
    private fun formatNumber(value: Long): String {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.HALF_UP // 设置四舍五入
        return df.format(value)
    }

    /**
     * 统计各核当前时刻的总频率
     */
    private fun sumCurrentFrequency(): Long {
        initCoreCount()
        if (getCoreCount() <= 0) {
            return 0
        }
        var frequency: Long = 0
        for (i in 0 until getCoreCount()) {
            frequency += readFrequencyFile("/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq")
        }
        LogUtils.debug("frequency : $frequency")
        return frequency
    }

    /**
     * 初始化核心数量，并读取最大和最小频率
     */
    private fun initCoreCount() {
        // Runs whenever any cached value is non-positive, so a 0 min reading re-scans sysfs on
        // every call and replaces a count set by setCoreCount().
        if (getCoreCount() <= 0 || cpuMaxFrequency <= 0 || cpuMinFrequency <= 0) {
            cpuCoreCount = Runtime.getRuntime().availableProcessors()
            readFrequencyRange()
            // 确保核数至少为 1
            getCoreCount()
        }
        LogUtils.debug("cpuCoreNum : ${getCoreCount()}")
    }

    /**
     * 获取CPU最大、最小频率范围
     */
    private fun readFrequencyRange() {
        if (getCoreCount() <= 0) {
            return
        }
        cpuMaxFrequency = 0
        cpuMinFrequency = 0
        for (i in 0 until getCoreCount()) {
            cpuMaxFrequency += readFrequencyFile("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq")
            cpuMinFrequency += readFrequencyFile("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_min_freq")
        }
        LogUtils.debug("cpuMaxFrequency : $cpuMaxFrequency, cpuMinFrequency : $cpuMinFrequency")
    }

    /**
     * Yields 0 when the file is empty, missing or not a number, because every exception is
     * swallowed.
     */
    private fun readFrequencyFile(path: String): Long {
        var frequency: Long = 0
        try {
            val reader = RandomAccessFile(path, "r")
            val line = reader.readLine()
            reader.close()
            if (TextUtils.isEmpty(line)) {
                return frequency
            }
            LogUtils.debug("readFile content : $line")
            frequency = line!!.trim().toLong()
        } catch (e: Exception) {
        }
        return frequency
    }

    /**
     * 获取CPU当前频率占最大值频率的百分比
     */
    fun getCpuUsage(): Float {
        val currentFrequency = sumCurrentFrequency().toDouble()
        LogUtils.debug("currentFrequency : $currentFrequency, cpuMinFrequency : $cpuMinFrequency, cpuMaxFrequency : $cpuMaxFrequency")
        // The range is filled by sumCurrentFrequency() above. Example: min 1,200,000, max
        // 6,800,000 and current 4,000,000 give 2,800,000*100/5,600,000 = 50; a current sum outside
        // the range, or an empty range, yields 0.
        if (cpuMaxFrequency - cpuMinFrequency > 0) {
            if (currentFrequency - cpuMinFrequency < 0) {
                return 0f
            }
            if (cpuMaxFrequency - currentFrequency < 0) {
                return 0f
            }
            return ((currentFrequency - cpuMinFrequency) * 100 / (cpuMaxFrequency - cpuMinFrequency)).toFloat()
        }
        return 0f
    }

    /**
     * 获取CPU各核平均频率
     */
    fun getAverageFrequency(): Long {
        initCoreCount()
        if (getCoreCount() <= 0) {
            return 0
        }
        return sumCurrentFrequency() / getCoreCount()
    }

    /**
     * Returns the count before correcting it to at least 1, so a first call on 0 returns 0 and
     * later calls return 1.
     */
    fun getCoreCount(): Int {
        // 返回修正前的值
        val count = cpuCoreCount
        if (count <= 0) {
            cpuCoreCount = 1
        }
        return count
    }

    fun setCoreCount(count: Int) {
        cpuCoreCount = count
    }
}
