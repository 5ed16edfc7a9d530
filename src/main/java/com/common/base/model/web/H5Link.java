/*
 * Serializable link target paired with its display name, both strings.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class H5Link implements Serializable {
    public String linkTo;
    public String name;
}
