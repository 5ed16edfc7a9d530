/*
 * Reveals queued text one character at a time on a single scheduler thread. After each step it
 * passes the whole text shown so far to a sink. enqueue adds characters, start begins a
 * self-rescheduling loop whose pause grows with the backlog, and flush stops the loop and hands
 * the sink whatever is still queued.
 */
package com.lorvario.ai.utils;

import android.os.Build;
import android.text.TextUtils;

import com.galbetra.android.lib.util.LogUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Typewriter {
  /* 字符队列（待输出的字符）*/
  private final Deque<Character> pending = new ArrayDeque<>();

  /* 显示内容 */
  private final StringBuilder shown = new StringBuilder();
  private final ChunkSink<String> sink;          // 每字符回调

  private final AtomicBoolean running = new AtomicBoolean(false);

  private final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor();

  public Typewriter(ChunkSink<String> sink) {
    this.sink = sink;
  }

  /**
   * Example: 30 waiting characters give x = 0, sigmoid 0.5 and 50 + 75 = 125 ms. An empty queue
   * gives about 57 ms and 80 waiting give about 199 ms, so the result always falls between 50 ms
   * and just under 200 ms.
   */
  private int computeDelay() {
    /* 等待队列长度 */
    int remaining = pending.size();
  /* 基准延迟 + 评估延迟（可调整常数） */
    final int BASE_DELAY = 50;      // 最低延时 50ms
    final int MAX_ADD = 150;        // 叠加延时最多150ms
    final double K = 0.1;           // 指数衰减速度
    final int TARGET_TS = 30;
  /* sigmoid 形式，反转使 remaining 大时延迟大 */
    double x = -K * (remaining - TARGET_TS);
    double sigmoid = 1.0 / (1.0 + Math.exp(x));
    return (int) (BASE_DELAY + sigmoid * MAX_ADD);
  }

  private static final int MIN_DELAY_MS = 50;

  private static final int MAX_DELAY_MS = 200;

  private static final int MAX_QUEUE_SIZE = 500;

  private static final int FLUSH_TIMEOUT_MS = 2000;

  private synchronized void emitNextChar() {
    if (pending.isEmpty()) return;
    char next = pending.pollFirst();
    shown.append(next);
    String content = shown.toString();
    LogUtils.debug("Typewriter--content="+content);
    sink.accept(content);
  }

  public synchronized void enqueue(String txt) {
    if (txt == null || txt.isEmpty()) return;
    LogUtils.debug("Typewriter--add");
    // The limit counts queued plus incoming characters. For example, with 490 pending, a
    // 20-character chunk throws and none of it is queued.
    if (pending.size() + txt.length() > MAX_QUEUE_SIZE) {
      throw new IllegalStateException("Queue overflow");
    }
    for (char c : txt.toCharArray()) {
      pending.addLast(c);
    }
  }

  /**
   * Runs first on the caller's thread, then on the scheduler thread. It keeps rescheduling while
   * the queue is empty, and those ticks emit nothing.
   */
  private void scheduleNext() {
    LogUtils.debug("Typewriter--next");
    emitNextChar();
    int delay = computeDelay();
    scheduler.schedule(() -> {
      scheduleNext();
    }, delay, TimeUnit.MILLISECONDS);
  }

  public void start() {
    if (running.compareAndSet(false, true)) {
      LogUtils.debug("Typewriter--start");
      scheduleNext();
    }
  }

  /**
   * Text added here skips the queue and the sink. It appears in the next content that emitNextChar
   * sends.
   */
  public synchronized void appendShown(String text) {
    if (!TextUtils.isEmpty(text)) {
      shown.append(text);
    }
  }

  public synchronized void flush() {
    running.set(false);
    scheduler.shutdownNow();
    if (!pending.isEmpty()) {
      StringBuilder sb = new StringBuilder();
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Character c;
        while ((c = pending.pollFirst()) != null) {
          sb.append(c);
        }
      } else {
        pending.forEach(sb::append);
      }
      // Unlike emitNextChar, this passes the sink only the unshown tail, not the accumulated text.
      sink.accept(sb.toString());
      pending.clear();
    }
  }

  @FunctionalInterface
  public interface ChunkSink<T> {
    void accept(T chunk);
  }
}
