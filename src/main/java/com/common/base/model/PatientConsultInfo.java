/*
 * Serializable title, content and sign flag, each returned as stored by its getter.
 */
package com.common.base.model;

import java.io.Serializable;

public class PatientConsultInfo implements Serializable {
    public String title;
    public String content;
    public boolean sign;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSign() {
        return sign;
    }
}
