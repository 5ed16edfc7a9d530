package com.galdalix.expert.http.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * The server's envelope: an empty code means success, message tells why not, and data holds the
 * answer, which toObject and toList read into a class.
 */
public class RestResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static <E> E toObject(RestResponse<?> response, Class<E> type) {
        if (response == null || response.getData() == null) return null;
        return JSON.parseObject(JSON.toJSONString(response.getData()), type);
    }

    public static <E> List<E> toList(RestResponse<?> response, Class<E> type) {
        if (response == null || response.getData() == null) return null;
        return JSON.parseArray(JSON.toJSONString(response.getData()), type);
    }
}
