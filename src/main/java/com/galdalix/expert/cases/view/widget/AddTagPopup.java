/*
 * Shows a full-screen popup where the user types one tag and adds it to a list. showForTag stores
 * a key and the tags already present, clears the input and shows the popup at the bottom of the
 * anchor's window. Tapping the add button hides the keyboard, trims the input and validates it.
 * The input must not be empty, must not exceed maxLength and must not match an existing tag. A
 * valid tag is passed to the listener together with the stored key. Taps above or below the
 * rl_window area dismiss the popup.
 */
package com.galdalix.expert.cases.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

public class AddTagPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Both defaults are resolved once at construction and replace a null title or hint passed to
     * the constructor.
     */
    private final String defaultTitle = AppConfigStore.getInstance().getResString(R.string.case_tag);
    private final String defaultHint = AppConfigStore.getInstance().getResString(R.string.case_tag_input_hint);
    /**
     * Measured with String.length(), so the limit counts UTF-16 chars.
     */
    private final int maxLength = 10; // 标签最大长度为10个字符
    private View contentView;
    private EditText inputField;
    private View anchorView;
    private Context context;
    private String title;
    private String hint;
    private OnTagAddListener listener;
    /**
     * showForTag replaces this reference with the caller's list, so the duplicate check reads that
     * list directly.
     */
    private List<CaseTag> tags = new ArrayList<>();
    /**
     * Set by showForTag and passed back unchanged in onTagAdded, so the listener knows which tag
     * group the new tag belongs to.
     */
    private String key;

    public AddTagPopup(View view, Context context) {
        this(view, context, null, null);
    }

    public AddTagPopup(View view, Context context, String title, String hint) {
        this.anchorView = view;
        this.context = context;
        // 标题标签设置默认值
        this.title = title == null ? defaultTitle : title;
        this.hint = hint == null ? defaultHint : hint;
        contentView = LayoutInflater.from(context).inflate(R.layout.case_add_tag, null);
        inputField = contentView.findViewById(R.id.et_add_tag);
        // The resolved title is filled into the case_add format string for the heading.
        TextViewUtils.setText((TextView) contentView.findViewById(R.id.tv_add_tag_text)
                , String.format(this.context.getString(R.string.case_add), this.title));
        inputField.setHint(this.hint);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: the text is not cut. Each further keystroke past 10 chars shows the
                // toast again, and validateTag enforces the limit itself.
                if (s.length() > maxLength) {
                    String msg = AddTagPopup.this.context.getString(R.string.case_add_tag_must_less_than_ten_words);
                    ToastUtils.show(AddTagPopup.this.context, String.format(msg, AddTagPopup.this.title));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImageView dismissView = contentView.findViewById(R.id.iv_dimiss_window);
        TextView addTagView = contentView.findViewById(R.id.tv_add_tag);
        addTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden on every tap, even when no listener is set.
                KeyboardUtils.hideSoftInputFromView(inputField, AddTagPopup.this.context);
                if (null != listener) {
                    String tag = inputField.getText().toString().trim();
                    // validateTag returns true on failure, so the listener runs only for valid
                    // input. The popup stays open, and the caller decides when to call closePopup.
                    if (!validateTag(tag)) {
                        // The trimmed text is used as both arguments of CaseTag.
                        listener.onTagAdded(key, new CaseTag(tag, tag));
                    }
                }
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so that the EditText can take keyboard input inside the popup.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb00000);
        setBackgroundDrawable(dw);
        // Resizes the popup's layout when the keyboard opens so the input stays visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Compares the touch y with rl_window's top and bottom, only on ACTION_UP. For example,
        // with top 400 and bottom 900, a release at y=300 dismisses and a release at y=600 does
        // not. Returning true consumes every touch on the backdrop.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.findViewById(R.id.rl_window).getTop();
                int bottom = contentView.findViewById(R.id.rl_window).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 校验标签
     *
     * @param tag 输入的标签内容
     * @return 校验未通过时返回 true
     */
    private boolean validateTag(String tag) {
        // Trims again so the method also holds for untrimmed callers.
        tag = tag.trim();
        if (TextUtils.isEmpty(tag)) {
            String msg = context.getString(R.string.case_please_input_tag_content);
            ToastUtils.show(context, String.format(msg, title));
            return true;
        } else if (tag.length() > maxLength) {
            String msg = context.getString(R.string.case_add_tag_must_less_than_ten_words);
            ToastUtils.show(context, String.format(msg, title));
            return true;
        } else {
            // The match is exact and case-sensitive against each existing value after trimming.
            // For example, an existing " Flu " blocks "Flu" but not "flu".
            for (CaseTag tg : tags) {
                if (tag.equals(tg.value.trim())) {
                    ToastUtils.show(context, String.format(context.getString(R.string.case_you_add_content_already_exit), title));
                    return true;
                }
            }
            //校验通过,键盘收取
            KeyboardUtils.hideSoftInput((Activity) context);
            // Reached only after all three checks pass. The cast above requires the context to be
            // an Activity.
            return false;
        }
    }

    public OnTagAddListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnTagAddListener {
        void onTagAdded(String key, CaseTag tag);
    }

    public void closePopup() {
        dismiss();
    }

    public boolean isPopupShowing() {
        return isShowing();
    }

    public void setListener(OnTagAddListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties whatever list is currently held, so every non-empty tag within the
     * length limit then passes the duplicate check.
     */
    public void showForTag(String key, List<CaseTag> tags) {
        if (tags != null) {
            this.tags = tags;
        } else {
            this.tags.clear();
        }
        // Clears text left from the previous showing before the popup opens again.
        inputField.setText("");
        this.key = key;
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
