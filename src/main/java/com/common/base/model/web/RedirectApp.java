/*
 * Serializable holder of the single URL to redirect to.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class RedirectApp implements Serializable {
    public String url;
}
