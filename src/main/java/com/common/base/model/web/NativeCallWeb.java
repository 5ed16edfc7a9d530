/*
 * Serializable holder of the name of a callback, as a string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class NativeCallWeb implements Serializable {
    public String callback;
}
