/*
 * Serializable message body holding content text and a flag that marks the message as an image.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class TalkBody implements Serializable {
    public boolean isImg;
    public String content;
}
