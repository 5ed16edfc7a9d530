package com.aliyun.vodplayerview.aliplayer;

/**
 * A tap on the ad playing at position.
 */
public interface AliAdDetailOnClickListener {
    void onClick(int position, AliAdModel model);
}
