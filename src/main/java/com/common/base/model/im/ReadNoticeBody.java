/*
 * Serializable holder of one id, which its only constructor requires at creation.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ReadNoticeBody implements Serializable {
    public String id;

    public ReadNoticeBody(String id) {
        this.id = id;
    }
}
