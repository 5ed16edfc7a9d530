/*
 * Serializable menu entry made of a type string and a title.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCloseMenu implements Serializable {
    public String type;
    public String title;
}
