/*
 * One scroll item: an image URL with its H5 and native jump links.
 */
package com.lorvario.homedzj.model;

//图文滚动公共配置
public class HomeImgAndTextNavImgUrlList {
    public String imgUrl;
    public String h5JumpLink;
    public String nativeJumpLink;

}
