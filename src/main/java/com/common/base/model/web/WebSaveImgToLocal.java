/*
 * Serializable holder of the image string to save on the device.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebSaveImgToLocal implements Serializable {
    public String image;
}
