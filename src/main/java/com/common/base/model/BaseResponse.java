/*
 * Generic wrapper pairing a typed data payload with msg and code strings.
 */
package com.common.base.model;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public T data;
    public String msg;
    public String code;
}
