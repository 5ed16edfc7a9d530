/*
 * Turns HTML strings into styled text. The two parse methods also swap every URL span for a
 * clickable span that opens the link through LoginNavigator.openUrl in a fixed color. The
 * underline choice travels through a static flag: each parse method sets it first, and each new
 * LinkSpan reads it once when built, so the flag must be set before spans are replaced. Plain
 * conversion with toSpanned leaves links as they are.
 */
package com.common.base.util;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;

public class HtmlUtils {
    /**
     * Every LinkSpan copies this flag when it is created, so each link keeps the style of the
     * parse call that made it.
     */
    private static boolean underlineLinks = true;

    static boolean isUnderlineLinks() {
        return underlineLinks;
    }

    /**
     * Null gives an empty spannable. On API 24 and up, paragraphs, lists, list items, blockquotes,
     * divs and headings are separated by a single line break instead of a blank line; older
     * releases use the legacy parser.
     */
    public static Spanned toSpanned(String source) {
        if (source == null) {
            return new SpannableString("");
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            return Html.fromHtml(source, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * 带有下划线
     */
    public static CharSequence parseHtmlWithUnderline(String htmlStr) {
        // Empty or null input returns an empty string before the shared flag is touched.
        if (TextUtils.isEmpty(htmlStr)) return "";
        underlineLinks = true;
        CharSequence sequence;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT);
        } else {
            sequence = Html.fromHtml(htmlStr);
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        // With no links, the parsed text itself is returned rather than the builder copy.
        if (urls.length == 0) return sequence;

        for (URLSpan span : urls) {
            replaceUrlSpan(strBuilder, span);
        }

        return strBuilder;
    }

    /**
     * 不带下划线
     */
    public static CharSequence parseHtmlNoUnderline(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) return "";
        underlineLinks = false;

        CharSequence sequence;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT);
        } else {
            sequence = Html.fromHtml(htmlStr);
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        if (urls.length == 0) return sequence;

        for (URLSpan span : urls) {
            replaceUrlSpan(strBuilder, span);
        }

        return strBuilder;
    }

    //用自定义的 LinkSpan 替换默认的 URLSpan
    private static void replaceUrlSpan(SpannableStringBuilder strBuilder, URLSpan span) {
        // Range and flags are read before removal, since a removed span no longer reports its
        // position.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        LinkSpan clickable = new LinkSpan(span.getURL());
        strBuilder.removeSpan(span);
        strBuilder.setSpan(clickable, start, end, flags);
    }

    static class LinkSpan extends ClickableSpan {
        private final String url;
        private final boolean underline = HtmlUtils.isUnderlineLinks();

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // A link with an empty href does nothing on tap; others open with the context held by
            // AppConfigStore.
            if (!TextUtils.isEmpty(url)) {
                LoginNavigator.openUrl(AppConfigStore.getInstance().getContext(), url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#00C2CC"));
            ds.setUnderlineText(underline);//是否显示下划线由解析方式决定
            // Clears any fake bold on the paint so links are not drawn emboldened by this span.
            ds.setFakeBoldText(false);
        }

    }

}
