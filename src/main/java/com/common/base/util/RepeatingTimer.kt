/*
 * Runs a callback every intervalMs on the Looper of the thread that constructs it, because
 * Handler() binds to that thread; the first run comes one interval after start().
 */
package com.common.base.util

import android.os.Handler

class RepeatingTimer {
    private val handler = Handler()
    private var callback: (() -> Unit)? = null
    private var intervalMs: Long = 1000
    private val tickTask = TickTask()

    fun start(intervalMs: Long, callback: (() -> Unit)) {
        this.callback = callback
        this.intervalMs = intervalMs
        handler.removeCallbacks(tickTask)
        handler.postDelayed(tickTask, intervalMs)
    }

    fun stop() {
        handler.removeCallbacks(tickTask)
    }

    private inner class TickTask : Runnable {
        override fun run() {
            callback?.invoke()
            // Rescheduling after the callback keeps the chain going until stop() removes it.
            handler.postDelayed(this, intervalMs)
        }
    }
}
