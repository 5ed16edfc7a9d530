package com.common.base.util;

/**
 * Another name for TextViewUtils.
 */
public class TextBinder extends TextViewUtils {
}
