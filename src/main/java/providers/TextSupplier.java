/*
 * Supplies a text string on demand; the result is marked non-null.
 */
package providers;

import androidx.annotation.NonNull;

public interface TextSupplier {
    @NonNull
    String get();
}
