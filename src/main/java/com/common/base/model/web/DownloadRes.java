/*
 * Serializable holder of a single download URL string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class DownloadRes implements Serializable {
    public String url;
}
