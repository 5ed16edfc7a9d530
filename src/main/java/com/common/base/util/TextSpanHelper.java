/*
 * Static builders that wrap text in a SpannableString carrying a bold, colour, image or clickable
 * span. Ranges are either given by the caller, cover the whole text, or cover the first occurrence
 * of a keyword. The colour and click helpers funnel into colorRangeClickable, and the keyword
 * helpers share the same first-match logic. The asterisk helpers build on colorKeywordNew to
 * colour a "*" marker with common_dd4c28.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorRes;

import com.common.base.R;

public class TextSpanHelper {
    /**
     * start and end must lie within the text, or setSpan throws IndexOutOfBoundsException.
     * EXCLUSIVE_EXCLUSIVE means text later inserted at either edge is not bolded.
     */
    public static SpannableString boldRange(CharSequence text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * For empty text, end stays 0 and the result is a zero-length bold span at the start.
     */
    public static SpannableString bold(CharSequence text) {
        int end = 0;
        if (!TextUtils.isEmpty(text)) {
            end = text.length();
        }
        return boldRange(text, 0, end);
    }

    public static SpannableString colorRange(Context context, CharSequence text, int start, int end, @ColorRes int colorResId) {
        return colorRangeClickable(context, text, start, end, colorResId, null, false);
    }

    /**
     * The colour span is always set over start to end. A ClickableSpan over the same range is
     * added only when a listener is given, and clicks reach it only if the TextView has a movement
     * method such as LinkMovementMethod.
     */
    public static SpannableString colorRangeClickable(Context context, CharSequence text, int start, int end, @ColorRes int colorResId, SpanClickListener clickListener, final boolean isUnderline) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(colorResId));
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickListener != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickListener.onClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super.updateDrawState is not called, so the link colour is not applied and
                    // the ForegroundColorSpan colour stays visible. Only the underline follows
                    // isUnderline.
                    ds.setUnderlineText(isUnderline);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString mainColorRange(Context context, CharSequence text, int start, int end) {
        return colorRange(context, text, start, end, R.color.common_main_color);
    }

    public static SpannableString imageSpan(Context context, String url, CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        // The image replaces the first character of text, so text must be at least one character
        // long. For example, "x note" shows the image in place of "x".
        ImageSpan span = new ImageSpan(context, Uri.parse(url), ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 创建点击事件
     */

    public static SpannableString clickableSpan(Context context, CharSequence text, @ColorRes int color, SpanClickListener clickListener) {
        int end;
        if (!TextUtils.isEmpty(text)) {
            end = text.length();
        } else {
            end = 0;
        }
        // Colours, and when a listener is given makes clickable, the whole text without an
        // underline. For empty text the span has length 0.
        return colorRangeClickable(context, text, 0, end, color, clickListener, false);
    }
    // 清除点击事件
    public static SpannableString colorSpan(Context context, CharSequence text, @ColorRes int color) {
        // Same colouring over the whole text with a null listener, so no ClickableSpan is
        // attached.
        return clickableSpan(context, text, color, null);
    }

    /**
     * Colours only the first occurrence of keyword. An empty source returns an empty string. A
     * caller-supplied sb lets spans accumulate, but its text must match source because the indices
     * come from source. A null keyword becomes "", which matches at 0 and yields a zero-length
     * span.
     */
    public static SpannableString colorKeyword(Context context, SpannableString sb, CharSequence source, CharSequence keyword, int keywordColorResId) {
        if (source == null || StringUtils.isEmpty(source.toString())) {
            return new SpannableString("");
        }
        String sourceText = source.toString();
        String keywordText = "";
        if(keyword != null) {
            keywordText = keyword.toString();
        }
        if (sb == null) {
            sb = new SpannableString(source.toString());
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(keywordColorResId));
        // For example, source "Price: 20" with keyword "20" gives index 7 and colours 7 to 9.
        // EXCLUSIVE_INCLUSIVE also colours text typed right after the keyword.
        int index = sourceText.indexOf(keywordText);
        if (index >= 0) {
            sb.setSpan(colorSpan, index, index + keywordText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    /**
     * Same first-match colouring as colorKeyword, plus a ClickableSpan over the keyword when a
     * listener is given. Its empty updateDrawState leaves the text without underline or link
     * colour.
     */
    public static SpannableString clickableKeyword(Context context, SpannableString sb, CharSequence source, CharSequence keyword, int keywordColorResId, SpanClickListener listener) {
        if (source == null || StringUtils.isEmpty(source.toString())) {
            return new SpannableString("");
        }
        String sourceText = source.toString();
        String keywordText = "";
        if(keyword != null) {
            keywordText = keyword.toString();
        }
        if (sb == null) {
            sb = new SpannableString(source.toString());
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(keywordColorResId));
        int start = sourceText.indexOf(keywordText);
        if (start >= 0) {
            int end = start + keywordText.length();
            sb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            if(listener != null) {
                sb.setSpan(new ClickableSpan() {
                               @Override
                               public void onClick(View widget) {
                                    listener.onClick();
                               }

                               @Override
                               public void updateDrawState(TextPaint ds) {

                               }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return sb;
    }


    /**
     * Always starts from a fresh SpannableString of source, so no earlier spans are kept.
     */
    public static SpannableString colorKeywordNew(Context context, CharSequence source, CharSequence keyword, int keywordColorResId) {
        if (source == null || StringUtils.isEmpty(source.toString())) {
            return new SpannableString("");
        }
        String sourceText = source.toString();
        String keywordText = "";
        if(keyword != null) {
            keywordText = keyword.toString();
        }
        SpannableString sb = new SpannableString(source.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(keywordColorResId));
        int index = sourceText.indexOf(keywordText);
        if (index >= 0) {
            sb.setSpan(colorSpan, index, index + keywordText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    public static SpannableString requiredLabel(Context context, CharSequence source) {
        // Appends " *" to the text. For example, "Name" becomes "Name *" with the star at index 5
        // coloured. If source already holds a '*', that earlier one is coloured instead, since
        // only the first match is used.
        return colorKeywordNew(context, source + " *", "*", R.color.common_dd4c28);
    }

    public static SpannableString asteriskLabel(Context context, CharSequence source) {
        // Colours the first '*' already present in source. A source without one is returned
        // uncoloured.
        return colorKeywordNew(context, source, "*", R.color.common_dd4c28);
    }

    public static SpannableString prefixAsterisk(Context context, CharSequence source) {
        // Prepends " *", so the star at index 1 is coloured. For example, "Name" becomes " *Name".
        return colorKeywordNew(context, " *" + source, "*", R.color.common_dd4c28);
    }

    public static SpannableString orangeRange(Context context, CharSequence text, int start, int end) {
        return colorRange(context, text, start, end, R.color.common_text_orange);
    }

    /**
     * Parameterless click hook used by colorRangeClickable and clickableKeyword, so callers
     * receive no View or position.
     */
    public interface SpanClickListener {
        void onClick();
    }
}
