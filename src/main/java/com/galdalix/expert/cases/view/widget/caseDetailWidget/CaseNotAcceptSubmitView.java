/*
 * Form for the reason a case is not accepted. A text watcher greys out and disables the submit
 * button while the field is empty and highlights it once it has text. A tap passes the trimmed
 * reason to the ContentSubmitListener only when it has at least 10 characters, and otherwise shows
 * a toast.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

/**
 * Description 不予接诊提交输入界面
 */

public class CaseNotAcceptSubmitView extends FrameLayout {

    private NotAcceptViews views;
    private ContentSubmitListener listener;

    public CaseNotAcceptSubmitView(Context context) {
        this(context, null);
    }

    public CaseNotAcceptSubmitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseNotAcceptSubmitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_accept_not_submit_view, this);
        views = new NotAcceptViews(view);
        views.reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框监听
                if (!TextUtils.isEmpty(s)) {
                    views.submitButton.setClickable(true);
                    views.submitButton.setBackground(getResources().getDrawable(R.drawable.common_rectangle_bg_e8763a));
                    views.submitButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    views.submitButton.setClickable(false);
                    views.submitButton.setBackground(getResources().getDrawable(R.drawable.common_rectangle_bg_e7e7e7));
                    views.submitButton.setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
                }
            }
        });
        views.submitButton.setOnClickListener(v -> {
            String reason = views.reasonInput.getText().toString().trim();
            // Example: "  too short " trims to 9 characters and only shows the toast. Ten or more
            // characters reach the listener, and with no listener the tap is dropped silently.
            if (reason.length() < 10) {
                //拒绝原因最少十个字
                ToastUtils.show(context, AppConfigStore.getInstance().getResString(R.string.case_please_input_disaffirm_reason));
            } else {
                if (listener != null) {
                    listener.onSubmit(reason);
                }
            }
        });
    }

    /**
     * 清除拒绝原因输入框
     */
    public void clearInput() {
        // Setting empty text fires the watcher, which puts the button back into its disabled grey
        // style.
        views.reasonInput.setText("");
    }

    public void setOnContentSubmitListener(ContentSubmitListener listener) {
        this.listener = listener;
    }

    static class NotAcceptViews {
        EditText reasonInput;
        TextView submitButton;

        public NotAcceptViews(View view) {
            reasonInput = view.findViewById(R.id.et_not_accept_content);
            submitButton = view.findViewById(R.id.tv_submit);
        }
    }
}
