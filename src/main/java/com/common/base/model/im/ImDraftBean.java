/*
 * Serializable draft holding an id, content text, an isSpeak flag and a time string.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ImDraftBean implements Serializable {
    public String id;
    public String content;
    public boolean isSpeak;
    public String time;
}
