/*
 * Serializable item with two icon URLs, one of them grey, and a name read through getName.
 */
package com.common.base.model;

import java.io.Serializable;

public class EducationTypeBean implements Serializable {
    public String iconUrl;
    public String greyIconUrl;
    public String name;

    public String getName() {
        return name;
    }
}
