package com.common.base.util;

/**
 * 通用回调接口
 */
public interface Callback {
    /**
     * 执行回调
     */
    void run();
}
