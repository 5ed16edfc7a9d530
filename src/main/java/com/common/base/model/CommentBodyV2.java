package com.common.base.model;

import java.io.Serializable;

public class CommentBodyV2 implements Serializable {
    /** The commented resource's code. */
    public String code;
    public String content;
}
