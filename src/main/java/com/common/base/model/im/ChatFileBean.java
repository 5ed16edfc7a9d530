/*
 * Serializable description of a chat file: name, url, id, and a size stored as a double.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatFileBean implements Serializable {
    public String name;
    public String url;
    public double size;
    public String id;
}
