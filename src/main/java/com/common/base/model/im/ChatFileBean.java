package com.common.base.model.im;

import java.io.Serializable;

public class ChatFileBean implements Serializable {
    public String name;
    public String url;
    public String size;
    public String id;
}
