package app.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementations must return non-null even when textUsage is null.
 */
public interface TextFormatter {

    /**
     * 格式化文本内容。
     *
     * @param textUsage  文本用途。
     * @param defaultVal 默认值。
     * @return 格式化后的内容。
     */
    @NonNull
    CharSequence format(@Nullable String textUsage, @NonNull String defaultVal);
}
