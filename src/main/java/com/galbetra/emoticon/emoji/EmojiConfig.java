package com.galbetra.emoticon.emoji;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emoticon sets. An emoticon is written in text as a code in brackets, as "[微笑]", and shown as its emoji.
 */
public class EmojiConfig {
    public static final int classicType = 0;

    /** The classic set: code to the emoji shown for it, in panel order. */
    public static final Map<String, String> CLASSIC;

    /** The shortest and longest code, brackets included. */
    public static final int minLength;
    public static final int maxLength;

    static {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("[微笑]", "\uD83D\uDE42");
        map.put("[大笑]", "\uD83D\uDE04");
        map.put("[笑哭]", "\uD83D\uDE02");
        map.put("[害羞]", "\uD83D\uDE0A");
        map.put("[眨眼]", "\uD83D\uDE09");
        map.put("[色]", "\uD83D\uDE0D");
        map.put("[得意]", "\uD83D\uDE0E");
        map.put("[思考]", "\uD83E\uDD14");
        map.put("[惊讶]", "\uD83D\uDE2E");
        map.put("[难过]", "\uD83D\uDE1E");
        map.put("[流泪]", "\uD83D\uDE22");
        map.put("[大哭]", "\uD83D\uDE2D");
        map.put("[生气]", "\uD83D\uDE20");
        map.put("[疑问]", "\u2753");
        map.put("[睡]", "\uD83D\uDE34");
        map.put("[强]", "\uD83D\uDC4D");
        map.put("[握手]", "\uD83E\uDD1D");
        map.put("[鼓掌]", "\uD83D\uDC4F");
        map.put("[抱拳]", "\uD83D\uDE4F");
        map.put("[OK]", "\uD83D\uDC4C");
        map.put("[爱心]", "\u2764\uFE0F");
        map.put("[玫瑰]", "\uD83C\uDF39");
        map.put("[加油]", "\uD83D\uDCAA");
        map.put("[庆祝]", "\uD83C\uDF89");
        CLASSIC = Collections.unmodifiableMap(map);
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (String code : map.keySet()) {
            min = Math.min(min, code.length());
            max = Math.max(max, code.length());
        }
        minLength = min;
        maxLength = max;
    }

    /** The emoticons of a set; the classic set for any type. */
    public static Map<String, String> getEmojis(int type) {
        return CLASSIC;
    }
}
