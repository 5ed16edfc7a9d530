/*
 * Serializable pair of an image string and a message string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class DownloadImgRes implements Serializable {
    public String image;
    public String message;
}
