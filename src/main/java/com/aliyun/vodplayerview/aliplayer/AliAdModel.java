package com.aliyun.vodplayerview.aliplayer;

/**
 * An ad shown with a video: its video or picture (source), how long it lasts (seconds) and the
 * page a tap opens (link; none when empty).
 */
public class AliAdModel {
    public String source;
    public String link;
    public int duration;
}
