/*
 * Pairs an image URL with a link, both as public strings.
 */
package com.common.base.model;

public class MedicinePicBean {
    public String imgUrl;
    public String link;
}
