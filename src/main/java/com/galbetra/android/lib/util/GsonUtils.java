package com.galbetra.android.lib.util;

/** Other name of {@link JsonParser2}. */
public class GsonUtils extends JsonParser2 {
}
