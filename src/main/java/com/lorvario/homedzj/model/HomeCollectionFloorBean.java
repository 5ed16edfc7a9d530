/*
 * Mutable holder for one collection floor entry: a code, an image, a title and two alternative
 * jump links, one H5 and one native. Each field has a plain getter and setter with no validation
 * or defaults, so any field reads back as null until set.
 */
package com.lorvario.homedzj.model;

public class HomeCollectionFloorBean {
    //标识
    private String code;
    //h5跳转链接
    private String h5JumpLink;
    //图片
    private String img;
    //原生跳转链接
    private String nativeJumpLink;
    //标题
    private String title;

    public String getCode() {
        return code;
    }

    public String getH5JumpLink() {
        return h5JumpLink;
    }

    public String getImg() {
        return img;
    }

    public String getNativeJumpLink() {
        return nativeJumpLink;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setH5JumpLink(String h5JumpLink) {
        this.h5JumpLink = h5JumpLink;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNativeJumpLink(String nativeJumpLink) {
        this.nativeJumpLink = nativeJumpLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
