package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class ShareBodyBean implements Serializable {
    public List<Object> innerBean;

    public List<Object> getInnerBean() {
        return innerBean;
    }
}
