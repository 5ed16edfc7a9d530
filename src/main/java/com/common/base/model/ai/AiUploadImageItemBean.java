/*
 * Serializable upload item: a local URL string, a success flag and an int progress.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiUploadImageItemBean implements Serializable {
    public String localUrl;
    public boolean success;
    public int progress;
}
