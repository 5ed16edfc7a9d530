/*
 * Serializable pair of strings: a url and a key.
 */
package com.common.base.model;

import java.io.Serializable;

public class UploadInfo implements Serializable {
    public String url;
    public String key;
}
