/*
 * Repeats a callback on the creating thread's looper; each run reposts itself after the interval
 * until stop removes it.
 */
package com.lorvario.homedzj.util

import android.os.Handler

/**
 * 定时器
 */
class RequestTimer {
    private val handler = Handler()
    private var callback: (() -> Unit)? = null
    private var intervalMillis: Long = 1000L

    fun start(millis: Long, callback: () -> Unit) {
        this.callback = callback
        this.intervalMillis = millis
        handler.postDelayed(tickRunnable, millis)
    }

    fun stop() {
        handler.removeCallbacks(tickRunnable)
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            callback?.invoke()
            // Rescheduled only after the callback returns, so each gap is measured from the end of
            // the previous run.
            handler.postDelayed(this, intervalMillis)
        }
    }
}
