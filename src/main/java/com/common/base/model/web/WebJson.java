/*
 * Generic envelope holding parameters of type T and a callback name.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebJson<T> implements Serializable {
    public T params;
    public String callback;
}
