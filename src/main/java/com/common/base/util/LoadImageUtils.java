package com.common.base.util;

/**
 * Another name for ImageLoader.
 */
public class LoadImageUtils extends ImageLoader {
}
