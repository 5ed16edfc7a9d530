package com.common.base.event.im;

public class ReSendMessageEvent {
    public boolean infoBean;
}
