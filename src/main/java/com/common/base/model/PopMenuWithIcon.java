package com.common.base.model;

import java.io.Serializable;

public class PopMenuWithIcon implements Serializable {
    public int imageResource;
    public String text;
    public String mOnClickListener;
    public int visible;
}
