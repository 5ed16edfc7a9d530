/*
 * A centred vertical stack of a horizontal progress bar used as a volume meter, a time label and a
 * hint label. Callers push the time and hint text directly. startRecordAnim and stopRecordAnim
 * flip a flag that setVolume checks, so levels show only between those two calls.
 */
package com.galdalix.expert.im.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shown while a voice message is recorded: the volume, the time recorded and a hint whether
 * releasing sends or cancels.
 */
public class VoiceRecordingView extends LinearLayout {
    private final ProgressBar volumeView;
    private final TextView timeView;
    private final TextView hintView;
    /**
     * False until startRecordAnim is called; while it is false, setVolume forces the bar to 0.
     */
    private boolean recording;

    public VoiceRecordingView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceRecordingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        volumeView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Volume runs on a scale of 0 to 10; ProgressBar clamps values above the maximum to 10 and
        // negative values to 0.
        volumeView.setMax(10);
        addView(volumeView);
        timeView = new TextView(context);
        addView(timeView);
        hintView = new TextView(context);
        addView(hintView);
    }

    public void setVolume(int volume) {
        volumeView.setProgress(recording ? volume : 0);
    }

    public void setRecordTime(String time) {
        timeView.setText(time);
    }

    public void setHintText(String hint) {
        hintView.setText(hint);
    }

    public void startRecordAnim() {
        recording = true;
    }

    public void stopRecordAnim() {
        recording = false;
        // The bar is cleared at once instead of keeping the last level until the next setVolume
        // call.
        volumeView.setProgress(0);
    }
}
