/*
 * Serializable holder of a single search type string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebSearch implements Serializable {
    public String searchType;
}
