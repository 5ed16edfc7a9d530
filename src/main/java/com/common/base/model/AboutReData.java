/*
 * Holds a title and content pair, serializable, with plain getters over public fields.
 */
package com.common.base.model;

import java.io.Serializable;

public class AboutReData implements Serializable {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
