/*
 * Lets any formatter act as a Markwon code highlighter by routing highlight calls to format.
 */
package app.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.syntax.SyntaxHighlight;

public interface TextFormatter extends SyntaxHighlight {

    /**
     * 格式化文本内容。
     *
     * @param textUsage  文本用途。
     * @param defaultVal 默认值。
     * @return 格式化后的内容。
     */
    @NonNull
    CharSequence format(@Nullable String textUsage, @NonNull String defaultVal);

    /**
     * The fenced block's info string becomes the usage, and the code text becomes the default
     * value.
     */
    @NonNull
    @Override
    default CharSequence highlight(@Nullable String info, @NonNull String code) {
        return format(info, code);
    }
}
