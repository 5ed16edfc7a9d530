/*
 * Once a second, while a top activity name is known, samples heap memory and the CpuMonitor
 * frequency estimate and reports each as a tagged Sentry transaction whose operation is that
 * activity name. One RepeatingTimer is held in timer; startMonitoring() replaces any running one
 * and stopMonitoring() ends it.
 */
package com.common.base.util

import com.galbetra.android.lib.util.AppUtils
import com.galbetra.android.lib.util.LogUtils
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.math.RoundingMode
import java.text.DecimalFormat

object PerformanceMonitor {
    var timer: RepeatingTimer? = null

    //转化为保留一位小数
    private fun formatValue(value: Float): String {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    /**
     * 获取当前已用内存（MB）
     */
    private fun usedMemoryMb(): Long {
        val runtime = Runtime.getRuntime()
        // Java heap in use, truncated to whole MB: 157,810,688 bytes / 1,048,576 = 150.
        return (runtime.totalMemory() - runtime.freeMemory()) / (1024L * 1024L)
    }

    @JvmStatic
    fun stopMonitoring() {
        timer?.apply {
            stop()
            timer = null
        }
    }

    @JvmStatic
    fun startMonitoring() {
        if (timer != null) {
            timer!!.stop()
            timer = null
        }
        timer = RepeatingTimer()
        timer?.apply {
            start(1000) {
                LogUtils.debug("topActivityName:     " + AppUtils.getTopActivityName())
                if (!StringUtils.isEmpty(AppUtils.getTopActivityName())) {
                    val usedMB = usedMemoryMb()
                    // The frequency percentage is divided by core count, so 50 over 4 cores gives
                    // 12.5, which formatValue sends as "12.5"; 12.0 would be sent as "12".
                    val usage = CpuMonitor.getCpuUsage() / CpuMonitor.getCoreCount()
                    LogUtils.debug("当前线程CPU的使用率: $usage /n当前线程内存使用: $usedMB")
                    reportTransaction("AppSentryTransaction_CPU", AppUtils.getTopActivityName(), "Android-CPU", formatValue(usage))
                    reportTransaction("AppSentryTransaction_MEMORY", AppUtils.getTopActivityName(), "Android-MEMORY", usedMB.toString())
                }
            }
        }
    }

    /**
     * Each value becomes its own finished transaction; on an exception it is finished as
     * INTERNAL_ERROR and the exception is rethrown to the caller.
     */
    fun reportTransaction(name: String, operation: String, key: String, value: String) {
        val transaction = Sentry.startTransaction(name, operation)
        try {
            transaction.setTag(key, value)
            transaction.setStatus(SpanStatus.OK)
            transaction.finish()
        } catch (e: Exception) {
            transaction.setThrowable(e)
            transaction.setStatus(SpanStatus.INTERNAL_ERROR)
            transaction.finish()
            throw e
        }
    }
}
