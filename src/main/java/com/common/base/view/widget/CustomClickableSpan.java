package com.common.base.view.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.util.StringUtils;

import java.util.List;

/**
 * 带跳转样式的span
 * 用于对字符串按指定字符串标亮并且可点击跳转做处理
 */
public class CustomClickableSpan {
    /**
     * 关键字高亮变色
     *
     * @param text     文字
     * @param keywords 文字中的需要高亮显示的关键字
     */
    public static SpannableStringBuilder highlightKeywords(String text, final SpanClickListener clickListener, String... keywords) {
        // The builder starts with the full plain text, so null keywords return it with no spans.
        final SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (keywords == null) {
            return style;
        }
        // Empty keywords are skipped. Each keyword adds three spans, covering [index, index +
        // length), at every start index that StringUtils.indexesOf returns.
        for (final String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) continue;
            List<Integer> indexList = StringUtils.indexesOf(text, keyword);
            for (Integer index : indexList) {
                // Each ClickableSpan captures its own keyword, so where keywords overlap, each
                // span still reports the word it was built for. The TextView must use
                // LinkMovementMethod for these spans to receive clicks.
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (clickListener != null) {
                            clickListener.onSpanClick(keyword);
                        }
                    }
                }, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                /*
                 * 文字改变颜色
                 */
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#00C2CC")),
                        index, index + keyword.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                /*
                 * 去掉下划线
                 */
                style.setSpan(new NoUnderlineSpan(), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    public interface SpanClickListener {
        void onSpanClick(String clickedStr);
    }

    /**
     * UnderlineSpan is a parcelable span type, so lint expects a CREATOR; the annotation silences
     * that check for this subclass.
     */
    @SuppressLint("ParcelCreator")
    public static class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Turns off the underline on the text paint, so the keyword shows as colored text with
            // no underline.
            ds.setUnderlineText(false);
        }
    }
}
