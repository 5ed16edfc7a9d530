package com.common.base.model.web;

import java.io.Serializable;

public class WebJson<T> implements Serializable {
    public WebCallbackSyn params;
    public String callback;
}
