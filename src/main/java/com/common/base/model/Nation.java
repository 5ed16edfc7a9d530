/*
 * Serializable name and code pair, both public strings.
 */
package com.common.base.model;

import java.io.Serializable;

public class Nation implements Serializable {
    public String name;
    public String code;
}
