/*
 * Bottom dialog that lets the user pick a job class from a wheel and returns the chosen label
 * through OnJobClassSelectedListener. The view is built in onCreate, so it is created when the
 * dialog first shows. The wheel is filled from a string array resource, and confirm reports the
 * highlighted label and then cancels the dialog.
 */
package com.galdalix.expert.peoplecenter.certify.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerviews.lib.WheelView;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.setting.viewmodel.StringPair;

import java.util.ArrayList;

import wheel.ListWheelAdapter;

public class SelectJobClassPopView extends Dialog {
    private final ArrayList<String> jobClasses = new ArrayList<>();
    OnJobClassSelectedListener listener;
    /**
     * Used for inflation, resources and the window manager; initView casts it to Activity.
     */
    private Context context;

    public SelectJobClassPopView(@NonNull Context context) {
        super(context, R.style.comment_bottom_pop);
        this.context = context;
    }

    /**
     * Pins the window to the bottom and sets its width to the full display width after the content
     * view is set.
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.people_center_select_job_class_pop, null);
        TextView cancelTxt = contentView.findViewById(R.id.cancel);
        WheelView mWheelView = contentView.findViewById(R.id.wheelView);
        TextView confirmTxt = contentView.findViewById(R.id.sure);

        initWheel(mWheelView);
        cancelTxt.setOnClickListener(this::onCancelClick);
        confirmTxt.setOnClickListener(v -> onConfirmClick(mWheelView, v));
        setContentView(contentView);
        Window window = getWindow();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = windowManager.getDefaultDisplay().getWidth();
        window.setAttributes(lp);
    }

    /**
     * Keeps only entries with exactly one slash and shows the text before it: "A/B" adds "A",
     * while "A" or "A/B/C" is skipped. The wheel starts at the first item and does not wrap
     * around.
     */
    private void initWheel(WheelView wheelView) {
        String[] human_category = context.getResources().getStringArray(R.array.people_center_human_category);
        ArrayList<StringPair> jobs = new ArrayList<>();
        for (String s : human_category) {
            String[] split = s.split("/");
            if (split.length == 2) {
                jobClasses.add(split[0]);
                jobs.add(new StringPair(split[0], split[1]));
            }
        }
        wheelView.setAdapter(new ListWheelAdapter<>(jobClasses, jobClasses.size()));
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
    }

    private void onCancelClick(View view) {
        this.cancel();
    }

    /**
     * With no listener set, the tap does nothing and the dialog stays open.
     */
    private void onConfirmClick(WheelView wheelView, View confirmTxt) {
        if (listener != null) {
            listener.onJobClassSelected(jobClasses.get(wheelView.getCurrentItem()));
            this.cancel();
        }
    }

    public void setListener(OnJobClassSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Same as the single-argument constructor, but with a theme chosen by the caller instead of
     * the bottom pop style.
     */
    public SelectJobClassPopView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public interface OnJobClassSelectedListener {
        void onJobClassSelected(String jobClass);
    }
}
