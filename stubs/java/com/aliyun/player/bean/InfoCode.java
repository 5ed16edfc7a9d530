// Stand-in for the Aliyun player SDK (not served): kinds of playback information.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
