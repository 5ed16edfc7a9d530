package com.galbetra.android.lib.util;

/** Other name of {@link ToastUtils}. */
public class ToastUtil extends ToastUtils {
}
