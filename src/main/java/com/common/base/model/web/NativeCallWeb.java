package com.common.base.model.web;

import java.io.Serializable;
import java.util.List;

public class NativeCallWeb implements Serializable {
    public String callback;
    public List<WebMenuBtns.ButtonsBean> buttons;
    public int count;
}
