/*
 * Serializable holder of a single key string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebInstallModel implements Serializable {
    public String key;
}
