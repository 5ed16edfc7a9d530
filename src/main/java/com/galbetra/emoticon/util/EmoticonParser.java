/*
 * Matches each bracketed run, looks it up in the classic set and covers known codes with an
 * EmojiSpan; EmojiTextView and EmoticonHelper pass their text through parse.
 */
package com.galbetra.emoticon.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import com.galbetra.emoticon.emoji.EmojiConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds emoticon codes in text and shows each as its emoji; the text itself keeps the codes.
 */
public class EmoticonParser {
    /**
     * One bracket pair with at least one non-bracket character inside, so in "[[OK]" only "[OK]"
     * matches.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static boolean isEmoticon(String text) {
        return EmojiConfig.CLASSIC.containsKey(text);
    }

    public static CharSequence parse(CharSequence text, Context context) {
        // Null gives an empty text rather than an exception.
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher m = CODE.matcher(text);
        while (m.find()) {
            String emoji = EmojiConfig.CLASSIC.get(m.group());
            // Bracketed words not in the set stay plain: in "a[OK][x]" only "[OK]" gets a span.
            if (emoji != null) {
                spannable.setSpan(new EmojiSpan(emoji), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /** Draws the emoji in place of the code it covers. */
    static class EmojiSpan extends ReplacementSpan {
        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                // Copying the paint's metrics keeps the line as tall as plain text of the same
                // size.
                paint.getFontMetricsInt(fm);
            }
            // The width is the emoji's, not the code's, so the code's characters take only that
            // much room.
            return (int) Math.ceil(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
