/*
 * Calls the parser with the same text and context, so null text likewise gives an empty text.
 */
package com.galbetra.emoticon.util;

import android.content.Context;

/**
 * Other name of {@link EmoticonParser#parse}.
 */
public class EmoticonUtil {

    public static CharSequence parseEmoticon(CharSequence text, Context context) {
        return EmoticonParser.parse(text, context);
    }
}
