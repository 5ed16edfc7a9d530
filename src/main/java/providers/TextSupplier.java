package providers;

import app.annotation.NonNull2;

/**
 * Implementations must return a non-null string from every call to get.
 */
public interface TextSupplier {
    @NonNull2
    String get();
}
