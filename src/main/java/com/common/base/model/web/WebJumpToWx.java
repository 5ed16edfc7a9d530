/*
 * Serializable pair of a target URL and an app id.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebJumpToWx implements Serializable {
    public String url;
    public String appid;
}
