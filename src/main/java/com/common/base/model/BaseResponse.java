package com.common.base.model;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String msg;
    public String code;
    public T data;
}
