package com.common.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Null-safe text setters: a null view is skipped and null text shows as empty. In an EditText
 * the cursor goes to the end of the new text.
 */
public class TextViewUtils {

    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text == null ? "" : text);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(view.getText().length());
        }
    }

    public static void setText(TextView view, Object value) {
        setText(view, value == null ? null : String.valueOf(value));
    }

    public static void setText(TextView view, int value) {
        setText(view, String.valueOf(value));
    }

    public static void setTextSafe(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextSafely(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setSpannableText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setSpannedText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setRichText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setPlainText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setCharSequence(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void fillText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void fillText(TextView view, int value) {
        setText(view, value);
    }

    public static void fillTextView(TextView view, CharSequence text) {
        setText(view, text);
    }

    /**
     * A number without a trailing ".0"; null shows as empty.
     */
    public static void setDoubleText(TextView view, Double value) {
        setText(view, StringUtils.formatNumber(value));
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, int value) {
        setText(view, value);
    }

    public static void setInputText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setInputText(TextView view, int value) {
        setText(view, value);
    }

    public static void setValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setValue(TextView view, int value) {
        setText(view, value);
    }

    public static void showText(TextView view, CharSequence text) {
        setText(view, text);
    }

    /**
     * Shows the view with the text, or hides it (GONE) when the text is empty.
     */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        setText(view, text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * A tag label, hidden when empty; an outstanding tag (as an academician's) stands out in orange.
     */
    public static void setTagView(Context context, TextView view, String tag, boolean outstanding) {
        setTextOrHide(view, tag);
        if (view != null) {
            view.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                    outstanding ? com.common.base.R.color.common_orange_e27a42 : com.common.base.R.color.common_main_color));
        }
    }

    public static void setTextOrGone(TextView view, CharSequence text) {
        setTextOrHide(view, text);
    }

    public static void showTextOrHide(TextView view, CharSequence text) {
        setTextOrHide(view, text);
    }

    public static void setTextAndShow(TextView view, CharSequence text) {
        setTextOrHide(view, text);
    }

    public static void setTextAndVisibility(TextView view, CharSequence text) {
        setTextOrHide(view, text);
    }

    /**
     * A count such as views or plays; an empty count shows as "0".
     */
    public static void setCountText(TextView view, String count) {
        setText(view, TextUtils.isEmpty(count) ? "0" : count);
    }

    /**
     * A doctor's tags on one line, separated by " | "; the view is hidden when there are none.
     */
    public static void setTags(Context context, TextView view, List<String> tags) {
        setTextOrHide(view, tags == null ? null : TextUtils.join(" | ", tags));
    }

    public static void showTags(Context context, TextView view, List<String> tags) {
        setTags(context, view, tags);
    }

    public static void showTags(Context context, TextView view, String tags) {
        setTextOrHide(view, tags);
    }

    public static void setSearchHint(TextView view, CharSequence hint) {
        if (view != null) {
            view.setHint(hint);
        }
    }
}
