/*
 * Serializable list of ShareBodyInnerBean entries. The list starts empty, so getInnerBean returns
 * non-null unless the public field is reassigned.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class ShareBodyBean implements Serializable {
    public List<ShareBodyInnerBean> innerBean = new java.util.ArrayList<>();

    public List<ShareBodyInnerBean> getInnerBean() {
        return innerBean;
    }
}
