// Stand-in for the Aliyun player SDK (not served): why playback failed.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public ErrorCode getCode() {
        return ErrorCode.ERROR_UNKNOWN;
    }

    public String getMsg() {
        return msg;
    }
}
