/*
 * Holds an icon image address with its H5 and native jump links.
 */
package com.lorvario.homedzj.model;

public class HomeMedEduIconData {
    //图片地址
    String imgUrl;
    String h5JumpLink;
    String nativeJumpLink;
}
