/*
 * Enables a target view only while every registered text field holds text that is not blank. The
 * builder collects the target and the fields; start() hooks one shared watcher to each field and
 * runs the check once. target must be set before start().
 */
package com.common.base.util.view.formCheck;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单检查：所有输入框都有内容（去掉首尾空白）时，目标按钮才可点击。
 */
public class FormCheck {

    public static class FormCheckBuilder {
        private View target;
        private final List<TextView> fields = new ArrayList<>();

        public static FormCheckBuilder getInstance() {
            return new FormCheckBuilder();
        }

        public FormCheckBuilder target(View target) {
            this.target = target;
            return this;
        }

        public FormCheckBuilder with(TextView... views) {
            for (TextView view : views) {
                fields.add(view);
            }
            return this;
        }

        public void start() {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    check();
                }
            };
            for (TextView field : fields) {
                field.addTextChangedListener(watcher);
            }
            // The first check sets the state for what the fields hold before any typing.
            check();
        }

        private void check() {
            boolean filled = true;
            for (TextView field : fields) {
                // Trimmed, so "  " counts as empty; with no fields at all the target is enabled.
                if (TextUtils.isEmpty(field.getText().toString().trim())) {
                    filled = false;
                    break;
                }
            }
            // Runs after every edit to any field, so the state always follows the latest text.
            target.setEnabled(filled);
        }
    }
}
