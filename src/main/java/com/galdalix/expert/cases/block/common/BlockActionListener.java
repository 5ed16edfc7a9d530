/*
 * Single-method callback interface for reporting a block action to a listener.
 */
package com.galdalix.expert.cases.block.common;

/**
 * Description：切面操作合并，接口回调形式
 */
public interface BlockActionListener {
    public void onAction();
}
