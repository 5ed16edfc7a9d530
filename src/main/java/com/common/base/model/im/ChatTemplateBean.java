package com.common.base.model.im;

import callback.BaseFeedItemHelper;

public class ChatTemplateBean {

    public String name;
    public String url;
    /**
     * drawable is an int and stays 0 when not assigned.
     */
    public int drawable;
    public BaseFeedItemHelper function;

}
