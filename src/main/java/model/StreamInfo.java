/*
 * Keyed by a uid fixed at construction, while width and height have setters, so one instance can
 * follow a stream whose size changes.
 */
package model;

/**
 * 会议中一路视频流的画面尺寸
 */
public class StreamInfo {
    private final int uid;
    private int width;
    private int height;

    public StreamInfo(int uid, int width, int height) {
        this.uid = uid;
        this.width = width;
        this.height = height;
    }

    public int getUid() {
        return uid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
