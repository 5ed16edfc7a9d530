package com.common.base.model.im;

import callback.BaseFeedItemHelper;

/**
 * function stays null until assigned, so check it before calling.
 */
public class ChatLongPressOpeBean {

    public String name;
    public BaseFeedItemHelper function;
}
