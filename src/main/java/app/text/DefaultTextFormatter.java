/*
 * Implements TextFormatter with no formatting: the usage is ignored and the default value is
 * returned unchanged.
 */
package app.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultTextFormatter implements TextFormatter {

    @NonNull
    @Override
    public CharSequence format(@Nullable String textUsage, @NonNull String defaultVal) {
        return defaultVal;
    }
}
