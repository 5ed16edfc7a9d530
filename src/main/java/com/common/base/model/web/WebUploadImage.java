/*
 * Serializable request holding an int count of images.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebUploadImage implements Serializable {
    public int count;
}
