// Stand-in for the Aliyun player SDK (not served): why playback failed, as a code.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(-1);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
