/*
 * Picks a playable live stream and keeps retrying when none works. trySwitch stores the
 * candidates, drops the previous stream and hands the rest to a new StreamUrlChecker. Success goes
 * to SwitchListener and stops polling; failure is reported and starts a daemon Timer. That Timer
 * re-runs trySwitch on a copy of the stored list after 1 s and then every 10 s. The streams list
 * is shared with the timer thread and guarded by its own lock, and setStreams changes what the
 * next poll checks without starting a check.
 */
package com.lorvario.medicalscience.utils;

import com.common.base.model.medicalScience.Live;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

public class StreamSwitcher {
    /**
     * 监听接口
     */
    public interface SwitchListener {
        /**
         * 选中了一个可用的流地址
         * @param stream 可用的流地址
         */
        void onStreamSelected(@Nonnull Live.PlayStreamsBean stream);

        /**
         * 没有可用的流地址
         */
        void onError();
    }
    /**
     * 最大轮询频率
     */
    private final static long MAX_POLLING_RATE = 10000;

    /**
     * Latest candidate list; the timer thread reads it while trySwitch and setStreams write it, so
     * each access locks on this list.
     */
    private final List<Live.PlayStreamsBean> streams = new ArrayList<>();

    private boolean running;
    private TimerTask timerTask;
    private Timer timer;
    private SwitchListener listener;

    /**
     * 构造
     * @param listener 监听接口
     */
    public StreamSwitcher(@Nonnull SwitchListener listener) {
        this.listener = listener;
    }

    /**
     * 开始定时轮询流地址
     */
    private void startTimer() {
        // The running flag stops a second call from scheduling the same TimerTask again, which
        // Timer rejects with IllegalStateException.
        if (!running) {
            if (timer == null) {
                timer = new Timer(true);
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        List<Live.PlayStreamsBean> copy;
                        synchronized (streams) {
                            copy = new ArrayList<>(streams);
                        }
                        trySwitch(copy, null);
                    }
                };
            }
            timer.schedule(timerTask, 1000, MAX_POLLING_RATE);
            running = true;
        }
    }

    /**
     * 停止定时轮询
     */
    public void stopTimer() {
        if (running) {
            if (timer != null) {
                // Both are nulled after cancel because a cancelled Timer or TimerTask cannot be
                // scheduled again, so the next startTimer builds fresh ones.
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            running = false;
        }
    }

    /**
     * 尝试执行切换，如果没有可用流地址，便会开启轮训
     * @param streams 流地址，作为缺省值
     * @param lastStream 上一个地址，本次检查时排除
     */
    public void trySwitch(@Nonnull List<Live.PlayStreamsBean> streams, Live.PlayStreamsBean lastStream) {
        synchronized (this.streams) {
            StreamUrlChecker.CheckListener checkListener = new StreamUrlChecker.CheckListener() {
                @Override
                public void onStreamReady(Live.PlayStreamsBean stream) {
                    if (listener != null) {
                        listener.onStreamSelected(stream);
                    }
                    stopTimer();
                }

                @Override
                public void onError() {
                    if (listener != null) {
                        listener.onError();
                    }
                    startTimer();
                }
            };
            // A new checker per call, so its index and list always start from zero.
            StreamUrlChecker checker = new StreamUrlChecker(checkListener);

            this.streams.clear();
            if (!ListUtils.isEmpty(streams)) {
                this.streams.addAll(streams);
            }

            List<Live.PlayStreamsBean> list = new ArrayList<>(this.streams);
            // Only the first element equal to lastStream is removed, and timer polls pass null so
            // they retry the whole list. If the list ends up empty, the checker calls onError at
            // once, still inside this lock, which starts polling.
            if (lastStream != null && this.streams.contains(lastStream)) {
                list.remove(lastStream);
            }
            checker.start(list);
        }
    }

    /**
     * 设置流地址
     * @param streams 流地址集合
     */
    public void setStreams(@Nonnull List<Live.PlayStreamsBean> streams) {
        synchronized (this.streams) {
            this.streams.clear();
            if (!ListUtils.isEmpty(streams)) {
                this.streams.addAll(streams);
            }
        }
    }
}
