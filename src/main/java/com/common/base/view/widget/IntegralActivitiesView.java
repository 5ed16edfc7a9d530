package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;

/**
 * The points task of a page (watching a video or a live meeting): binding a task asks the server
 * how long the user still has to watch; while the page plays (start / resume, stopped by pause) it
 * counts that down, then tells the page the task is done. A task already complete hides the view.
 */
public class IntegralActivitiesView extends TextView {
    private CountDownTimer timer;
    private long remainMillis = -1;
    private boolean running;
    private Runnable onDone;

    public interface TaskCallback {
        void onTaskDone();

        void onClick();
    }

    public interface IntegralCallback {
        void onTaskFinished();

        void onClick();
    }

    /**
     * Another name for IntegralCallback.
     */
    public interface OnTaskListener extends IntegralCallback {
    }

    public IntegralActivitiesView(Context context) {
        this(context, null);
    }

    public IntegralActivitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC33AC9F);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void setup(TaskCallback callback, String taskCode, String resourceCode) {
        load(taskCode, resourceCode, callback::onTaskDone, callback::onClick);
    }

    public void bindTask(IntegralCallback callback, String taskCode, String resourceCode) {
        load(taskCode, resourceCode, callback::onTaskFinished, callback::onClick);
    }

    public void bind(IntegralCallback callback, String taskCode, String resourceCode) {
        bindTask(callback, taskCode, resourceCode);
    }

    private void load(String taskCode, String resourceCode, Runnable done, Runnable click) {
        boolean playing = running;
        release();
        running = playing;
        onDone = done;
        setOnClickListener(v -> click.run());
        RequestHelper.subscribe(ApiClient.getInstance().getApi().getTaskCompletion(resourceCode, taskCode), info -> {
            if (info == null || info.isComplete || info.remainTime <= 0) {
                setVisibility(GONE);
                return;
            }
            remainMillis = info.remainTime * 1000L;
            showRemaining();
            if (running) {
                countDown();
            }
        });
    }

    private void showRemaining() {
        setText("再看" + (remainMillis + 999) / 1000 + "秒得积分");
    }

    /**
     * The page plays: the countdown runs (as soon as the task is known).
     */
    public void start() {
        running = true;
        countDown();
    }

    public void resume() {
        start();
    }

    /**
     * The page stopped playing: the countdown holds where it is.
     */
    public void pause() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void release() {
        pause();
        remainMillis = -1;
    }

    private void countDown() {
        if (timer != null || remainMillis <= 0) {
            return;
        }
        timer = new CountDownTimer(remainMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainMillis = millisUntilFinished;
                showRemaining();
            }

            @Override
            public void onFinish() {
                remainMillis = 0;
                timer = null;
                setText("积分任务已完成");
                if (onDone != null) {
                    onDone.run();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
