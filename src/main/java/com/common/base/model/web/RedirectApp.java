package com.common.base.model.web;

import java.io.Serializable;
import java.util.List;

public class RedirectApp implements Serializable {
    public String url;
    public List<WebMenuBtns.ButtonsBean> buttons;
    public int count;
}
