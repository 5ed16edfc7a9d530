/*
 * Serializable share target of code, image, title and content type. The sole constructor fills all
 * four fields, and no no-argument constructor is declared.
 */
package com.common.base.model;

import java.io.Serializable;

public class ShareVideoBean implements Serializable {
    public String contentCode;
    public String image;
    public String title;
    public String contentType;

    public ShareVideoBean(String contentCode, String image, String title, String contentType) {
        this.contentCode = contentCode;
        this.image = image;
        this.title = title;
        this.contentType = contentType;
    }
}
