package providers;

import app.annotation.NonNull2;

/**
 * Implementations must return a non-null string from every call to get.
 */
public interface LabelSupplier {
    @NonNull2
    String get();
}
