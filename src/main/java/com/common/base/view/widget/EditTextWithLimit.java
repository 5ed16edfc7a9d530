/*
 * An input field with no behaviour beyond AppCompatEditText; any length limit comes from the
 * layout's maxLength attribute.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框（字数由布局的 maxLength 限制）。
 */
public class EditTextWithLimit extends AppCompatEditText {

    public EditTextWithLimit(Context context) {
        super(context);
    }

    public EditTextWithLimit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
