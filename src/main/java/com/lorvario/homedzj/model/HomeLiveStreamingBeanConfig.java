/*
 * Mutable holder for the live floor's title and its two jump links. All three are null until set.
 */
package com.lorvario.homedzj.model;

/**
 * The config of the live-stream floor: its title and where "more" leads.
 */
public class HomeLiveStreamingBeanConfig {
    private String title;
    /**
     * The native and H5 links are kept separately, and this class never chooses between them.
     */
    private String nativeJumpLink;
    private String h5JumpLink;

    public String getTitle() {
        return title;
    }

    public String getNativeJumpLink() {
        return nativeJumpLink;
    }

    public String getH5JumpLink() {
        return h5JumpLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNativeJumpLink(String nativeJumpLink) {
        this.nativeJumpLink = nativeJumpLink;
    }

    public void setH5JumpLink(String h5JumpLink) {
        this.h5JumpLink = h5JumpLink;
    }
}
